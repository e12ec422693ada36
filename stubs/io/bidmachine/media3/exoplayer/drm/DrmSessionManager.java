// Stand-in for BidMachine's renamed copy of media3 (not served; androidx.media3 lacks these members): a DRM session reference; the static release has no session to free.
package io.bidmachine.media3.exoplayer.drm;

public interface DrmSessionManager {
    interface DrmSessionReference {
        void release();

        static void releaseNone() {
        }
    }
}
