// Stand-in for a renamed library internal (not served here).
package drm;

public class DrmEventTarget {
    public int windowIndex;
    public Object periodId;
}
