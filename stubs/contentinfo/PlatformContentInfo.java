// Stand-in for androidx.core's ContentInfoCompat.Compat31Impl (renamed, not served here): holds the platform content info.
package contentinfo;

public class PlatformContentInfo {
    public android.view.ContentInfo wrapped;
    public PlatformContentInfo(android.view.ContentInfo wrapped) { this.wrapped = wrapped; }
}
