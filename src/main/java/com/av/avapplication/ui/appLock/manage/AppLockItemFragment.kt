/*
 * Lists the launcher apps so the user can pick which ones are locked, and saves the choice in
 * AppLockManager.lockedPackages. The form is chosen once per view, from whether any package is
 * already locked. With none locked, a checklist with a lock button is shown: checks only mark
 * AppLockItem.locked, and lock() saves them all. Otherwise a locked/unlocked list is shown, where
 * each tap saves at once and moves the row to the other section. The options menu opens the PIN
 * change screen with either input kind.
 */
package com.av.avapplication.ui.appLock.manage

import android.app.AppOpsManager
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.getSystemService
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.av.avapplication.databinding.FragmentApplockitemListBinding
import com.av.avapplication.loadables.AppLockManager
import com.av.avapplication.ui.appLock.data.AppLockItem
import com.av.avapplication.ui.appLock.input.InputMode
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.setOnClickListenerWithUiLock

/**
 * Callbacks from the first-run checklist adapter: one for a single check change and one with the
 * new count of checked rows.
 */
interface OnListFragmentInteractionListener {
    fun onListFragmentItemCheckChange(isChecked: Boolean, item: AppLockItem)
    fun onCheckedCountChanged(count: Int)
}

/**
 * Callback from the locked/unlocked list adapter when a row's lock is tapped.
 */
interface OnLockedListFragmentInteractionListener {
    fun onLockedListFragmentItemClick(item: AppLockItem)
}

/**
 * The apps to lock. While none is locked: recommended and other apps with checks and a lock
 * button. Then: the locked and the unlocked apps, where a tap on the lock moves an app across.
 */
class AppLockItemFragment : Fragment(), OnListFragmentInteractionListener, OnLockedListFragmentInteractionListener {

    private lateinit var binding: FragmentApplockitemListBinding
    /**
     * Rebuilt on every view creation; lock() reads the locked flags from these items.
     */
    private var apps: List<AppLockItem> = emptyList()
    /**
     * Kept as a field because onLockedListFragmentItemClick moves rows within it after the view is
     * set up.
     */
    private val lockedAdapter = AppLockItemLockedViewAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentApplockitemListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.applockList.layoutManager = LinearLayoutManager(requireContext())
        // Read before the list is built, so each item's locked flag starts from the saved set.
        val locked = AppLockManager.lockedPackages
        apps = installedApps(locked)
        binding.applockListProgress.visibility = View.GONE
        if (locked.isEmpty()) {
            val adapter = AppLockItemRecyclerViewAdapter(this)
            // partition keeps order, so both the recommended group and the other group stay sorted
            // by name.
            val (recommended, other) = apps.partition { it.packageName in AppLockManager.recommendedPackages }
            adapter.updateData(recommended, other)
            binding.applockList.adapter = adapter
            binding.applockLockButtonContainer.visibility = View.VISIBLE
            binding.applockLockButton.setOnClickListenerWithUiLock { lock() }
            // Sets the button for whatever the adapter starts with checked, since no change
            // callback has fired yet.
            onCheckedCountChanged(adapter.getCheckedCount())
        } else {
            val (lockedApps, unlockedApps) = apps.partition { it.locked }
            lockedAdapter.updateData(lockedApps, unlockedApps)
            binding.applockList.adapter = lockedAdapter
            binding.applockLockButtonContainer.visibility = View.GONE
        }
    }

    /** The apps with a launcher icon, other than this one, by name. */
    private fun installedApps(locked: Set<String>): List<AppLockItem> {
        val packageManager = requireContext().packageManager
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // One app can have several launcher activities, so entries are made unique by package, and
        // this app's own package is left out. Sorting ignores case, so "apps" comes before
        // "Browser".
        return packageManager.queryIntentActivities(launcher, 0).map { it.activityInfo.applicationInfo }
            .distinctBy { it.packageName }
            .filter { it.packageName != requireContext().packageName }
            .map { AppLockItem(it.packageName, it.loadLabel(packageManager).toString(), it.loadIcon(packageManager), it.packageName in locked) }
            .sortedBy { it.displayName.lowercase() }
    }

    override fun onListFragmentItemCheckChange(isChecked: Boolean, item: AppLockItem) {
        // Only marks the item; nothing is stored until lock() runs.
        item.locked = isChecked
    }

    override fun onCheckedCountChanged(count: Int) {
        // The button is disabled at zero; with 3 checked it is enabled and reads "Lock 3 Apps".
        binding.applockLockButton.isEnabled = count > 0
        binding.applockLockButton.text = L.p("Lock {0} App", "Lock {0} Apps", count)
    }

    private fun lock() {
        // Replaces the stored set with every item whose flag is set.
        AppLockManager.lockedPackages = apps.filter { it.locked }.map { it.packageName }.toSet()
        // Which app is in front can only be seen with usage access, which the user grants.
        val appOps = requireContext().getSystemService<AppOpsManager>()
        @Suppress("DEPRECATION")
        val access = appOps?.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), requireContext().packageName)
        // Without usage access, the system's usage access settings screen is started. The
        // navigation below still runs either way.
        if (access != AppOpsManager.MODE_ALLOWED) startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
        findNavController().navigate(AppLockItemFragmentDirections.actionNavApplockListToAppLockLockedFragment())
    }

    override fun onLockedListFragmentItemClick(item: AppLockItem) {
        // The change is saved at once: the package is removed if it was locked and added if not.
        // wasLocked tells the adapter which section the row leaves.
        val wasLocked = item.locked
        item.locked = !wasLocked
        AppLockManager.lockedPackages =
            if (wasLocked) AppLockManager.lockedPackages - item.packageName else AppLockManager.lockedPackages + item.packageName
        lockedAdapter.moveItem(item, wasLocked)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Item ids are InputMode ordinals, so id 0 is Pin and id 1 is Pattern, and
        // onOptionsItemSelected maps the id straight back.
        menu.add(Menu.NONE, InputMode.Pin.ordinal, 0, L.t("Change PIN"))
        menu.add(Menu.NONE, InputMode.Pattern.ordinal, 1, L.t("Change to Pattern"))
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each item added in onCreateOptionsMenu maps to an InputMode, and the change screen opens
        // with that kind.
        findNavController().navigate(AppLockItemFragmentDirections.actionNavApplockPinChange(InputMode.values()[item.itemId]))
        return true
    }
}
