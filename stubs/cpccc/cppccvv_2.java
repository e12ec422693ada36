// Stand-in for media3's AudioAttributes.Api29 (renamed, not served here): sets the allowed capture policy.
package cpccc;

public class cppccvv_2 {
    public static void pcpp(android.media.AudioAttributes.Builder builder, int policy) { playback.CapturePolicyCompat.apply(builder, policy); }
}
