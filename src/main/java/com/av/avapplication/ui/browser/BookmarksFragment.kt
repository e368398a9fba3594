/*
 * Shows the stored bookmarks as a list and handles opening and bulk deletion. load() builds items
 * from BrowserSettings.bookmarks, and the adapter reads items directly, so items must be reloaded
 * after any change to storage. setEditMode resets every item's edit and selection flags and
 * redraws the whole list, while a tap in edit mode flips one item and redraws only its row.
 * Opening a bookmark publishes its URL on RxBus and pops back to the browser screen.
 */
package com.av.avapplication.ui.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.av.avapplication.R
import com.av.avapplication.RxMessages.NewSearchMessage
import com.av.avapplication.browser.BookmarkInfoItem
import com.av.avapplication.databinding.FragmentBookmarksBinding
import com.av.avapplication.loadables.BrowserSettings
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.eventBus.RxBus

/**
 * The bookmarks: a tap opens one in the browser; in edit mode taps select and delete removes the
 * selected ones.
 */
class BookmarksFragment : Fragment() {

    private lateinit var binding: FragmentBookmarksBinding
    /**
     * The adapter's data; refilled by load() whenever BrowserSettings.bookmarks changes here.
     */
    private val items = ArrayList<BookmarkInfoItem>()
    private var editMode = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBookmarksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.header.text = L.t("Bookmarks")
        binding.rightHeader.text = L.t("Edit")
        // Edit toggles edit mode; setEditMode hides it whenever there are no items.
        binding.rightHeader.setOnClickListener { setEditMode(!editMode) }
        binding.cancelButton.text = L.t("Cancel")
        binding.cancelButton.setOnClickListener { setEditMode(false) }
        binding.deleteButton.text = L.t("Delete")
        binding.deleteButton.setOnClickListener {
            // The Ids of the selected rows are collected, and every stored bookmark with one of
            // those Ids is dropped.
            val selected = items.filter { it.selected.value == true }.map { it.Id }
            BrowserSettings.bookmarks = BrowserSettings.bookmarks.filter { it.Id !in selected }
            // load runs before setEditMode so the flags are reset on the new items and Edit sees
            // the new count; deleting the last bookmark hides Edit.
            load()
            setEditMode(false)
        }
        binding.backImg.setOnClickListener { findNavController().popBackStack() }
        binding.progressBar2.visibility = View.GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Same order as after a delete: fill items first, then set the flags and visibility from
        // them.
        load()
        setEditMode(false)
    }

    private fun load() {
        items.clear()
        items.addAll(BrowserSettings.bookmarks.map { BookmarkInfoItem(it.Id, it.url, it.title, it.faviconData) })
    }

    private fun setEditMode(on: Boolean) {
        editMode = on
        // Every toggle, on or off, clears all selections, so edit mode always starts with nothing
        // selected.
        items.forEach {
            it.inEditMode.value = on
            it.selected.value = false
        }
        binding.rightHeader.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        binding.bottomGroup.visibility = if (on) View.VISIBLE else View.GONE
        // The whole list is redrawn because the check box visibility changes on every row.
        adapter.notifyDataSetChanged()
    }

    private fun tapped(item: BookmarkInfoItem) {
        if (editMode) {
            // Flips the selection, treating an unset value as not selected, then redraws only that
            // row.
            item.selected.value = item.selected.value != true
            adapter.notifyItemChanged(items.indexOf(item))
        } else {
            RxBus.publish(NewSearchMessage(item.url))
            // Pops down to the browser screen but keeps it, since inclusive is false. The browser
            // receives the URL through its RxBus subscription.
            findNavController().popBackStack(R.id.nav_browserActivityFragment, false)
        }
    }

    private class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val favicon: ImageView = view.findViewById(R.id.bookmark_favicon)
        val title: TextView = view.findViewById(R.id.bookmark_title)
        val url: TextView = view.findViewById(R.id.bookmark_url)
        val check: CheckBox = view.findViewById(R.id.bookmark_check)
    }

    /**
     * Reads items directly, so every change to items needs a notify call.
     */
    private val adapter = object : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_bookmark, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            val favicon = item.favicon
            // Rows with no stored icon fall back to the search drawable.
            if (favicon != null) holder.favicon.setImageBitmap(favicon) else holder.favicon.setImageResource(R.drawable.ic_search)
            holder.title.text = item.title
            holder.url.text = item.url
            holder.check.visibility = if (item.inEditMode.value == true) View.VISIBLE else View.GONE
            holder.check.isChecked = item.selected.value == true
            // The listener is set on every bind, so it always holds the item now at this position.
            holder.itemView.setOnClickListener { tapped(item) }
        }

        override fun getItemCount() = items.size
    }
}
