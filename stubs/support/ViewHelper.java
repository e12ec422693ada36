// Stand-in for androidx.core's ViewCompat helpers (renamed, not served here): the view animators.
package support;

public class ViewHelper {
    public static java.util.WeakHashMap<Object, Object> animatorMap = new java.util.WeakHashMap<>();
}
