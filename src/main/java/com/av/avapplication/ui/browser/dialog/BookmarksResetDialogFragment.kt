/*
 * Overrides verified() from AppLockResetDialogFragment so that it leads to the bookmarks'
 * enter-new-PIN screen, keeping the bookmark and the stored input kind.
 */
package com.av.avapplication.ui.browser.dialog

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.av.avapplication.loadables.BrowserSettings
import com.av.avapplication.ui.appLock.dialog.AppLockResetDialogFragment
import com.av.avapplication.ui.browser.BookmarksPinFragmentArgs

/** A forgotten bookmarks PIN: after the account's password a new one is set. */
class BookmarksResetDialogFragment : AppLockResetDialogFragment() {

    override fun verified() {
        // The bookmark comes from the arguments of the entry below on the back stack. If there is
        // none, an empty Bundle is parsed instead.
        val pinScreenArgs = BookmarksPinFragmentArgs.fromBundle(findNavController().previousBackStackEntry?.arguments ?: Bundle())
        findNavController().navigate(BookmarksResetDialogFragmentDirections.actionNavBookmarkresetEnterNewPin(pinScreenArgs.bookmark)
            .setInputMode(BrowserSettings.inputMode))
    }
}
