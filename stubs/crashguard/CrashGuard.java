// Stand-in for the analytics SDK's crash shield (renamed here and served nowhere): an object or class whose call threw is flagged, logged, and skipped from then on.
package crashguard;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashGuard {
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private CrashGuard() {
    }

    public static boolean isObjectCrashing(Object o) {
        return crashing.contains(o) || crashing.contains(o.getClass());
    }

    public static void handleThrowable(Object o, Throwable t) {
        crashing.add(o);
        Log.w("CrashGuard", "disabled after a failure: " + o, t);
    }
}
