/*
 * Reuses ApplockPinFragment's enter, confirm and check flow for the bookmarks PIN. It takes mode,
 * kind and expected hash from its own navigation arguments and saves to BrowserSettings. Every
 * step passes args.bookmark forward, so a bookmark waiting to be added survives confirmation and
 * restart.
 */
package com.av.avapplication.ui.browser

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.av.avapplication.loadables.BrowserSettings
import com.av.avapplication.ui.appLock.input.AppLockActionMode
import com.av.avapplication.ui.appLock.input.ApplockPinFragment
import com.av.avapplication.ui.appLock.input.InputMode

/**
 * The PIN that guards the bookmarks: set and confirmed, or checked, before the bookmarks open.
 * A bookmark with a URL is the page to add once the PIN is through.
 */
class BookmarksPinFragment : ApplockPinFragment() {

    /**
     * The parent's private args is never read in this subclass, because every member that reads it
     * is overridden here.
     */
    private val args by navArgs<BookmarksPinFragmentArgs>()

    override val mode: AppLockActionMode get() = args.mode
    override val startInputMode: InputMode get() = args.inputMode
    override val inputHash: String get() = args.inputHash

    override fun confirm(inputMode: InputMode, hash: String) =
        findNavController().navigate(BookmarksPinFragmentDirections.actionNavBookmarkPinConfirm(inputMode, hash, args.bookmark))

    override fun save(hash: String, inputMode: InputMode) = BrowserSettings.setPin(hash, inputMode)

    /**
     * Unlike the parent, which pops, this navigates to a fresh enter-new-PIN screen with the same
     * kind.
     */
    override fun restart(inputMode: InputMode) =
        findNavController().navigate(BookmarksPinFragmentDirections.actionNavBookmarkEnterNewPin(inputMode, args.bookmark))

    override fun done() {
        (requireActivity() as BrowserActivity).bookmarksUnlocked = true
        // An empty URL means the bookmarks were only opened, with nothing to add.
        if (args.bookmark.url.isNotEmpty()) BrowserSettings.addBookmark(args.bookmark)
        findNavController().navigate(BookmarksPinFragmentDirections.actionNavBookmarksPinFragmentToNavBookmarksFragment())
    }

    override fun forgot() =
        findNavController().navigate(BookmarksPinFragmentDirections.actionNavBookmarksPinFragmentToNavBookmarksResetDialog())
}
