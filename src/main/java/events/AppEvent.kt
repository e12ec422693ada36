/*
 * An ad event posted through AdCallbacks. Kind 25, posted once an interstitial was shown (its
 * cached ad is then cleared): load the next interstitial.
 */
package events

import ads.AdCallbacks

class AppEvent(private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 25) AdCallbacks.loadAdMobInterstitial(null)
    }
}
