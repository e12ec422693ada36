// Stand-in for the BidMachine ad SDK (not served here): a start-up task for a context; the stand-in has nothing to start.
package io.bidmachine;

import android.content.Context;

public final class ContextStartupTask {
    public static void run(Context context) {
    }
}
