// Stand-in for Glide's MultiModelLoaderFactory (renamed, not served here): loaders by model and data class.
package loader;

public class LoaderRegistry {
    public java.util.Map<String, loader.Loader> loaders = new java.util.HashMap<>();
    public loader.Loader build(Class<?> model, Class<?> data) { return loaders.get(model.getName() + "->" + data.getName()); }
}
