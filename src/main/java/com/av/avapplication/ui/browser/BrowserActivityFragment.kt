/*
 * Runs the in-app browser: a WebView, a search view with suggestions, and a popup menu leading to
 * the bookmarks. Submitted queries and bookmark taps arrive as NewSearchMessage on RxBus and go to
 * search(). Suggestion clicks call open() directly. open() builds the URL and records it in
 * currentUrl. The RxBus subscription lives from onCreate to onDestroy, longer than the view, so
 * binding is nullable, cleared in onDestroyView, and reached through safe calls. currentUrl also
 * outlives the view, so the page can be loaded again when the view is rebuilt.
 */
package com.av.avapplication.ui.browser

import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Patterns
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupMenu
import androidx.activity.addCallback
import androidx.appcompat.widget.SearchView
import androidx.core.content.getSystemService
import androidx.cursoradapter.widget.SimpleCursorAdapter
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.av.avapplication.RxMessages.NewSearchMessage
import com.av.avapplication.browser.AutoCompleteResult
import com.av.avapplication.browser.BookmarkInfo
import com.av.avapplication.browser.UriType
import com.av.avapplication.databinding.FragmentBrowserBinding
import com.av.avapplication.loadables.BrowserSettings
import com.av.avapplication.ui.appLock.input.AppLockActionMode
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.eventBus.RxBus
import io.reactivex.disposables.Disposable
import java.io.ByteArrayOutputStream

/**
 * The browser: a web address typed in the search bar opens, other text is searched for. The menu
 * adds the page to the bookmarks or opens them, through the bookmarks PIN.
 */
class BrowserActivityFragment : Fragment() {

    /**
     * Null between onDestroyView and the next onCreateView, while the RxBus subscription is still
     * live.
     */
    private var binding: FragmentBrowserBinding? = null
    /**
     * Disposed only in onDestroy, so bookmark taps still reach this fragment while its view is
     * gone.
     */
    private var searches: Disposable? = null
    /**
     * The rows of the current suggestion cursor, by index, so a clicked position maps back to its
     * result.
     */
    private var suggestions: List<AutoCompleteResult> = emptyList()

    /** The page shown; opened again when the view is made anew (back from the bookmarks). */
    private var currentUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searches = RxBus.listen(NewSearchMessage::class.java).subscribe { search(it) }
    }

    override fun onDestroy() {
        searches?.dispose()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentBrowserBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        // changeCursor(null) closes the last suggestion cursor before the binding is dropped.
        binding?.ibSearchview?.suggestionsAdapter?.changeCursor(null)
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onCreateView has just set binding, so the assertion holds here.
        val binding = binding!!
        binding.progress.visibility = View.GONE
        with(binding.webView1) {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    // Every page start, including links followed within a page, updates
                    // currentUrl, so the menu bookmarks the page actually shown.
                    currentUrl = url
                    binding.progress.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView, url: String) {
                    binding.progress.visibility = View.GONE
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    binding.progress.progress = newProgress
                }
            }
        }

        with(binding.ibSearchview) {
            queryHint = L.t("Search or type a web address")
            // No cursor yet; showSuggestions supplies one on each text change, and each row's
            // "text" column is shown in text1.
            suggestionsAdapter = SimpleCursorAdapter(requireContext(), android.R.layout.simple_list_item_1, null,
                arrayOf("text"), intArrayOf(android.R.id.text1), 0)
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // A submission goes through the bus like a bookmark tap, with the flag set to
                    // hide the keyboard.
                    RxBus.publish(NewSearchMessage(query, true))
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    showSuggestions(newText)
                    return true
                }
            })
            setOnSuggestionListener(object : SearchView.OnSuggestionListener {
                // Returning false leaves a highlighted suggestion to the default handling.
                override fun onSuggestionSelect(position: Int) = false

                override fun onSuggestionClick(position: Int): Boolean {
                    // position indexes suggestions, which matches the cursor rows built from that
                    // list.
                    open(suggestions[position])
                    hideKeyboard()
                    return true
                }
            })
        }

        binding.actionMenu.setOnClickListener { showMenu(it) }
        // A bookmark tap while the view was gone set currentUrl through search(), and the load was
        // skipped because binding was null. The page therefore opens here when the view comes
        // back.
        currentUrl?.let { binding.webView1.loadUrl(it) }
        // Back goes back a page while there is one; then it leaves.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (binding.webView1.canGoBack()) {
                binding.webView1.goBack()
            } else {
                // The callback disables itself before passing Back on; otherwise the dispatcher
                // would call it again and Back would never leave.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /** A web address (with or without its scheme) is opened, anything else is searched for. */
    private fun resolve(query: String): AutoCompleteResult {
        val text = query.trim()
        // Anything containing "://" counts as an address. Otherwise only text with no spaces that
        // matches the platform's web URL pattern does, so "weather today" is always searched.
        return if (text.contains("://") || (!text.contains(' ') && Patterns.WEB_URL.matcher(text).matches()))
            AutoCompleteResult(UriType.Url, text)
        else
            AutoCompleteResult(value = text)
    }

    private fun showSuggestions(text: String) {
        // The typed text's own result always comes first, followed by every bookmark whose URL or
        // title contains the text, ignoring case. Blank text gives no rows.
        suggestions = if (text.isBlank()) emptyList() else listOf(resolve(text)) + BrowserSettings.bookmarks
            .filter { it.url.contains(text, true) || it.title.contains(text, true) }
            .map { AutoCompleteResult(UriType.Url, it.url) }
        // The adapter needs an _id column; each row's id is its index in suggestions.
        val cursor = MatrixCursor(arrayOf("_id", "text"))
        suggestions.forEachIndexed { index, result ->
            cursor.addRow(arrayOf<Any>(index, if (result.uriType == UriType.Saerch) L.t("Search for \"{0}\"", result.value) else result.value))
        }
        // Each keystroke swaps in a new cursor; changeCursor closes the old one.
        binding?.ibSearchview?.suggestionsAdapter?.changeCursor(cursor)
    }

    private fun search(message: NewSearchMessage) {
        if (message.needsHideKeyboard) hideKeyboard()
        open(resolve(message.query))
    }

    private fun open(result: AutoCompleteResult) {
        val url = when {
            result.uriType == UriType.Saerch -> SEARCH_URL + Uri.encode(result.value)
            result.value.contains("://") -> result.value
            else -> "https://" + result.value
        }
        // Set even when binding is null, so the next view loads it.
        currentUrl = url
        binding?.webView1?.loadUrl(url)
    }

    private fun hideKeyboard() {
        val searchView = binding?.ibSearchview ?: return
        requireContext().getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(searchView.windowToken, 0)
        searchView.clearFocus()
    }

    private fun showMenu(anchor: View) {
        val menu = PopupMenu(requireContext(), anchor)
        val url = currentUrl
        // Add Bookmark only appears once a page has been loaded.
        if (url != null) menu.menu.add(Menu.NONE, 1, 1, L.t("Add Bookmark")).setOnMenuItemClickListener {
            val webView = binding!!.webView1
            // With no non-blank page title, the title falls back to the URL's host, then to the
            // whole URL.
            val bookmark = BookmarkInfo(0, url, webView.title?.ifBlank { null } ?: Uri.parse(url).host ?: url)
            webView.favicon?.let { favicon ->
                val png = ByteArrayOutputStream()
                favicon.compress(Bitmap.CompressFormat.PNG, 100, png)
                // The favicon is stored as Base64 text of a PNG at quality 100.
                bookmark.faviconData = Base64.encodeToString(png.toByteArray(), Base64.DEFAULT)
            }
            openBookmarks(bookmark)
            true
        }
        menu.menu.add(Menu.NONE, 2, 2, L.t("Bookmarks")).setOnMenuItemClickListener {
            // Empty URL and title: openBookmarks adds nothing and only opens the list.
            openBookmarks(BookmarkInfo(0, "", ""))
            true
        }
        menu.show()
    }

    /** Opens the bookmarks (adding bookmark if it has a URL), through the PIN unless it was passed. */
    private fun openBookmarks(bookmark: BookmarkInfo) {
        val navController = findNavController()
        if ((requireActivity() as BrowserActivity).bookmarksUnlocked) {
            if (bookmark.url.isNotEmpty()) BrowserSettings.addBookmark(bookmark)
            navController.navigate(BrowserActivityFragmentDirections.actionNavBrowserActivityFragmentToNavBookmarksFragment())
        } else {
            val hash = BrowserSettings.pinHash
            // An empty pinHash selects InitialSet. Any other value selects Unlock, with that hash
            // passed along for the comparison.
            val mode = if (hash.isEmpty()) AppLockActionMode.InitialSet else AppLockActionMode.Unlock
            navController.navigate(BrowserActivityFragmentDirections.actionNavBrowserActivityFragmentToNavBookmarksPinFragment(
                mode, BrowserSettings.inputMode, hash, bookmark))
        }
    }

    companion object {
        /** The search page; the query is added to it. */
        const val SEARCH_URL = "https://duckduckgo.com/?q="
    }
}
