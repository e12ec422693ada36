// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat (renamed, not served here).
package cccccccv;

public interface ccpvcp_2 {
    cccpvc.cppcvccvp_2 build();
    void ccpcv(android.net.Uri uri);
    void pccpv(int flags);
    void setExtras(android.os.Bundle extras);
}
