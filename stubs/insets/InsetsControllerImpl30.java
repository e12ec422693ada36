// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl30 (renamed, not served here): the view and platform controller.
package insets;

public class InsetsControllerImpl30 {
    public android.view.View view;
    public android.view.WindowInsetsController insetsController;
    public InsetsControllerImpl30(android.view.View view) { this.view = view; }
}
