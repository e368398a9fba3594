/*
 * Adapts PackageCacheSummary entries to a list with a header at position 0, so entry i sits at
 * position i + 1. The shouldClear flags are the selection state: row checkboxes and the header's
 * select-all box write them. updateCheckAllState recomputes the select-all box and the button's
 * enabled state from those flags. The photo adapter reuses these two view holders.
 */
package com.av.avapplication.ui.tuneup

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.av.avapplication.R
import com.av.avapplication.databinding.FragmentTuneupresultBinding
import com.av.avapplication.databinding.HeaderTuneupResultBinding
import com.av.avapplication.util.PackageCacheSummary
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.toSizeSuffix

/** The cache scan's result: a header with the total and the clean button, then one row per app or file group. */
class TuneupResultCacheAdapter(
        private val mData: List<PackageCacheSummary>,
        private val mOnClean: (List<PackageCacheSummary>) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the last bound header so that checkbox changes can update it. It stays null until the
     * header is bound, and updates are skipped until then.
     */
    private var currentHeader: HeaderViewHolder? = null

    class HeaderViewHolder(binding: HeaderTuneupResultBinding) : RecyclerView.ViewHolder(binding.root) {
        val mTitle = binding.tuneupResultHeaderTitle
        val mSubtitle = binding.tuneupResultHeaderMessage
        val mButton = binding.tuneupResultHeaderButton
        val mAllCheck = binding.tuneupResultHeaderCheck
        val mAllLabel = binding.tuneupResultHeaderCheckLabel
        val mImage = binding.tuneupResultHeaderImage
    }

    class ItemViewHolder(binding: FragmentTuneupresultBinding) : RecyclerView.ViewHolder(binding.root) {
        val mTitle = binding.tuneupItemTitle
        val mSubtitle = binding.tuneupItemSubtitle
        val mIcon = binding.tuneupItemIcon
        val mCheck = binding.tuneupItemCheck
    }

    /**
     * The view type ids come from TuneupResultAppsAdapter and are shared with the other result
     * adapters.
     */
    override fun getItemViewType(position: Int) =
        if (position == 0) TuneupResultAppsAdapter.HEADER_VIEW else TuneupResultAppsAdapter.ITEM_VIEW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TuneupResultAppsAdapter.HEADER_VIEW) {
            HeaderViewHolder(HeaderTuneupResultBinding.inflate(inflater, parent, false))
        } else {
            ItemViewHolder(FragmentTuneupresultBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            currentHeader = holder
            // The total counts every entry, selected or not. For example, sizes 1,500,000 and
            // 500,000 give 2,000,000, which toSizeSuffix then formats.
            holder.mTitle.text = L.t("{0} Found", mData.sumOf { it.cacheSize }.toLong().toSizeSuffix())
            holder.mSubtitle.text = L.t("We recommend cleaning the following files")
            holder.mButton.text = L.t("Clean Junk")
            // The filter runs when the button is pressed, so it uses the current flags.
            holder.mButton.setOnClickListener { mOnClean(mData.filter { it.shouldClear }) }
            holder.mAllLabel.text = L.t("Select all")
            holder.mImage.setImageResource(R.drawable.img_result_cache)
            holder.mAllLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_24px_device, 0, 0, 0)
            updateCheckAllState()
        } else if (holder is ItemViewHolder) {
            val data = mData[position - 1]
            val packageManager = holder.itemView.context.packageManager
            // File groups keep their own name and icon. For an app entry, a package that is no
            // longer installed also falls back to the summary's name and icon.
            val app = if (data.isFileGroup) null else try {
                packageManager.getApplicationInfo(data.name, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            holder.mTitle.text = app?.loadLabel(packageManager) ?: data.name
            holder.mSubtitle.text = data.cacheSize.toLong().toSizeSuffix()
            holder.mIcon.setImageDrawable(app?.loadIcon(packageManager) ?: data.icon)
            // The listener is detached first, so setting isChecked on a recycled checkbox cannot
            // fire the previous row's listener and flip that row's data.
            holder.mCheck.setOnCheckedChangeListener(null)
            holder.mCheck.isChecked = data.shouldClear
            holder.mCheck.setOnCheckedChangeListener { _, checked ->
                data.shouldClear = checked
                updateCheckAllState()
            }
        }
    }

    private fun updateCheckAllState() {
        currentHeader?.let { header ->
            header.mAllCheck.setOnCheckedChangeListener(null)
            // With no entries, all returns true, and any below returns false, so the button is
            // disabled.
            header.mAllCheck.isChecked = mData.all { it.shouldClear }
            header.mAllCheck.setOnCheckedChangeListener { _, checked ->
                mData.forEach { it.shouldClear = checked }
                // Rebinds every item row (positions 1 to size) so that their boxes show the new
                // flag.
                notifyItemRangeChanged(1, mData.size)
                updateCheckAllState()
            }
            header.mButton.isEnabled = mData.any { it.shouldClear }
        }
    }

    /**
     * One extra position for the header; with no entries, only the header is shown.
     */
    override fun getItemCount() = mData.size + 1
}
