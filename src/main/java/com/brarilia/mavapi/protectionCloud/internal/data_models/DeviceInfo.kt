package com.brarilia.mavapi.protectionCloud.internal.data_models

import android.os.Build
import com.google.gson.annotations.SerializedName

/**
 * Model class to generate Json data of [DeviceInfo] necessary
 * for Analysis Request.
 * @param device type of the device
 * @param model model of device
 * @param cpuArchitecture The CPU architecture
 * @param instructionSets CPU instruction set
 * @param androidRelease android version
 */
internal data class DeviceInfo(
        @SerializedName("device")
        var device: String? = Build.DEVICE,

        @SerializedName("model")
        var model: String? = Build.MODEL,

        @SerializedName("cpu_architecture")
        var cpuArchitecture: String? = System.getProperty("os.arch"),

        @SerializedName("instruction_sets")
        var instructionSets: String? = Build.CPU_ABI,

        @SerializedName("android_release")
        var androidRelease: String? = Build.VERSION.RELEASE

) {
    /**
     * The defaults are read from Build and the os.arch property when the instance is created. One
     * non-empty field is enough to make this return false.
     */
    fun isEmpty(): Boolean = device.isNullOrEmpty()
            && model.isNullOrEmpty()
            && cpuArchitecture.isNullOrEmpty()
            && instructionSets.isNullOrEmpty()
            && androidRelease.isNullOrEmpty()
}
