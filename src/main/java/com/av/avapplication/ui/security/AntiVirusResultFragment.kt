/*
 * Lists the unresolved items of the stored scan result and lets the user uninstall each flagged
 * package or whitelist it. Uninstalls go through the system uninstall screen one at a time.
 * onRemoveItem opens that screen and records the package. Either the activity result or a
 * PackageUninstalledMessage from RxBus then reaches handleUninstallResponse, which marks the item
 * resolved, drops its row and starts the next queued package. mValues, queuedUninstalls,
 * uninstallScreens and pendingUninstall are the state these calls share. When nothing is left, the
 * fragment navigates to the success screen.
 */
package com.av.avapplication.ui.security

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.av.avapplication.AvManager.AntiVirusResultItem
import com.av.avapplication.AvManager.ItemStatus
import com.av.avapplication.RxMessages.PackageUninstalledMessage
import com.av.avapplication.databinding.FragmentAntivirusResultBinding
import com.av.avapplication.loadables.MyAppSettings
import com.av.avapplication.loadables.Whitelist
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.addItemSpacing
import com.quavero.utilizr.eventBus.RxBus
import com.quavero.utilizr.setOnClickListenerWithUiLock
import io.reactivex.disposables.Disposable

class AntiVirusResultFragment : Fragment(), OnListFragmentInteractionListener {

    /**
     * The adapter is given this same list, so every change here must be followed by the matching
     * notify call on resultAdapter.
     */
    private val mValues : MutableList<AntiVirusResultItem> = mutableListOf()
    /**
     * Package names picked by "Remove All". The head is the package being uninstalled, and it
     * leaves the queue only when its uninstall is confirmed.
     */
    private val queuedUninstalls : MutableList<String> = mutableListOf()
    // The packages whose uninstall screens were started, in order; each result answers the first.
    private val uninstallScreens = ArrayDeque<String>()
    private var uninstalledListener : Disposable? = null
    private lateinit var resultAdapter : MyAntiVirusResultItemRecyclerViewAdapter
    private lateinit var recycler : RecyclerView
    private lateinit var binding : FragmentAntivirusResultBinding
    /**
     * The package whose uninstall is awaited. handleUninstallResponse ignores reports for any
     * other package except this app's own.
     */
    var pendingUninstall = ""
    var threatCount = 0

    override fun onRemoveItem(item: AntiVirusResultItem) {
        pendingUninstall = item.packageName
        uninstallScreens.addLast(item.packageName)
        val packageURI = Uri.parse("package:" + item.packageName)
        val uninstallIntent =
            Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageURI)
        uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true)
        // EXTRA_RETURN_RESULT asks the uninstaller to return a result code, and 324 is the request
        // code onActivityResult matches.
        startActivityForResult(uninstallIntent, 324)
    }

    override fun onIgnoreItem(item: AntiVirusResultItem) {
        Whitelist.add(item.packageName)
        // The index is read before removal because notifyItemRemoved needs the row's old position.
        val idx = mValues.indexOf(item)
        mValues.remove(item)
        resultAdapter.notifyItemRemoved(idx)
        MyAppSettings.avResultIgnoreCount++
        MyAppSettings.avScanResult?.firstOrNull { it.packageName == item.packageName }?.let {
            // Flagging the stored entry keeps it out of the list when the view is recreated.
            // Navigation is checked only when such a stored entry exists, and its count is the
            // size of the whole stored result.
            it.isResolved = true
            if (mValues.isEmpty() && isAdded){
                val action = AntiVirusResultFragmentDirections
                    .actionNavScanResultsToNavScanSuccess(L.p("Threat Removed","Threats Removed", MyAppSettings.avScanResult!!.size))
                findNavController().navigate(action)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAntivirusResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

            // mValues outlives the view: a recreated view lists what is still unresolved, once.
            MyAppSettings.avScanResult?.let{ mValues.clear(); mValues.addAll(it.filterNot { item -> item.isResolved }) }

        resultAdapter = MyAntiVirusResultItemRecyclerViewAdapter(mValues,this)
        // Set the adapter
        recycler = binding.recycleView
        with(recycler) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = resultAdapter
        }

        binding.actionButton.setOnClickListenerWithUiLock {
            // Collects the packages of every checked item. The first is launched now, and the rest
            // wait for handleUninstallResponse.
            queuedUninstalls.addAll(mValues
                .filter { it.shouldHandle }.map{it.packageName})

            if (queuedUninstalls.size > 0) {
                pendingUninstall = queuedUninstalls[0]
                // A new item is built only to carry the package name, the one field onRemoveItem
                // reads.
                onRemoveItem(AntiVirusResultItem(pendingUninstall,"",ItemStatus.Adware,""))
            }
        }


        updateUI()
        binding.selectallCheckbox.setOnCheckedChangeListener{ _,checked->
            mValues.forEach { it.shouldHandle = checked }
            resultAdapter.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The head of uninstallScreens is popped for every 324 result, cancelled ones included, so
        // the deque stays matched to the screens opened. A cancelled result leaves the item
        // listed.
        val packageName = if (requestCode == 324) uninstallScreens.removeFirstOrNull() else null
        if (requestCode == 324 && resultCode == Activity.RESULT_OK && packageName != null) {
            handleUninstallResponse(packageName)
        }
    }

    override fun onResume() {
        super.onResume()
        // The condition is true when there is no subscription yet (null) or the previous one was
        // disposed in onStop, so each resume holds exactly one subscription.
        if (uninstalledListener?.isDisposed != false)
            uninstalledListener = RxBus.subscribe<PackageUninstalledMessage>{
                handleUninstallResponse(it.packageName)
            }
    }

    private fun handleUninstallResponse(packageName : String){
        // Proceeds when the package is the one awaiting removal or this app's own. The uninstall
        // screen's result and the package-removed broadcast both report an uninstall, so a package
        // already resolved or no longer listed is passed over.
        if(pendingUninstall != packageName && context?.packageName != packageName) return

        // Requiring !isResolved makes a second report of the same uninstall do nothing.
        mValues.firstOrNull { it.packageName == packageName && !it.isResolved }?.let{
            it.isResolved = true
            MyAppSettings.avResultRemoveCount++

            val idx = mValues.indexOf(it)
            // The row removal and adapter notification are posted to the UI thread, using the
            // index read just before.
            activity?.runOnUiThread {
                mValues.removeAt(idx)
                resultAdapter.notifyItemRemoved(idx)
            }
            queuedUninstalls.remove(it.packageName)

            if (queuedUninstalls.isEmpty() && mValues.isEmpty() && isAdded){
                // The success text's count is avResultRemoveCount, the running total of items
                // removed through this path.
                val action = AntiVirusResultFragmentDirections
                    .actionNavScanResultsToNavScanSuccess(L.p("Threat Removed","Threats Removed", MyAppSettings.avResultRemoveCount))
                findNavController().navigate(action)
            }

            // Starts the next uninstall only after this one resolves, so dialogs run one at a
            // time; the head of queuedUninstalls stays queued until its result arrives.
            if (queuedUninstalls.size > 0) {
                pendingUninstall = queuedUninstalls[0]
                onRemoveItem(AntiVirusResultItem(pendingUninstall,"",ItemStatus.Adware,""))
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Disposing here pairs with the resubscribe in onResume. The second dispose in onDestroy
        // has no further effect on an already disposed subscription.
        uninstalledListener?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        uninstalledListener?.dispose()
    }

    private fun updateUI(){
        // Adds the spacing decoration only if the list has none yet, so spacing does not stack.
        if (recycler.itemDecorationCount <= 0)
            recycler.addItemSpacing(0.0,10.0)
        // The count is the number of unresolved items loaded in onViewCreated.
        binding.line1.text = L.t("{0} Threats Found!",mValues.size)
        binding.line2.text = L.t("We recommend removing the following applications")
        binding.actionButton.text = L.t("Remove All")
        binding.selectAll.text = "  "+L.t("Select all Threats")
        resultAdapter.notifyDataSetChanged()
    }

    override fun onListFragmentInteraction(item: AntiVirusResultItem) {}


    override fun onSelectItem(item: AntiVirusResultItem) {
    }

    companion object {

        const val ARG_COLUMN_COUNT = "column-count"

        @JvmStatic
        fun newInstance(columnCount: Int) =
            AntiVirusResultFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_COLUMN_COUNT, columnCount)
                }
            }
    }
}
