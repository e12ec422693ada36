// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl30 (renamed, not served here): the view and platform controller.
package cccpvc;

public class ccpvpp_2 {
    public android.view.View ccpcv;
    public android.view.WindowInsetsController cppccvv;
    public ccpvpp_2(android.view.View view) { this.ccpcv = view; }
}
