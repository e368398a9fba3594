/*
 * Produces a stable device identifier that is kept in a shared-preferences file. deviceUuid fills
 * a UUID cache shared by the whole process. It reuses a stored dashed value, or derives a UUID
 * from the Android ID and writes it back. getLegacyHardwareId reads the same preference key but
 * returns a plain string. When it finds no usable value, it asks the activity for phone-state
 * permission and returns null.
 */
package com.quavero.utilizr

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.app.ActivityCompat
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.UUID

class DeviceUuidFactory(val context: Context) {
    val deviceUuid: UUID?
        get() {
            if (uuid == null) {
                getNewHardwareId()
            }
            return uuid
        }

    /**
     * Double-checked locking: the outer null test skips the lock once the cache is set, and the
     * inner test stops two threads that both saw null from each deriving and writing a value.
     */
    private fun getNewHardwareId() {
        if (uuid == null) {
            synchronized(this) {
                if (uuid == null) {
                    val prefs = context.getSharedPreferences(PREFS_FILE, 0)
                    val id = prefs.getString(PREFS_DEVICE_ID, null)
                    // Only a value containing a dash is reused; a stored value without one is
                    // replaced by a newly derived UUID.
                    if (id != null && id.contains("-")){
                        // reuse the stored uuid
                        uuid = UUID.fromString(id)
                    }else{
                        val androidId = Settings.Secure.getString(
                            context.contentResolver, Settings.Secure.ANDROID_ID
                        )
                        try {
                            // nameUUIDFromBytes turns the ID into a version-3 name-based UUID, so
                            // the same Android ID always yields the same UUID.
                            uuid = when (androidId)
                            {
                                "9774d56d682e549c" -> UUID.randomUUID() // known shared Android ID value
                                else ->// Use the Android ID unless it's the known broken value, in which case fall back on a random uuid
                                    UUID.nameUUIDFromBytes(androidId.toByteArray(Charset.forName("utf8")))
                            }
                        } catch (e: UnsupportedEncodingException) {
                            throw RuntimeException(e)
                        }
                        // Write the value out to the prefs file
                        prefs.edit().putString(PREFS_DEVICE_ID, uuid!!.toString()).commit()
                    }
                }
            }
        }

    }

    //same as getNewHardwareId but without uuid Object
    fun getLegacyHardwareId(activity: Activity?, shouldOverwriteNewHardwareId: Boolean = false): String? {
        val prefs = context.getSharedPreferences(PREFS_FILE, 0)
        var id: String? = prefs.getString(PREFS_DEVICE_ID, null)

        id = if (id != null && id.isNotEmpty()) {
            if (id.contains("-")){
                // With shouldOverwriteNewHardwareId, this inner id is null, so parsing throws, the
                // catch yields null and the fallback is that same null, which sends control to the
                // Android ID lookup below.
                val id = if(shouldOverwriteNewHardwareId) null else  id
                ((try { UUID.fromString(id)}catch (e : Exception){ Log.e("GetNewHardwareId", e.message ?: ""); null })?.toString()?: id)
            }
            else id
        }else null

        if(id == null){
            val androidId: String? = Settings.Secure.getString(
                context.contentResolver, Settings.Secure.ANDROID_ID
            )

            //initiate id to androidId
            id = androidId
        }

        // For the special-cased or missing ID, READ_PHONE_STATE decides the result: without it,
        // null is returned after requesting it from a non-null activity on API 23+; with it, the
        // value, possibly null, is returned unchanged.
        if(id == "9774d56d682e549c" || id == null){
            //known shared Android ID value, or no id at all
            if(ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED){
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    activity?.requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), PHONE_STATE_REQUEST)
                }
                return null
            }
        }
        return id
    }


    companion object {
        const val PREFS_FILE = "device_id.xml"
        const val PREFS_DEVICE_ID = "device_id"
        /**
         * Request code passed to requestPermissions so the activity can match the permission
         * result.
         */
        const val PHONE_STATE_REQUEST = 9767
        /**
         * Held in the companion, so every instance shares one cache; volatile lets the unlocked
         * read see a completed write.
         */
        @Volatile
        private var uuid: UUID? = null
    }
}
