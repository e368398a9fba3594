package com.brarilia.mavapi.protectionCloud

import android.content.Context
import java.util.Locale

/** apcUrl: the protection cloud's address and the country it serves; reserved goes with each query. */
class ProtectionCloudConfig private constructor(val apcUrl: ApcUrl, val reserved: String?) {

    class ApcUrl(val url: String, val countryCode: String)

    class Builder(context: Context) : com.brarilia.mavapi.Builder {
        private var apcUrl = ApcUrl("", Locale.getDefault().country)

        fun setApcUrl(url: String, countryCode: String = apcUrl.countryCode) = apply { apcUrl = ApcUrl(url, countryCode) }

        override fun build(): Any = ProtectionCloudConfig(apcUrl, null)
    }
}
