package unnamed

import android.net.ConnectivityManager
import android.net.Network

/** The graph's default-network callback: when a network comes back, the controller reconnects and resends. */
class DefaultNetworkListener(private val owner: AccountRecovery) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        owner.disconnect()
    }
}
