// Stand-in for Glide's AssetUriLoader / ResourceLoader (renamed, not served here): what it loads from.
package loader;

public class AssetResourceLoader implements loader.Loader {
    public Object source;
    public Object delegate;
    public AssetResourceLoader(int kind, android.content.res.AssetManager assetManager, Object factory) { this.source = assetManager; this.delegate = factory; }
    public AssetResourceLoader(android.content.res.Resources resources, loader.Loader uriLoader) { this.source = resources; this.delegate = uriLoader; }
}
