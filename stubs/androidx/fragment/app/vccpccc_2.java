// Stand-in for the fragment library's menu provider (renamed, not served here): the host it prepares menus for.
package androidx.fragment.app;

public class vccpccc_2 implements cccpvc.ccpvcp_2 {
    public androidx.fragment.app.vccpccc_2.Host pcpp;
    public interface Host {
        void ccccvvccvc(pcccccvcc.vppcpcvvc_2 menu);
    }
}
