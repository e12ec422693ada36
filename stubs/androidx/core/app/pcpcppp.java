// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat31Impl calls (renamed, not served here): the platform builder.
package androidx.core.app;

public class pcpcppp {
    public static android.view.ContentInfo.Builder pccpv(android.content.ClipData clip, int source) { return new android.view.ContentInfo.Builder(clip, source); }
    public static void cpppcp(android.view.ContentInfo.Builder builder, android.net.Uri uri) { builder.setLinkUri(uri); }
    public static void vcvpc(android.view.ContentInfo.Builder builder, int flags) { builder.setFlags(flags); }
    public static void cpcvvvcc(android.view.ContentInfo.Builder builder, android.os.Bundle extras) { builder.setExtras(extras); }
}
