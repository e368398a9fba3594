/*
 * Flattens the duplicate photo groups into one IPhotoItem list, with each group followed by its
 * photos, and shows it after a header at position 0. The selected flags on the photos are the
 * selection state: photo and group checkboxes write them, and the group row shows the selected
 * size. The Delete Selected button is enabled while any group has a selection, and pressing it
 * passes the selected photos from every group to mOnDelete. The header's select-all box is hidden.
 */
package com.av.avapplication.ui.tuneup

import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.av.avapplication.R
import com.av.avapplication.databinding.FragmentTuneupPhotoresultBinding
import com.av.avapplication.databinding.FragmentTuneupresultBinding
import com.av.avapplication.databinding.HeaderTuneupResultBinding
import com.av.avapplication.util.DroidPhoto
import com.av.avapplication.util.DroidPhotoGroup
import com.av.avapplication.util.IPhotoItem
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.toSizeSuffix

/**
 * The duplicate photo results: a header with the delete button, then each group's row followed by
 * its photos (three to a line, see getSpanSize).
 */
class TuneupResultPhotoAdapter(
        private val mGroups: List<DroidPhotoGroup>,
        private val mOnDelete: (List<DroidPhoto>) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Example: group A with a1 and a2, and group B with b1, b2 and b3, give [A, a1, a2, B, b1, b2,
     * b3]. Counting the header, A is at position 1 and b1 at position 5.
     */
    private val mItems: List<IPhotoItem> = mGroups.flatMap { group -> listOf<IPhotoItem>(group) + group.toList() }
    private var currentHeader: TuneupResultCacheAdapter.HeaderViewHolder? = null

    class PhotoViewHolder(binding: FragmentTuneupPhotoresultBinding) : RecyclerView.ViewHolder(binding.root) {
        val mImage = binding.iconTuneupPhotoItem
        val mCheck = binding.iconTuneupPhotoCheck
    }

    /**
     * Items whose getViewType is "header" become group rows; every other item is drawn as a photo.
     */
    override fun getItemViewType(position: Int) = when {
        position == 0 -> TuneupResultAppsAdapter.HEADER_VIEW
        mItems[position - 1].getViewType() == "header" -> GROUP_VIEW
        else -> TuneupResultAppsAdapter.ITEM_VIEW
    }

    /**
     * Called by the grid's SpanSizeLookup. A photo takes 1 span; the header and group rows take
     * all spans, for example 3 of 3.
     */
    fun getSpanSize(position: Int, spanCount: Int) =
        if (getItemViewType(position) == TuneupResultAppsAdapter.ITEM_VIEW) 1 else spanCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TuneupResultAppsAdapter.HEADER_VIEW ->
                TuneupResultCacheAdapter.HeaderViewHolder(HeaderTuneupResultBinding.inflate(inflater, parent, false))
            GROUP_VIEW -> TuneupResultCacheAdapter.ItemViewHolder(FragmentTuneupresultBinding.inflate(inflater, parent, false))
            else -> PhotoViewHolder(FragmentTuneupPhotoresultBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TuneupResultCacheAdapter.HeaderViewHolder -> {
                currentHeader = holder
                // The title is computed when the header is bound. Later selection changes never
                // rebind position 0, so the title is not recomputed.
                holder.mTitle.text = L.t("{0} Found", mGroups.sumOf { it.getFreeableSize() }.toSizeSuffix())
                holder.mSubtitle.text = L.t("We recommend deleting the following duplicates")
                holder.mButton.text = L.t("Delete Selected")
                holder.mButton.setOnClickListener { mOnDelete(mGroups.flatMap { group -> group.filter { it.selected } }) }
                holder.mImage.setImageResource(R.drawable.img_result_photo)
                holder.mAllCheck.visibility = View.GONE
                holder.mAllLabel.visibility = View.GONE
                updateButtonState()
            }
            is TuneupResultCacheAdapter.ItemViewHolder -> {
                val group = mItems[position - 1] as DroidPhotoGroup
                holder.mTitle.text = group.title
                holder.mSubtitle.text = L.t("{0} selected", group.getSelectedSize().toSizeSuffix())
                holder.mIcon.setImageResource(R.drawable.icon_24px_photo)
                holder.mCheck.setOnCheckedChangeListener(null)
                holder.mCheck.isChecked = group.allSelected
                holder.mCheck.setOnCheckedChangeListener { _, checked ->
                    group.forEach { it.selected = checked }
                    // position is the group row's position captured at bind. For example, row 4
                    // with 3 photos rebinds positions 4 to 7.
                    notifyItemRangeChanged(position, group.size + 1)
                    updateButtonState()
                }
            }
            is PhotoViewHolder -> {
                val photo = mItems[position - 1] as DroidPhoto
                // MICRO_KIND asks MediaStore for its smallest thumbnail of this photo id.
                holder.mImage.setImageBitmap(MediaStore.Images.Thumbnails.getThumbnail(
                        holder.itemView.context.contentResolver, photo.photoId, MediaStore.Images.Thumbnails.MICRO_KIND, null))
                holder.mCheck.setOnCheckedChangeListener(null)
                holder.mCheck.isChecked = photo.selected
                holder.mCheck.setOnCheckedChangeListener { _, checked ->
                    photo.selected = checked
                    // the group's row shows the selected size
                    notifyItemChanged(mItems.indexOfFirst { it === mGroups[photo.groupIndex] } + 1)
                    updateButtonState()
                }
            }
        }
    }

    private fun updateButtonState() {
        // With no groups, the button stays disabled.
        currentHeader?.mButton?.isEnabled = mGroups.any { it.anySelected }
    }

    /**
     * One extra position for the header.
     */
    override fun getItemCount() = mItems.size + 1

    companion object {
        /**
         * Must differ from HEADER_VIEW and ITEM_VIEW so that onCreateViewHolder and getSpanSize
         * can tell group rows apart.
         */
        const val GROUP_VIEW = 30
    }
}
