/*
 * Lists apps for app lock in two groups, recommended and other, each with a checkbox whose state
 * mirrors item.locked. When there are recommended apps, the rows are: a Recommended header, those
 * apps, an Other header, then the other apps. With no recommended apps, only the other apps are
 * shown, with no headers. Each checkbox change goes to the listener; the locked items are then
 * recounted, and onCheckedCountChanged fires only when that total differs from the last one
 * reported. updateData replaces both lists and resets that reported total.
 */
package com.av.avapplication.ui.appLock.manage

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.av.avapplication.R
import com.av.avapplication.ui.appLock.data.AppLockItem
import com.quavero.utilizr.GetText.L
import de.hdodenhof.circleimageview.CircleImageView

/**
 * [RecyclerView.Adapter] that can display an item [AppLockItem] and makes a call to the
 * specified [OnListFragmentInteractionListener].
 */
class AppLockItemRecyclerViewAdapter(private val mListener: OnListFragmentInteractionListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mRecommended: MutableList<AppLockItem> = ArrayList()
    private val mOther: MutableList<AppLockItem> = ArrayList()

    /**
     * Holds the last total passed to onCheckedCountChanged, or the total taken at the last
     * updateData, so unchanged totals produce no callback.
     */
    private var reportedCheckedCount = 0

    private var VIEW_ID_HEADER = 0
    private val VIEW_ID_ITEM = 1

    /**
     * Counts items with the locked flag set across both lists; this adapter never writes that flag
     * itself.
     */
    fun getCheckedCount(): Int {
        return mRecommended.count { it.locked } +
                mOther.count { it.locked }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isHeader(position))
         VIEW_ID_HEADER
        else
            VIEW_ID_ITEM
    }

    /**
     * The item comes from the checkbox tag set in onBindViewHolder. The count is recomputed after
     * the item callback, so it includes any change made to item.locked during that call.
     */
    private val mOnCheckChangedListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        val item = buttonView.tag as AppLockItem
        mListener?.onListFragmentItemCheckChange(isChecked, item)

        //Check if need to notify count changed
        val checkedCount = getCheckedCount()
        if (checkedCount != reportedCheckedCount) {
            reportedCheckedCount = checkedCount
            mListener?.onCheckedCountChanged(getCheckedCount())
        }
    }

    fun updateData(recommendedApps: List<AppLockItem>, otherApps: List<AppLockItem>) {
        mRecommended.clear()
        mRecommended.addAll(recommendedApps)
        mOther.clear()
        mOther.addAll(otherApps)

        // Sets the baseline for the loaded data, so loading by itself never triggers
        // onCheckedCountChanged.
        reportedCheckedCount = getCheckedCount()

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == VIEW_ID_HEADER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_applock_header, parent, false)

            return HeaderViewHolder(view)
        }

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_applockitem, parent, false)
        return ViewHolder(view)
    }

    /**
     * Helper func to check if needs header at position
     */
    private fun isHeader(position: Int): Boolean {
        // Without recommended apps there are no headers at all. Otherwise headers are at 0 and
        // R+1, and the Other header appears even when mOther is empty.
        if (mRecommended.size == 0)
            return false

        if (position == 0)
            return true
        else if (position == mRecommended.size + 1)
            return true

        return false
    }

    /**
     * Helper func
     */
    private fun getItemForPosition(position: Int): AppLockItem {

        // With no headers, positions index mOther directly. Otherwise other items start at 2+R;
        // for example, 3 recommended apps give headers at 0 and 4, recommended apps at 1-3, and
        // position 5 maps to mOther[0].
        if (mRecommended.size == 0)
            return mOther[position]
        else {
            val index = 2 + mRecommended.size
            return if (position < index)
                mRecommended[position - 1]
            else
                mOther[position - index]
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (isHeader(position)) {
            val headerHolder = holder as HeaderViewHolder

            // Position 0 is the Recommended header; the only other header position is R+1.
            headerHolder.mTitle.text =
        if (position == 0)
            L.t("Recommended")
            else
            L.t("Other")

        } else {
            val contentHolder = holder as ViewHolder
            val item = getItemForPosition(position)

            contentHolder.mTitle.text = item.displayName

            contentHolder.mIcon.setImageDrawable(item.icon)

            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            val colorFilter = ColorMatrixColorFilter(matrix)

            contentHolder.mIcon.colorFilter = colorFilter

            contentHolder.mBorder.setImageResource(R.drawable.icon_round_border)

            // Detaching the listener first means setting isChecked on a recycled row does not
            // report a change for the item it showed before.
            contentHolder.mCheck.setOnCheckedChangeListener(null)
            contentHolder.mCheck.isChecked = item.locked
            contentHolder.mCheck.tag = item
            contentHolder.mCheck.setOnCheckedChangeListener(mOnCheckChangedListener)
        }
    }

    override fun getItemCount(): Int {
        // Two headers plus both lists when recommended apps exist, so 3 recommended and 4 other
        // give 9; otherwise just the other apps.
        return if (mRecommended.size > 0)
            2 + mRecommended.size + mOther.size
        else
            mOther.size
    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mIcon: CircleImageView = mView.findViewById(R.id.icon_result_item)
        val mCheck: CheckBox = mView.findViewById(R.id.check_applock_item)
        val mTitle: TextView = mView.findViewById(R.id.title_applock_item)
        val mBorder: AppCompatImageView = mView.findViewById(R.id.icon_result_item_state)

        override fun toString(): String {
            return super.toString() + " '" + mTitle.text + "'"
        }
    }

    /**
     * The header layout's root view is cast to TextView and used as the title.
     */
    inner class HeaderViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mTitle: TextView = mView as TextView

        override fun toString(): String {
            return super.toString() + " '" + mTitle.text + "'"
        }
    }
}
