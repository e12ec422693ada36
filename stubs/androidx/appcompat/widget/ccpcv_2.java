// Stand-in for appcompat's ActionMenuPresenter as the merged code names it (not served under this name).
package androidx.appcompat.widget;

public class ccpcv_2 {
    public boolean cvcpcccpc() {
        return false;
    }
}
