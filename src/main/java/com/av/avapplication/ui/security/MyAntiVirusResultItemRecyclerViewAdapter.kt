/*
 * Binds a list of scan result items into two row layouts chosen by isResolved. getItemViewType
 * picks the type, onCreateViewHolder inflates the matching binding, and onBindViewHolder branches
 * on that binding's class. Open threats get a selection checkbox that writes shouldHandle on the
 * item and reports onSelectItem, plus remove and ignore buttons. Tapping any row reports
 * onListFragmentInteraction. With a null listener these events are dropped. The list is read by
 * position at each call, so changes to it must be followed by the matching notify call.
 */
package com.av.avapplication.ui.security

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.av.avapplication.AvManager.AntiVirusResultItem
import com.av.avapplication.R
import com.av.avapplication.databinding.ItemAntivirusResultBinding
import com.av.avapplication.databinding.ItemAntivirusUnresolvedBinding
import com.quavero.utilizr.GetText.L

/** The scan's threats: an open one with its remove, ignore and select controls, a resolved one as done. */
class MyAntiVirusResultItemRecyclerViewAdapter(
    private val mValues: List<AntiVirusResultItem>,
    private val mListener: OnListFragmentInteractionListener?
) : RecyclerView.Adapter<MyAntiVirusResultItemRecyclerViewAdapter.ViewHolder>() {

    /**
     * Holds any ViewBinding, so one holder type serves both row layouts.
     */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The item's isResolved decides the layout, for example a resolved item gets RESOLVED and the
     * result layout.
     */
    override fun getItemViewType(position: Int) = if (mValues[position].isResolved) RESOLVED else UNRESOLVED

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            if (viewType == RESOLVED) ItemAntivirusResultBinding.inflate(inflater, parent, false)
            else ItemAntivirusUnresolvedBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mValues[position]
        // Set on every bind so a recycled row reports the item now at its position.
        holder.itemView.setOnClickListener { mListener?.onListFragmentInteraction(item) }
        when (val binding = holder.binding) {
            is ItemAntivirusResultBinding -> {
                binding.iconResultItem.setImageDrawable(item.packageImage)
                binding.iconResultItemState.setImageResource(R.drawable.dashboard_green_tick)
                binding.line1.text = item.appName
                binding.line2.text = L.t("Resolved")
            }
            is ItemAntivirusUnresolvedBinding -> {
                binding.iconResultItem.setImageDrawable(item.packageImage)
                binding.iconResultItemState.setImageResource(R.drawable.icon_24px_bug)
                binding.line1.text = item.appName
                binding.line2.text = item.threatName
                binding.line3.text = L.t(item.status.name)
                // The old listener is removed first; otherwise setting isChecked on a recycled row
                // would fire it and write this item's value into the previous item.
                binding.checkBox.setOnCheckedChangeListener(null)
                binding.checkBox.isChecked = item.shouldHandle
                binding.checkBox.setOnCheckedChangeListener { _, checked ->
                    item.shouldHandle = checked
                    mListener?.onSelectItem(item)
                }
                binding.removeButton.text = L.t("Remove")
                binding.removeButton.setOnClickListener { mListener?.onRemoveItem(item) }
                binding.ignoreButton.text = L.t("Ignore")
                binding.ignoreButton.setOnClickListener { mListener?.onIgnoreItem(item) }
            }
        }
    }

    override fun getItemCount() = mValues.size

    companion object {
        /**
         * View type ids used only inside this adapter.
         */
        private const val UNRESOLVED = 0
        private const val RESOLVED = 1
    }
}
