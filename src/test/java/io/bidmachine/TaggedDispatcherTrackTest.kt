package io.bidmachine

import org.junit.Assert.assertEquals
import org.junit.Test
import ppcccvvvvc.cvpvcppc
import vcccvv.cppcvccvp_2
import vcccvv.vppcpcvvc_2

class TaggedDispatcherTrackTest {
    private fun track(w: Int, h: Int) = cvpvcppc.Track().apply { pccvpcpcpc = w; vvpvvc = h }

    @Test
    fun viewportLimitKeepsTracksUpToTheSmallestThatFillsIt() {
        val viewport = cppcvccvp_2().apply { pcvc = 1920; ccvp = 1080; pvpccvcpc = false }
        val group = cvpvcppc().apply {
            pccc = arrayOf(track(1280, 720), track(3840, 2160), track(7680, 4320))
            ccvpvv = pccc.size
        }
        val infos = TaggedDispatcher(27, viewport, intArrayOf(0, 0)).cppccvv(0, group, intArrayOf(4, 4, 4))
        assertEquals(listOf(true, true, false), infos.map { (it as vppcpcvvc_2).isWithinMaxConstraints })
    }
}
