// Stand-in for appcompat's MenuBuilder.Callback (renamed, not served here).
package pcccccvcc;

public interface pccpv_2 {
    boolean cccc(pcccccvcc.vppcpcvvc_2 menu, android.view.MenuItem item);
    void pccccvcc(pcccccvcc.vppcpcvvc_2 menu);
}
