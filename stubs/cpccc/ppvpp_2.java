// Stand-in for media3's AudioAttributes.Api32 (renamed, not served here): sets the spatialization behavior.
package cpccc;

public class ppvpp_2 {
    public static void pcpp(android.media.AudioAttributes.Builder builder, int behavior) { playback.SpatializationCompat.apply(builder, behavior); }
}
