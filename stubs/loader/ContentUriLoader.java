// Stand-in for Glide's UriLoader (renamed, not served here): its fetcher factory.
package loader;

public class ContentUriLoader implements loader.Loader {
    public Object factory;
    public ContentUriLoader(Object factory) { this.factory = factory; }
}
