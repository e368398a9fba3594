package standin.vpn

import android.os.Handler
import android.os.Looper

/**
 * Stand-in for the device's VPN tunnel: the VPN provider's connection library and the system
 * VpnService it runs, which need a device. It steps through the tunnel's states on the main
 * thread and tells its listeners each change; it carries no traffic.
 */
object VpnTunnel {
    enum class State { DISCONNECTED, CONNECTING, CONNECTED, DISCONNECTING }

    var state = State.DISCONNECTED
        private set

    /** The host the tunnel is connected, or connecting, to. */
    var host: String? = null
        private set

    private val listeners = mutableListOf<(State) -> Unit>()

    fun addListener(listener: (State) -> Unit) = listeners.add(listener)

    fun removeListener(listener: (State) -> Unit) = listeners.remove(listener)

    fun connect(host: String) {
        if (state != State.DISCONNECTED) return
        this.host = host
        move(State.CONNECTING)
        Handler(Looper.getMainLooper()).post { if (state == State.CONNECTING) move(State.CONNECTED) }
    }

    fun disconnect() {
        if (state == State.DISCONNECTED || state == State.DISCONNECTING) return
        move(State.DISCONNECTING)
        Handler(Looper.getMainLooper()).post {
            host = null
            move(State.DISCONNECTED)
        }
    }

    private fun move(next: State) {
        state = next
        listeners.toList().forEach { it(next) }
    }
}
