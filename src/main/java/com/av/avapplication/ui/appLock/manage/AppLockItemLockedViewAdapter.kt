/*
 * Shows app-lock entries in a RecyclerView as two sections: locked apps first, then unlocked apps.
 * Each section has a header row only while its list is non-empty. updateData replaces both lists
 * at once, while moveItem shifts one item between them with row-level notifications so the change
 * animates. Every adapter position comes from the two list sizes: isHeader, getItemForPosition and
 * the header-position helpers compute the layout, and getPositionForItem reverses it. Tapping an
 * item's lock icon passes the bound item, kept in the icon's tag, to the listener.
 */
package com.av.avapplication.ui.appLock.manage

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.av.avapplication.R
import com.av.avapplication.ui.appLock.data.AppLockItem
import com.quavero.utilizr.GetText.L
import de.hdodenhof.circleimageview.CircleImageView

/**
 * [RecyclerView.Adapter] that can display an item [AppLockItem] and makes a call to the
 * specified [OnLockedListFragmentInteractionListener].
 */
class AppLockItemLockedViewAdapter(private val mListener: OnLockedListFragmentInteractionListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These are the adapter's own copies of the two sections, and the whole position layout is
     * derived from their sizes, so they must only change together with a matching notify call.
     */
    private val mLocked: MutableList<AppLockItem> = ArrayList()
    private val mUnlocked: MutableList<AppLockItem> = ArrayList()
    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder.
     */
    private var VIEW_ID_HEADER = 0
    private val VIEW_ID_ITEM = 1

    /**
     * The item is read from the tag that onBindViewHolder set on the lock icon, so a click refers
     * to whatever item that row currently shows.
     */
    private val mOnClickListener: View.OnClickListener = View.OnClickListener { v ->
        val item = v.tag as AppLockItem

        mListener?.onLockedListFragmentItemClick(item)
    }

    override fun getItemViewType(position: Int): Int {
        return if (isHeader(position))
            VIEW_ID_HEADER
        else
            VIEW_ID_ITEM
    }

    /**
     * Copies the elements into the adapter's own lists and redraws everything without item
     * animations.
     */
    fun updateData(locked: List<AppLockItem>, unlocked: List<AppLockItem>) {
        mLocked.clear()
        mLocked.addAll(locked)
        mUnlocked.clear()
        mUnlocked.addAll(unlocked)
        notifyDataSetChanged()
    }

    /**
     * Moves an item to the front of the other section. Remove and insert notifications are sent in
     * the same order as the list changes, so each one matches the row count RecyclerView expects
     * at that step. The old item position and header positions are captured before anything
     * changes. Example with one locked item and no unlocked ones: remove 1, remove header 0,
     * insert unlocked header 0, insert item 1, leaving two rows.
     */
    fun moveItem(item: AppLockItem, wasLocked: Boolean) {
        val pos = getPositionForItem(item)
        // The item is in neither list, so there is nothing to move.
        if (pos < 0)
            return

        val hdrLockedOld = getLockedHeaderPosition()
        val hdrUnlockedOld = getUnlockedHeaderPosition()

        if (wasLocked) {
            //Move from locked to unlocked:

            //Remove from locked & animation:
            mLocked.remove(item)
            // pos was computed before the removal, so it is the row the item occupied.
            notifyItemRemoved(pos)

            //Check if need to remove locked heading
            val hdrLockedNew = getLockedHeaderPosition()
            // The locked list just became empty, so its header row at 0 is removed as well.
            if (hdrLockedOld >= 0 && hdrLockedNew < 0)
                notifyItemRemoved(hdrLockedOld)

            //Add to unlocked and animate:
            mUnlocked.add(0,item)
            val hdrUnlockedNew = getUnlockedHeaderPosition()
            // The unlocked header is inserted only when that list was empty before this move.
            if (hdrUnlockedOld < 0 && hdrUnlockedNew >= 0)
                notifyItemInserted(hdrUnlockedNew)

            // The item is now first in the unlocked list, directly after the unlocked header.
            notifyItemInserted(getPositionForItem(item))

        } else {
//Remove from unlocked and animate:
            mUnlocked.remove(item)
            notifyItemRemoved(pos)

            //Check if need to remove unlocked heading
            val hdrUnlockedNew = getUnlockedHeaderPosition()
            // The unlocked list just became empty, so its header at its old position is removed.
            if (hdrUnlockedOld >= 0 && hdrUnlockedNew < 0)
                notifyItemRemoved(hdrUnlockedOld)

            //Add to locked and animate:
            mLocked.add(0,item)
            val hdrLockedNew = getLockedHeaderPosition()
            if (hdrLockedOld < 0 && hdrLockedNew >= 0)
                // When the locked header exists it is always at 0.
                notifyItemInserted(hdrLockedNew)

            notifyItemInserted(getPositionForItem(item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Header rows use the header layout, whose root view must be a TextView for
        // HeaderViewHolder.
        if (viewType == VIEW_ID_HEADER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_applock_header, parent, false)

            return HeaderViewHolder(view)
        }

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_applock_locked_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Helper func to check if needs header at position
     */
    private fun isHeader(position: Int): Boolean {
        // Headers sit at 0 for whichever section comes first, and at L+1 for the unlocked header
        // after L locked items. With locked items but no unlocked ones, L+1 lies past getItemCount
        // and is never asked for.
        if (mUnlocked.size == 0 && mLocked.size == 0) return false
        if (position == 0)
            return true
        else if (mLocked.size > 0 && position == mLocked.size + 1)
            return true

        return false
    }

    /**
     * Helper func
     */
    private fun getItemForPosition(position: Int): AppLockItem {

        // This is only called for non-header positions. With no locked items the unlocked header
        // is at 0, so position p maps to unlocked index p-1.
        if (mLocked.size == 0)
            return mUnlocked[position - 1]
        else {
            // offset is the position of the first unlocked item: locked header plus locked items,
            // plus the unlocked header if present. Example with 2 locked and 3 unlocked: offset is
            // 4, positions 1-2 are locked, 3 is a header, and 4-6 map to unlocked 0-2.
            var offset = 1 + mLocked.size
            if (mUnlocked.size > 0)
                offset += 1

            return if (position < offset)
                mLocked[position - 1]
            else
                mUnlocked[position - offset]
        }
    }

    /**
     * Helper func
     */
    private fun getPositionForItem(item: AppLockItem): Int {
        // Reverses getItemForPosition, matching with indexOf (equals), and returns -1 when the
        // item is in neither list. Example with 2 locked: unlocked index 0 is at 2+1+1 = 4; with
        // no locked items it is at 1.
        val lockedPos = mLocked.indexOf(item)
        if (lockedPos >= 0)
            return lockedPos + 1

        val unlockedPos = mUnlocked.indexOf(item)
        if (unlockedPos >= 0) {
            var offset = if (mLocked.size > 0)
                mLocked.size + 1
            else
                0

            offset += 1//For header
            offset += unlockedPos

            return offset
        }
        return -1
    }

    /**
     * Helper func
     */
    private fun getLockedHeaderPosition(): Int {
        // The locked section always comes first, so its header is either at 0 or absent (-1).
        return if (mLocked.isEmpty())
            -1
        else
            0
    }

    /**
     * Helper func
     */
    private fun getUnlockedHeaderPosition(): Int {
        // The unlocked header follows the locked header and items, or takes position 0 when there
        // are no locked items.
        return if (mUnlocked.isEmpty())
            -1
        else {
            if (mLocked.isEmpty())
                0
            else
                mLocked.size + 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isHeader(position)) {
            val headerHolder = holder as HeaderViewHolder

            // The header at 0 names whichever section is first; any other header is the unlocked
            // one.
            headerHolder.mTitle.text = if (position == 0) {
                if (mLocked.size > 0)
                    L.t("Locked")
                else
                    L.t("Unlocked")
            } else
                L.t("Unlocked")

        } else {
            val contentHolder = holder as ViewHolder
            val item = getItemForPosition(position)

            contentHolder.mTitle.text = item.displayName

            contentHolder.mIcon.setImageDrawable(item.icon)

            // Saturation 0 draws every app icon in greyscale, whatever its lock state.
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            val colorFilter = ColorMatrixColorFilter(matrix)

            contentHolder.mIcon.colorFilter = colorFilter

            // The lock tint and border reflect item.locked at bind time and only update when the
            // row is rebound.
            if (item.locked) {
                contentHolder.mLock.setColorFilter(
                    ContextCompat.getColor(
                        contentHolder.mView.context,
                        R.color.colorPositiveButtonBackground
                    )
                )
                contentHolder.mBorder.setImageResource(R.drawable.icon_glow_round_border)
            } else {
                contentHolder.mLock.setColorFilter(
                    ContextCompat.getColor(
                        contentHolder.mView.context,
                        R.color.medium_grey_overlay
                    )
                )
                contentHolder.mBorder.setImageResource(R.drawable.icon_round_border)
            }

            // The tag carries the bound item to mOnClickListener.
            contentHolder.mLock.tag = item
            contentHolder.mLock.setOnClickListener(mOnClickListener)
        }
    }

    /**
     * Each non-empty section adds one header plus its items; for example, 2 locked and 3 unlocked
     * give 3 + 4 = 7.
     */
    override fun getItemCount(): Int {
        var count = 0

        if (mLocked.size > 0)
            count += 1 + mLocked.size

        if (mUnlocked.size > 0)
            count += 1 + mUnlocked.size

        return count
    }

    /**
     * Looks up the item row's subviews by id once per holder, so binding does not search the view
     * tree again.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mIcon: CircleImageView
        val mBorder: AppCompatImageView
        val mLock: AppCompatImageView
        val mTitle: TextView

        init {

            mIcon = mView.findViewById(R.id.icon_result_item)
            mBorder = mView.findViewById(R.id.icon_result_item_state)
            mLock = mView.findViewById(R.id.lock_state_applock_item)
            mTitle = mView.findViewById(R.id.title_applock_item)
        }

        override fun toString(): String {
            return super.toString() + " '" + mTitle.text + "'"
        }
    }

    /**
     * The header layout's root view is itself the title and is cast directly.
     */
    inner class HeaderViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val mTitle: TextView = mView as TextView

        override fun toString(): String {
            return super.toString() + " '" + mTitle.text + "'"
        }
    }
}
