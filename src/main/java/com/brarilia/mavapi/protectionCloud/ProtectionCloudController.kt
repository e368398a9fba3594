package com.brarilia.mavapi.protectionCloud

import com.brarilia.mavapi.InitStatus
import com.brarilia.mavapi.db.AntivirusPackageInfo

/** Asks the protection cloud about packages by their APK's hash. */
interface ProtectionCloudController {
    val initializationStatus: InitStatus

    /**
     * Asks the cloud about each package's sha256. The packages it has a verdict on get their apc*
     * fields set, are stored in the local cache and returned; none when it can't be reached.
     */
    fun query(packages: List<AntivirusPackageInfo>): List<AntivirusPackageInfo>
}
