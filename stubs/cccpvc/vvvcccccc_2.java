// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl20 (renamed, not served here): the view.
package cccpvc;

public class vvvcccccc_2 {
    public android.view.View view;
    public vvvcccccc_2(android.view.View view) { this.view = view; }
}
