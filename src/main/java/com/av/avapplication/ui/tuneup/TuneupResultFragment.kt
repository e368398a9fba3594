/*
 * Shows the results for the TuneupMode given in the arguments and carries out that section's
 * action. onViewCreated launches one coroutine on the view lifecycle. It loads the data for the
 * mode, builds the matching adapter and hides the progress bar. Every action callback, including
 * onTuneupAction for the boost list, goes through finishWith, which runs the work on IO and then
 * navigates to that section's complete destination.
 */
package com.av.avapplication.ui.tuneup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.av.avapplication.R
import com.av.avapplication.databinding.FragmentTuneupresultListBinding
import com.av.avapplication.util.DuplicatePhotoFinder
import com.av.avapplication.util.FileScanner
import com.av.avapplication.util.RunningProcessProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The result list of one tune-up section (TuneupResultFragmentArgs.mode) and its action. */
class TuneupResultFragment : Fragment(), TuneupResultAppsListener {

    private var _binding: FragmentTuneupresultListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var fileScanner: FileScanner? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTuneupresultListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = binding.tuneupResultListRecycleView
        list.layoutManager = LinearLayoutManager(requireContext())
        binding.tuneupResultListProgress.visibility = View.VISIBLE
        // The IO work receives the application context, which outlives this fragment.
        val context = requireContext().applicationContext
        // If the view is destroyed before loading finishes, the loading is cancelled and the
        // progress bar is never touched again.
        viewLifecycleOwner.lifecycleScope.launch {
            when (TuneupResultFragmentArgs.fromBundle(requireArguments()).mode) {
                TuneupMode.Boost -> {
                    val apps = withContext(Dispatchers.IO) { RunningProcessProvider.getRunningApps(context) }
                    list.adapter = TuneupResultAppsAdapter(apps, this@TuneupResultFragment)
                }
                TuneupMode.Cache -> {
                    // Stored in fileScanner so that onDestroyView can cancel the scan.
                    val scanner = FileScanner().also { fileScanner = it }
                    binding.tuneupResultListProgress.isIndeterminate = false
                    // Each update is posted to the list's thread, and _binding?. skips it once the
                    // view is gone. The fraction is scaled to 0..100, so 0.42 becomes 42.
                    scanner.startScan { (progress, _) ->
                        list.post { _binding?.tuneupResultListProgress?.progress = (progress.progress * 100).toInt() }
                    }
                    // Only entries with at least one cache file are listed; CacheDict is read
                    // after startScan returns.
                    val found = scanner.CacheDict.values.filter { it.cacheFiles.isNotEmpty() }
                    list.adapter = TuneupResultCacheAdapter(found) { selected ->
                        finishWith(R.id.nav_tuneup_cache_complete) {
                            selected.forEach { summary -> summary.cacheFiles.forEach { File(it).delete() } }
                        }
                    }
                }
                TuneupMode.Duplicates -> {
                    val groups = withContext(Dispatchers.IO) { DuplicatePhotoFinder.findGroups(context.contentResolver) }
                    val adapter = TuneupResultPhotoAdapter(groups) { selected ->
                        finishWith(R.id.nav_tuneup_duplicates_complete) {
                            DuplicatePhotoFinder.delete(context.contentResolver, selected)
                        }
                    }
                    // Three columns: a photo takes one span, while the header and group rows take
                    // all three, as decided by getSpanSize on the adapter built just above.
                    list.layoutManager = GridLayoutManager(requireContext(), 3).apply {
                        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int) = adapter.getSpanSize(position, spanCount)
                        }
                    }
                    list.adapter = adapter
                }
            }
            binding.tuneupResultListProgress.visibility = View.GONE
        }
    }

    override fun onTuneupAction(apps: List<RunningProcessProvider.AppTaskInfo>) {
        val context = requireContext().applicationContext
        finishWith(R.id.nav_tuneup_boost_complete) { RunningProcessProvider.close(context, apps) }
    }

    /** Runs action off the main thread, then shows the complete screen destinationId. */
    private fun finishWith(destinationId: Int, action: () -> Unit) {
        binding.tuneupResultListProgress.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            // Navigation waits for the work to finish. If the view is destroyed first, the
            // coroutine is cancelled after the IO block returns and navigate is not called.
            withContext(Dispatchers.IO) { action() }
            findNavController().navigate(destinationId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a cache scan that is still running.
        fileScanner?.cancel()
        _binding = null
    }
}
