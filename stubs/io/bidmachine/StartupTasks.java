// Stand-in for the BidMachine ad SDK (not served here): start-up tasks for a context; the stand-in has nothing to start.
package io.bidmachine;

import android.content.Context;

public final class StartupTasks {
    public static void runFirst(Context context) {
    }

    public static void runSecond(Context context) {
    }
}
