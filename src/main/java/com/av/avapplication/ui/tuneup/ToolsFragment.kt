/*
 * Sets up the three tune-up sections in one layout, each with a title, subtitle, icon and an
 * action to its result screen. When the arguments flag a completed section, that section shows
 * "Completed" and a green tick instead. A click goes through open, which navigates only from
 * nav_tuneup. For the cache and duplicates sections, open first asks for storage permission and
 * parks the directions in pendingDirections until the permission result arrives.
 */
package com.av.avapplication.ui.tuneup

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.av.avapplication.R
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.setOnClickListenerWithUiLock

/**
 * The tune-up hub: boost, cache cleaning and duplicate photos, each opening its result list. The
 * section that ToolsFragmentArgs names as completed shows so.
 */
class ToolsFragment : Fragment() {

    /**
     * Holds at most one deferred navigation and is cleared on every permission result. It is a
     * plain field, so it is lost if the fragment is recreated; the result then does nothing.
     */
    private var pendingDirections: NavDirections? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tools, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = ToolsFragmentArgs.fromBundle(requireArguments())
        // completedSection counts only when sectionComplete is set. null matches no mode, so every
        // section then shows its normal subtitle.
        val completed = if (args.sectionComplete) args.completedSection else null

        fun section(id: Int, mode: TuneupMode, title: String, subtitle: String, icon: Int, directions: NavDirections) {
            val item = view.findViewById<ViewGroup>(id)
            item.findViewById<TextView>(R.id.dashboard_button_item_title).text = title
            item.findViewById<TextView>(R.id.dashboard_button_item_subtitle).text =
                if (completed == mode) L.t("Completed") else subtitle
            item.findViewById<ImageView>(R.id.dashboard_button_item_icon)
                .setImageResource(if (completed == mode) R.drawable.dashboard_green_tick else icon)
            // Boost is the only section that skips the storage check.
            item.setOnClickListenerWithUiLock { open(directions, mode != TuneupMode.Boost) }
        }

        section(R.id.tools_boost, TuneupMode.Boost, L.t("Boost Memory"), L.t("Close apps running in the background"),
            R.drawable.icon_24px_memory, ToolsFragmentDirections.navTuneupToBoostResult())
        section(R.id.tools_cache, TuneupMode.Cache, L.t("Clean Junk Files"), L.t("Remove the files apps leave in their caches"),
            R.drawable.icon_24px_device, ToolsFragmentDirections.navTuneupToCacheResult())
        section(R.id.tools_duplicates, TuneupMode.Duplicates, L.t("Duplicate Photos"), L.t("Delete copies of the same photo"),
            R.drawable.icon_24px_photo, ToolsFragmentDirections.navTuneupToDuplicateResult())
    }

    /** Cache cleaning and duplicate photos read and delete shared storage: they ask for its permission first. */
    private fun open(directions: NavDirections, needsStorage: Boolean) {
        // Ignores the click once navigation has left this screen, for example on a fast second
        // tap; navigate would otherwise fail to find the action.
        if (findNavController().currentDestination?.id != R.id.nav_tuneup) return
        // Only the write permission is checked, but the request asks for read and write together.
        if (needsStorage && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED) {
            pendingDirections = directions
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                STORAGE_REQUEST)
            return
        }
        findNavController().navigate(directions)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val directions = pendingDirections ?: return
        pendingDirections = null
        // Navigates only when every returned permission was granted. A cancelled request returns
        // an empty array and drops the pending navigation.
        if (requestCode == STORAGE_REQUEST && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            findNavController().navigate(directions)
        }
    }

    companion object {
        const val STORAGE_REQUEST = 4201
    }
}
