/*
 * Holds an Int and a list of ad entries, each carrying strings, Ints and a Long, plus an
 * isOccupied flag that starts false.
 */
package com.ralvanix.video.model

import java.io.Serializable

class ServerAdConfig : Serializable {
    var dzsenuyqnh = 0
    var dffbyjzvked: List<ServerAdContent>? = null

    class ServerAdContent : Serializable {
        var fztzjbkto: String? = null
        var hgyozaqpzbp: String? = null
        var hjxhjf = 0
        var mtilccp: Long = 0
        var mwpnvzjhdfel: String? = null
        var wqdprft: String? = null
        var xmsxbeirgybc = 0
        var zlqlqhlkeai: String? = null
        var isOccupied = false

        // Plain names the readers use, each on the one declared field its type and uses fit (same-typed fields assigned in declaration order).
        val contentId: Long get() = mtilccp
        val adCode: Long get() = mtilccp
        val adUnitId: String? get() = fztzjbkto
        val adImage: String? get() = hgyozaqpzbp
        val adLink: String? get() = mwpnvzjhdfel
        val format: String? get() = wqdprft
        val status: String? get() = zlqlqhlkeai
        val showLimit: Int get() = hjxhjf
        val clickLimit: Int get() = xmsxbeirgybc
    }
}
