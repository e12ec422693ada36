// Stand-in for a renamed library internal (not served here): the members its code calls.
package drm;

public interface DrmEventListener {
    void onDrmSessionManagerError(Object... args);
}
