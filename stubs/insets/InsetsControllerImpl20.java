// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl20 (renamed, not served here): the view.
package insets;

public class InsetsControllerImpl20 {
    public android.view.View view;
    public InsetsControllerImpl20(android.view.View view) { this.view = view; }
}
