/*
 * Checks that TaggedDispatcher marks video tracks as within the maximum constraints up to the
 * smallest one that fills a fixed viewport, and marks larger ones as outside it.
 */
package io.bidmachine

import org.junit.Assert.assertEquals
import org.junit.Test
import videotracks.TrackGroup
import videotracks.TrackSelectorParameters
import videotracks.VideoTrackInfo

class TaggedDispatcherTrackTest {
    private fun track(w: Int, h: Int) = TrackGroup.Track().apply { width = w; height = h }

    @Test
    fun viewportLimitKeepsTracksUpToTheSmallestThatFillsIt() {
        val viewport = TrackSelectorParameters().apply { viewportWidth = 1920; viewportHeight = 1080; viewportOrientationMayChange = false }
        val group = TrackGroup().apply {
            formats = arrayOf(track(1280, 720), track(3840, 2160), track(7680, 4320))
            length = formats.size
        }
        val infos = TaggedDispatcher(27, viewport, intArrayOf(0, 0)).create(0, group, intArrayOf(4, 4, 4))
        // For a 1920x1080 viewport, 1280x720 falls below it, 3840x2160 is the smallest track that
        // covers it, and 7680x4320 goes past it.
        assertEquals(listOf(true, true, false), infos.map { (it as VideoTrackInfo).isWithinMaxConstraints })
    }
}
