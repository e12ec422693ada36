/*
 * The row menus' "Play": puts the file in the played list (AdState.recentNames), once.
 */
package app.ui.adapter

import app.media.AdState

object V2MediaPlayEngine {
    fun addCurrentToPlayNowId(mediaModel: MediaModel) {
        addOnlyPlayNowId(mediaModel)
    }

    fun addOnlyPlayNowId(mediaModel: MediaModel) {
        if (!AdState.recentNames.contains(mediaModel.fileName)) {
            AdState.recentNames.add(mediaModel.fileName)
        }
    }
}
