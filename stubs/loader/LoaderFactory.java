// Stand-in for Glide's ModelLoaderFactory (renamed, not served here).
package loader;

public interface LoaderFactory {
    loader.Loader buildModelLoader(loader.LoaderRegistry registry);
}
