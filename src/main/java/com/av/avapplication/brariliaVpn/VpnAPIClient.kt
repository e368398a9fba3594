package com.av.avapplication.brariliaVpn

import android.net.Uri
import android.util.Log
import com.android.volley.toolbox.StringRequest
import com.av.avapplication.AvApplication
import com.av.avapplication.loadables.MyAppSettings
import com.av.sscore.VpnLocation
import com.google.gson.GsonBuilder
import com.quavero.utilizr.DeviceUuidFactory
import java.util.Date

/** Sends IVpnAPIRequests to the VPN API at MyAppSettings.vpnApiUrl and reads their JSON answers. */
object VpnAPIClient {
    private const val TAG = "VpnAPIClient"
    val gson = GsonBuilder().setDateFormat("yyyy-MM-dd").create()!!

    /** The regions of the last answer, for the screens that show them. */
    var locations: List<VpnLocation> = emptyList()
        private set

    /** Calls onResult on the main thread with the answer, or null when the call failed. */
    inline fun <reified T> send(request: IVpnAPIRequest<T>, crossinline onResult: (T?) -> Unit) =
        send(request.method, request.endpoint) { body ->
            onResult(body?.let { runCatching { gson.fromJson(it, T::class.java) }.getOrNull() })
        }

    fun send(method: Int, endpoint: String, onResult: (String?) -> Unit) {
        // The query's values (a date has spaces) are sent percent-encoded.
        val url = MyAppSettings.vpnApiUrl.removeSuffix("/") + "/" + Uri.encode(endpoint, "?&=/")
        val request = StringRequest(method, url, { onResult(it) }, { error ->
            Log.e(TAG, "$url: ${error.message}")
            onResult(null)
        })
        AvApplication.instance!!.requestQueue.add(request)
    }

    /** Asks for this device's licence, then for the regions of its type. */
    fun loadLocations(onResult: (List<VpnLocation>) -> Unit) {
        val context = AvApplication.applicationContext()
        val deviceId = DeviceUuidFactory(context).deviceUuid.toString()
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        send(GetLicenseRequest(deviceId, packageInfo.versionName ?: "", Date(packageInfo.firstInstallTime))) { licence ->
            if (licence == null) return@send onResult(locations)
            send(GetRegionsRequest(licence.type, "", false, deviceId)) { answer ->
                answer?.let { locations = it.regions.map { region -> VpnLocation(region.id, region.name, region.host) } }
                onResult(locations)
            }
        }
    }
}
