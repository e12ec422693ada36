// Stand-in for androidx.core's ContentInfoCompat.Compat31Impl (renamed, not served here): holds the platform content info.
package cccccc;

public class ccpcv_2 {
    public android.view.ContentInfo wrapped;
    public ccpcv_2(android.view.ContentInfo wrapped) { this.wrapped = wrapped; }
}
