// Stand-in for media3's AudioAttributes.Api29 (renamed): sets the allowed capture policy.
package playback;

import android.media.AudioAttributes;

public final class CapturePolicyCompat {
    private CapturePolicyCompat() {
    }

    public static void apply(AudioAttributes.Builder builder, int allowedCapturePolicy) {
        builder.setAllowedCapturePolicy(allowedCapturePolicy);
    }
}
