// Stand-in for the BidMachine ad SDK (not served here): a database open-helper factory, the configuration it takes (context, name, callback, two flags) and the helper it gives.
package io.bidmachine;

import android.content.Context;

public final class cccvppppc {
    public interface ccpcv_2 {
        cppccvv_2 pcpp(pcpp_2 configuration);
    }

    public interface cppccvv_2 {
    }

    public static final class pcpp_2 {
        public final Context context;
        public final Object ppvpp;
        public final Object pccccvcc;
        public final boolean useNoBackupDirectory;
        public final boolean allowDataLossOnRecovery;

        public pcpp_2(Context context, String name, cccvcvccc.pcpp_2 callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
            this.context = context;
            this.ppvpp = name;
            this.pccccvcc = callback;
            this.useNoBackupDirectory = useNoBackupDirectory;
            this.allowDataLossOnRecovery = allowDataLossOnRecovery;
        }
    }
}
