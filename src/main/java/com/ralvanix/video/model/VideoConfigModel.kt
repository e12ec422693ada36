/*
 * Holds an Int and a holder of strings, Ints and a list of parameter entries, each a pair of
 * nullable strings.
 */
package com.ralvanix.video.model

import java.io.Serializable

class VideoConfigModel : Serializable {

    var eowqdtlpj: Int = 0
    var kjnimylubrr: Config? = null

    class Config : Serializable {
        var ihsakegkiuwe: String? = null
        var jjwpkuvaebpnv: String? = null
        var afrsxdlfn = 0
        var dfznkqcbgztnj = 0
        var fzlkqxnuafro: List<VideoConfigModelParams>? = null
        var lrtcnyr = 0

        // Plain names the ad gate reads: the comma-separated country list (read as such in
        // VideoMainBottomActivity) and the two remaining Int fields as the daily show and click totals.
        val blockedCountries: String? get() = jjwpkuvaebpnv
        val showLimit: Int get() = afrsxdlfn
        val clickLimit: Int get() = lrtcnyr
    }

    class VideoConfigModelParams {
        var dtwnbtlhlqhc: String? = null
        var dvlvveixmfgjb: String? = null

        // The value is read as dvlvveixmfgjb everywhere, so the other string is the key.
        val key: String? get() = dtwnbtlhlqhc
    }
}
