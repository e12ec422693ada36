/*
 * Adds a ConnectivityManager extension that registers the given callback for changes to the
 * default network.
 */
package app.network

import android.net.ConnectivityManager
import androidx.annotation.DoNotInline

@DoNotInline
fun ConnectivityManager.registerDefaultCallback(
    networkCallback: ConnectivityManager.NetworkCallback
) {
    registerDefaultNetworkCallback(networkCallback)
}
