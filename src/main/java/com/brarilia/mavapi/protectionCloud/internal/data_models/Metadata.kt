package com.brarilia.mavapi.protectionCloud.internal.data_models

import android.os.Build
import com.brarilia.mavapi.GlobalData
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Each default is read when the object is built, so a Metadata made without arguments captures the
 * user id, OS version, ABI and locale language at that moment.
 */
internal data class Metadata(
  // A unique identifier that represents the user making the request
  @SerializedName("user_randid")
  var userRandId: String? = GlobalData.userId,

  // Operating system major version number
  @SerializedName("os_vmajor")
  var osMajor: Int = GlobalData.osMajorVersion(),

  // Operating system minor version number
  @SerializedName("os_vminor")
  var osMinor: Int = GlobalData.osMinorVersion(),

  // Operating system build version number
  @SerializedName("os_vbuild")
  var osBuild: Int = GlobalData.osBuildVersion(),

  @SerializedName("os_type")
  var osType: Int = OS_TYPE.ANDROID,

  // One of the OS_ARCH values
  @SerializedName("os_arch")
  var osArch: Int = getArchFromString(),

  @SerializedName("os_lang")
  var lang: String? = Locale.getDefault().language,

  // Any extra information that need to be send to server
  @SerializedName("extra")
  var extra: Extra? = Extra()
) {

  internal object OS_TYPE {
    /**
     * 0xFF (255) stays clear of the numbered values 1 to 7.
     */
    const val UNKNOWN_OS = 0xFF
    const val WINDOWS = 1
    const val LINUX = 2
    const val MACOS = 3
    const val SOLARIS = 4
    const val FREEBSD = 5
    const val ANDROID = 6
    const val OPENBSD = 7
  }

  internal object OS_ARCH {
    const val UNKNOWN_ARCH = 0xFF
    const val X86 = 1
    const val X86_64 = 2
    const val SPARC = 3
    const val SPARC64 = 4
    const val PPC = 5
    const val PPC64 = 6
    const val ARM = 7
  }

  companion object {
    fun getArchFromString() : Int {
      // SUPPORTED_ABIS exists from Lollipop on, and its first entry is the preferred ABI.
      val abi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        Build.SUPPORTED_ABIS[0]
      } else {
        @Suppress("DEPRECATION")
        Build.CPU_ABI
      }
      // Lowercasing with Locale.ROOT keeps matching independent of the device language. Any ABI
      // not matched here gives UNKNOWN_ARCH.
      return when {
        // Every ABI whose name starts with "arm", 32- and 64-bit alike
        abi.lowercase(Locale.ROOT).startsWith("arm") -> OS_ARCH.ARM
        abi.lowercase(Locale.ROOT) == "x86_64" -> OS_ARCH.X86_64
        abi.lowercase(Locale.ROOT) == "x86" -> OS_ARCH.X86
        else -> OS_ARCH.UNKNOWN_ARCH
      }
    }
  }
}
