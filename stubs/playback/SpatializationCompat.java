// Stand-in for media3's AudioAttributes.Api32 (renamed): sets the spatialization behavior.
package playback;

import android.media.AudioAttributes;

public final class SpatializationCompat {
    private SpatializationCompat() {
    }

    public static void apply(AudioAttributes.Builder builder, int spatializationBehavior) {
        builder.setSpatializationBehavior(spatializationBehavior);
    }
}
