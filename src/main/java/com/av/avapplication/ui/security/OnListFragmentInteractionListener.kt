package com.av.avapplication.ui.security

import com.av.avapplication.AvManager.AntiVirusResultItem

/** What the scan result list reports to its fragment. */
interface OnListFragmentInteractionListener {
    fun onListFragmentInteraction(item: AntiVirusResultItem)
    fun onRemoveItem(item: AntiVirusResultItem)
    fun onIgnoreItem(item: AntiVirusResultItem)
    fun onSelectItem(item: AntiVirusResultItem)
}
