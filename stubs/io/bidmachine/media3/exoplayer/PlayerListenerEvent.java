// Stand-in for BidMachine's renamed copy of media3 (not served; androidx.media3 lacks these members): a player-listener event; the stand-in player has none to send.
package io.bidmachine.media3.exoplayer;

import androidx.media3.common.Player;

public final class PlayerListenerEvent {
    public static void sendTo(Player.Listener listener) {
    }
}
