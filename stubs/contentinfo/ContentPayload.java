// Stand-in for androidx.core's ContentInfoCompat (renamed, not served here): wraps the platform content info.
package contentinfo;

public class ContentPayload {
    public contentinfo.PlatformContentInfo compat;
    public ContentPayload(contentinfo.PlatformContentInfo compat) { this.compat = compat; }
}
