// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory (renamed, not served here).
package loader;

public interface AssetFetcherFactory {
    com.bumptech.glide.load.data.DataFetcher createAssetDataFetcher(android.content.res.AssetManager assetManager, String path);
}
