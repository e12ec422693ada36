// Stand-in for a renamed library internal (not served here): the members its code calls.
package drm;

public class DrmEventTarget {
    public int windowIndex;
    public Object periodId;
}
