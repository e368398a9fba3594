package com.av.avapplication.brariliaVpn

/**
 * A call to the VPN API whose answer is a T: endpoint is the path with its query, method the
 * Volley request method (0 GET, 1 POST).
 */
interface IVpnAPIRequest<T> {
    val endpoint: String
    val method: Int
}
