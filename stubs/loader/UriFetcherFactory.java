// Stand-in for Glide's UriLoader.LocalUriFetcherFactory (renamed, not served here).
package loader;

public interface UriFetcherFactory {
    com.bumptech.glide.load.data.DataFetcher createUriDataFetcher(android.net.Uri uri);
}
