/*
 * The region check's other branch (the device country is not in the config list), as
 * VideoMainActivity takes it: preload the ads and report the home event.
 */
package region

import ads.AdLoader
import app.video.EventTracker

object UnsupportedRegion {
    @JvmStatic
    fun handle() {
        AdLoader.preload()
        EventTracker.reportDeviceInfo("j82rd9", null)
    }
}
