// Stand-in for the BidMachine ad SDK (not served here): a database open helper made from a context, a name, a callback and two flags; it keeps them.
package io.bidmachine;

import android.content.Context;

public final class ccpccpccp {
    public static final class cpcccpcpvc_2 implements cccvppppc.cppccvv_2 {
        public final Context context;
        public final String name;
        public final cccvcvccc.pcpp_2 callback;
        public final boolean useNoBackupDirectory;
        public final boolean allowDataLossOnRecovery;

        public cpcccpcpvc_2(Context context, String name, cccvcvccc.pcpp_2 callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
            this.context = context;
            this.name = name;
            this.callback = callback;
            this.useNoBackupDirectory = useNoBackupDirectory;
            this.allowDataLossOnRecovery = allowDataLossOnRecovery;
        }
    }
}
