/*
 * Builds the query path for a GET request whose reply is read as GetRegionResponse. Each non-empty
 * string argument becomes a query parameter, and region_ip does only when it is true. If none of
 * them apply, the plain "regions" path is returned.
 */
package com.av.avapplication.brariliaVpn

import com.android.volley.Request

class GetRegionsRequest(val type: String, val lang: String, val region_ip: Boolean, val device_id: String) : IVpnAPIRequest<GetRegionResponse> {

    /**
     * method is always GET, so this path builds the query form.
     */
    override val endpoint : String
    get() {
        // a POST takes no query parameters
        if(method != Request.Method.POST)
        {
            val query = StringBuilder("regions?")
            // With device_id "d1", type "free", region_ip true and lang "", the result is
            // "regions?device_id=d1&type=free&region_ip=true".
            if(device_id.length > 0)
            {
                query.append("device_id=${device_id}")
            }
            if(type.length > 0)
            {
                query.append("&type=${type}")
            }
            if(region_ip)
            {
                query.append("&region_ip=$region_ip")
            }
            if(lang.length > 0)
            {
                query.append("&lang=${lang}")
            }

            var endpoint = query.toString()

            // If every argument is empty or false, nothing was appended, so the trailing "?" is
            // dropped.
            if(endpoint.equals("regions?"))
            {
                endpoint = "regions"
            }

            return endpoint
        }
        return "regions"
    }
    override val method: Int
        get() = Request.Method.GET
}
