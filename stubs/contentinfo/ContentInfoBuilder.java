// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat (renamed, not served here).
package contentinfo;

public interface ContentInfoBuilder {
    contentinfo.ContentPayload build();
    void setLinkUri(android.net.Uri uri);
    void setFlags(int flags);
    void setExtras(android.os.Bundle extras);
}
