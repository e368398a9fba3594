/*
 * Tests the mavapi engine as the app drives it: initialisation at start-up with a local scan
 * against the shipped definitions, protection cloud queries against local HTTP servers, and the
 * definitions updater. install() registers a signed PackageInfo with the shadow package manager
 * and can write APK bytes to the cache for hashing. The cloud and updater tests build the
 * initializer again with their server's URL after start(), and later controller calls in the test
 * use that URL. The last test also forges the state an interrupted update leaves, to check that
 * recovery restores the definitions file.
 */
package com.brarilia.mavapi

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.net.Uri
import com.av.avapplication.AppTest
import com.av.avapplication.AvApplication
import com.av.avapplication.AvManager
import com.brarilia.mavapi.db.AntivirusPackageInfo
import com.brarilia.mavapi.internal.MavapiLibControllerInternal
import com.brarilia.mavapi.internal.utils.Hashes
import com.brarilia.mavapi.protectionCloud.ProtectionCloudConfig
import com.brarilia.mavapi.updater.UpdaterConfig
import com.brarilia.mavapi.updater.UpdaterResult
import com.google.gson.Gson
import com.google.gson.JsonObject
import fi.iki.elonen.NanoHTTPD
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import standin.cloud.ProtectionCloudServer
import standin.update.DefinitionsUpdateServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MavapiLibTest : AppTest() {

    private val context get() = AvApplication.applicationContext()

    /**
     * Registers the package, then reads it back with GET_SIGNING_CERTIFICATES in the same way app
     * code asks for it.
     */
    private fun install(packageName: String, apk: ByteArray? = null): PackageInfo {
        val info = PackageInfo().apply {
            this.packageName = packageName
            // A single signature is attached so that the read-back asking for signing certificates
            // has signing data to return.
            signingInfo = SigningInfo(3, listOf(Signature("0a1b2c3d")), null, null)
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                // Without apk no file is written and sourceDir stays null, which is why the scans
                // below fall back to an empty path.
                if (apk != null) {
                    // The bytes go to a cache file named after the package. sourceDir and
                    // publicSourceDir both point at it, so code that hashes the APK finds these
                    // bytes.
                    sourceDir = File(context.cacheDir, "$packageName.apk").apply { writeBytes(apk) }.absolutePath
                    publicSourceDir = sourceDir
                }
            }
        }
        shadowOf(context.packageManager).installPackage(info)
        return context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
    }

    @Test
    fun theStartInitialisesTheEngineWhichReportsOnlyTheShippedDefinitionsMatch() {
        start()
        assertTrue(GlobalData.isInitialized)
        // These packages have no APK, so the detection can only come from the package name matched
        // against the shipped definitions.
        val threat = install("com.example.testthreat.adware")
        val clean = install("com.example.notes")
        val scanner = MavapiLibController.getLocalScannerController().createScanner()
        try {
            assertEquals("Android/Adware.TestAds.A", scanner.scan(threat.applicationInfo.sourceDir ?: "", threat.packageName))
            assertNull(scanner.scan(clean.applicationInfo.sourceDir ?: "", clean.packageName))
        } finally {
            // Destroying the scanner in finally means a failed assertion does not leave it open.
            scanner.destroy()
        }
    }

    @Test
    fun theCloudQueryRoundTripsThroughTheCloud() {
        val apk = "a sample the cloud knows".toByteArray()
        // The fake cloud knows a single SHA-256, that of the sample bytes, and answers
        // Android/CloudTest.A for it.
        val server = ProtectionCloudServer(mapOf(Hashes.sha256(apk) to "Android/CloudTest.A"))
        server.start()
        try {
            start()
            val threat = AntivirusPackageInfo.fromPackageInfo(context, context.packageManager, install("com.example.cloudthreat", apk))
            val clean = AntivirusPackageInfo.fromPackageInfo(context, context.packageManager, install("com.example.cloudclean", "clean".toByteArray()))
            // Adding a ProtectionCloudConfig with the local server's URL and building again after
            // start() is what points the following query at this server.
            MavapiLibController.initializer(context).add(ProtectionCloudConfig.Builder(context).setApcUrl(server.url)).build()
            val answered = MavapiLibController.getProtectionCloudController().query(listOf(threat, clean))
            // The answer keeps the input order. The verdict is written into the passed objects as
            // apcDetection and is also stored in the repository under the package name.
            assertEquals(listOf("com.example.cloudthreat", "com.example.cloudclean"), answered.map { it.packageName })
            assertEquals("Android/CloudTest.A", threat.apcDetection)
            assertNull(clean.apcDetection)
            assertEquals("Android/CloudTest.A", GlobalData.repository!!.getByPackageName("com.example.cloudthreat")!!.apcDetection)

            // the app's scan keeps the verdict under the package name, so its uninstall takes it out of the cache
            assertEquals("Android/CloudTest.A", AvManager.scanPackage(context, install("com.example.cloudapp", apk))!!.threatName)
            assertEquals("Android/CloudTest.A", GlobalData.repository!!.getByPackageName("com.example.cloudapp")!!.apcDetection)
            // The removal is broadcast with a package: URI. After idling, the cached entry for
            // that package must be gone.
            context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.cloudapp")))
            idle()
            assertNull(GlobalData.repository!!.getByPackageName("com.example.cloudapp"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun theCloudQuerySendsTheInstallerAsTheInstallerAndNoParentHash() {
        var sent: JsonObject? = null
        // Port 0 lets NanoHTTPD pick a free port. For a POST with a raw body, parseBody puts that
        // body under postData, and the empty {} reply carries no detections.
        val server = object : NanoHTTPD("127.0.0.1", 0) {
            override fun serve(session: IHTTPSession): Response {
                sent = Gson().fromJson(HashMap<String, String>().also { session.parseBody(it) }["postData"], JsonObject::class.java)
                return newFixedLengthResponse(Response.Status.OK, "application/json", "{}")
            }
        }
        server.start()
        try {
            start()
            val packageInfo = install("com.example.storeapp", "an app from the store".toByteArray())
            // The installer is set after installing, and the request must carry
            // com.android.vending as package_installer.
            context.packageManager.setInstallerPackageName("com.example.storeapp", "com.android.vending")
            val app = AntivirusPackageInfo.fromPackageInfo(context, context.packageManager, packageInfo)
            MavapiLibController.initializer(context).add(ProtectionCloudConfig.Builder(context).setApcUrl("http://127.0.0.1:${server.listeningPort}/")).build()
            MavapiLibController.getProtectionCloudController().query(listOf(app))
            // The request body nests the data as sha256, then the app's hash, then gen_data.
            val genData = sent!!.getAsJsonObject("sha256").getAsJsonObject(app.sha256).getAsJsonObject("gen_data")
            assertEquals("com.android.vending", genData.getAsJsonObject("package_info").get("package_installer").asString)
            assertFalse(genData.has("parent_apk_sha256"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun theStartUpdatesTheDefinitionsFromTheUpdateServerUpToTheMissingLicence() {
        start()
        // The test passes once any mavapi log line starts with "Aborting the update".
        waitUntil { ShadowLog.getLogsForTag("mavapi").any { it.msg.startsWith("Aborting the update") } }
    }

    @Test
    fun anUpdateRunStopsAtTheMissingLicenceAndAnInterruptedOneIsRecovered() {
        start()
        // The shipped definitions are kept as text so that both the refused updates and the
        // recovery can be compared with them.
        val vdf = File(context.filesDir, "antivirus/local001.vdf")
        val shipped = vdf.readText()
        val served = File(context.cacheDir, "served/axvdf-common-int").apply { mkdirs() }
        // The served definitions name a newer version and an extra package, so an update that went
        // through would change the local file.
        File(served, "local001.vdf").writeText("version 8.3.65.0\npackage com.example.newthreat Android/New.A\n")
        val server = DefinitionsUpdateServer(served.parentFile!!).apply { start() }
        try {
            MavapiLibController.initializer(context).add(UpdaterConfig.Builder(context).setUrl(server.url)).build()
            // With no licence key present, the update ends with ERROR_INVALID_LICENSE.
            assertEquals(UpdaterResult.ERROR_INVALID_LICENSE, MavapiLibController.getUpdaterController().update())
            // a key file the engine can't verify is refused as well
            File(vdf.parentFile, "mavapi.key").writeText("any key")
            assertEquals(UpdaterResult.ERROR_INVALID_LICENSE, MavapiLibController.getUpdaterController().update())
            // Neither refused update may touch the installed definitions.
            assertEquals(shipped, vdf.readText())
        } finally {
            server.stop()
        }

        // a run that stopped after replacing the definitions leaves the old file as .bak
        vdf.renameTo(File(vdf.path + ".bak"))
        // A partial file written where the renamed original was, together with the update_running
        // flag, recreates an interrupted run. commit() writes the flag synchronously, so it is
        // stored before the check runs.
        vdf.writeText("partial download")
        GlobalData.sharedPrefs!!.edit().putBoolean("update_running:LocalScannerController", true).commit()
        // Recovery must put the .bak content back in place and delete the .bak file.
        MavapiLibControllerInternal.checkIfRecoveryIsRequired()
        assertEquals(shipped, vdf.readText())
        assertFalse(File(vdf.path + ".bak").exists())
    }
}
