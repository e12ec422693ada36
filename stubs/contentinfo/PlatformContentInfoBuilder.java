// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat31Impl calls (renamed, not served here): the platform builder.
package contentinfo;

/**
 * Creates a platform ContentInfo.Builder and forwards each setter call to it.
 */
public class PlatformContentInfoBuilder {
    public static android.view.ContentInfo.Builder create(android.content.ClipData clip, int source) { return new android.view.ContentInfo.Builder(clip, source); }
    public static void setLinkUri(android.view.ContentInfo.Builder builder, android.net.Uri uri) { builder.setLinkUri(uri); }
    public static void setFlags(android.view.ContentInfo.Builder builder, int flags) { builder.setFlags(flags); }
    public static void setExtras(android.view.ContentInfo.Builder builder, android.os.Bundle extras) { builder.setExtras(extras); }
}
