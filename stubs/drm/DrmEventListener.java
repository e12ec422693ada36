// Stand-in for a renamed library internal (not served here).
package drm;

public interface DrmEventListener {
    void onDrmSessionManagerError(Object... args);
}
