// Stand-in for the BidMachine ad SDK (not served here): build details for a context; this one gives the application's package name.
package io.bidmachine;

import android.content.Context;

public final class BuildInfo {
    public static Object packageName(Context context) {
        return context.getPackageName();
    }
}
