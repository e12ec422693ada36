/*
 * The request to load the next native ad for the placement shown last.
 */
package requests

import ads.AdLoader
import ads.NativeAdPreloader

class PreloadRequest(private val kind: Int) : Runnable {
    override fun run() {
        AdLoader.loadNative(NativeAdPreloader.latestId)
    }
}
