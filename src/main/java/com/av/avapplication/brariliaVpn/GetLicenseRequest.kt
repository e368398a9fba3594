/*
 * Builds the query path for a license request whose reply is read as GetLicenseResponse. The
 * endpoint getter turns each non-empty field into a query parameter. lang and tlg are fixed empty
 * strings and are never added. pn_token and pn_type are fixed to "None" and are always added. tz
 * stays out of the query while it is null.
 */
package com.av.avapplication.brariliaVpn

import com.android.volley.Request
import java.util.Date

class GetLicenseRequest(val device_id: String, val version: String, val install_date: Date?) : IVpnAPIRequest<GetLicenseResponse> {

    /**
     * Only this class can set tz, and it adds the tz parameter only when it is non-null.
     */
    var tz: Int? = null
        private set
    /**
     * Because this is empty, the tlg check below never appends it, and the same holds for lang.
     */
    val tlg = ""
    /**
     * Because this is a non-empty constant, it is always appended, and the same holds for pn_type.
     */
    val pn_token = "None"
    val pn_type = "None"
    val lang = ""
    /**
     * method is always GET, so the query form is built, e.g. device_id "d1", version "2" gives
     * "license?device_id=d1&version=2&pn_token=None&pn_type=None".
     */
    override val endpoint : String
        get() {
            // a POST takes no query parameters
            if(method != Request.Method.POST)
            {
                val query = StringBuilder("license?")

                // device_id is the only parameter written without a leading "&".
                if(device_id.length > 0)
                {
                    query.append("device_id=${device_id}")
                }
                if(version.length > 0)
                {
                    query.append("&version=${version}")
                }
                if(install_date != null)
                {
                    // The date is written in the form Date.toString() produces.
                    query.append("&install_date=${install_date}")
                }
                if(lang.length > 0)
                {
                    query.append("&lang=${lang}")
                }
                if(tlg.length > 0)
                {
                    query.append("&tlg=${tlg}")
                }
                if(tz != null)
                {
                    query.append("&tz=${tz}")
                }
                if(pn_token.length > 0)
                {
                    query.append("&pn_token=${pn_token}")
                }
                if(pn_type.length > 0)
                {
                    query.append("&pn_type=${pn_type}")
                }

                return query.toString()
            }
            return "license"
        }
    override val method: Int
        get() = Request.Method.GET
}
