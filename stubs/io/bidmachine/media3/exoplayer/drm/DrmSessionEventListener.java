// Stand-in for BidMachine's renamed copy of media3 (not served; androidx.media3's drmKeysLoaded takes an argument): DRM events, passed on to the listeners added.
package io.bidmachine.media3.exoplayer.drm;

import java.util.concurrent.CopyOnWriteArrayList;

public interface DrmSessionEventListener {
    void onDrmKeysLoaded();

    void onDrmKeysRestored();

    void onDrmKeysRemoved();

    final class EventDispatcher {
        public final CopyOnWriteArrayList<DrmSessionEventListener> listeners = new CopyOnWriteArrayList<>();

        public void drmKeysLoaded() {
            for (DrmSessionEventListener l : listeners) l.onDrmKeysLoaded();
        }

        public void drmKeysRestored() {
            for (DrmSessionEventListener l : listeners) l.onDrmKeysRestored();
        }

        public void drmKeysRemoved() {
            for (DrmSessionEventListener l : listeners) l.onDrmKeysRemoved();
        }

        public static void drmSessionManagerError(EventDispatcher dispatcher, DrmSessionEventListener listener, Exception error) {
        }
    }
}
