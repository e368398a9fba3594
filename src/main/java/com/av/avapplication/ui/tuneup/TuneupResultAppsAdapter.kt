/*
 * Shows a checkable list of running apps under one header row. Position 0 is the header, which
 * shows the total memory, a select-all box and an action button; later positions map to mData
 * shifted by one. Checkbox changes write shouldClear directly into the shared AppTaskInfo objects,
 * and updateCheckAllState then re-syncs the header from those flags. The button passes only the
 * flagged entries to mCallback.
 */
package com.av.avapplication.ui.tuneup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.av.avapplication.R
import com.av.avapplication.databinding.FragmentTuneupresultBinding
import com.av.avapplication.databinding.HeaderTuneupResultBinding
import com.av.avapplication.util.RunningProcessProvider
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.toSizeSuffix

class TuneupResultAppsAdapter(
        private val mData: List<RunningProcessProvider.AppTaskInfo>,
        private val mCallback: TuneupResultAppsListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the most recently bound header so item checkbox changes can update the select-all box
     * and button; until the header is bound it is null and those updates are skipped.
     */
    private var currentHeader: TuneupResultCacheAdapter.HeaderViewHolder? = null

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            HEADER_VIEW
        } else {
            ITEM_VIEW
        }
    }

    private val mOnActionClickListener = View.OnClickListener {
        // Checking first means the callback never gets an empty list; with nothing flagged, a
        // click does nothing.
        if (mData.any { it.shouldClear }) {
            mCallback.onTuneupAction(mData.filter { it.shouldClear })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HEADER_VIEW) {
            TuneupResultCacheAdapter.HeaderViewHolder(HeaderTuneupResultBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
        } else {
            TuneupResultCacheAdapter.ItemViewHolder(FragmentTuneupresultBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TuneupResultCacheAdapter.HeaderViewHolder) {
            currentHeader = holder
            // The title totals ramSize over every entry, whether flagged or not.
            holder.mTitle.text = L.t("{0} Found", mData.sumByDouble {
                it.ramSize.toDouble()
            }.toLong().toSizeSuffix())
            holder.mSubtitle.text = L.t("We recommend closing the following applications")
            holder.mButton.text = L.t("Boost Performance")
            holder.mButton.setOnClickListener(mOnActionClickListener)
            holder.mAllLabel.text = L.t("Select all Apps")
            holder.mImage.setImageResource(R.drawable.img_result_memory)
            holder.mAllLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_24px_memory, 0, 0, 0)
            updateCheckAllState()
            holder.mButton.setOnClickListener(mOnActionClickListener)
        } else if (holder is TuneupResultCacheAdapter.ItemViewHolder) {
            // Position 0 is the header, so items are shifted by one.
            val data = mData[position - 1]
            holder.mTitle.text = data.name
            holder.mSubtitle.text = L.t("{0} Releasable Memory", data.ramSize.toLong().toSizeSuffix())
            holder.mIcon.setImageDrawable(data.icon)
            // The listener is cleared before isChecked is set so that a recycled holder's old
            // listener does not write this row's state into the previously bound entry.
            holder.mCheck.setOnCheckedChangeListener(null)
            holder.mCheck.isChecked = data.shouldClear
            holder.mCheck.setOnCheckedChangeListener { _, _ ->
                data.shouldClear = holder.mCheck.isChecked
                updateCheckAllState()
            }
        }
    }

    private fun updateCheckAllState() {
        currentHeader?.let { header ->
            header.mAllCheck.setOnCheckedChangeListener(null)
            header.mAllCheck.isChecked = mData.all { it.shouldClear }
            header.mAllCheck.setOnCheckedChangeListener { _, _ ->
                if (header.mAllCheck.isChecked) {
                    mData.forEach { it.shouldClear = true }
                } else {
                    mData.forEach { it.shouldClear = false }
                }
                // Starts at 1 to skip the header; itemCount - 1 equals mData.size, so every item
                // row rebinds and shows its new flag.
                this.notifyItemRangeChanged(1, itemCount - 1)
                updateCheckAllState()
            }
            header.mButton.isEnabled = mData.any { it.shouldClear }
        }
    }

    override fun getItemCount(): Int {
        // The extra slot is the header, so an empty mData still shows it, with select-all checked
        // (all on an empty list is true) and the button disabled.
        return mData.size + 1
    }

    companion object {
        const val HEADER_VIEW = 10
        const val ITEM_VIEW = 20
    }
}
