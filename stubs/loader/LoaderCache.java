// Stand-in for Glide's ModelCache (renamed, not served here): its size.
package loader;

public class LoaderCache {
    public long size;
    public LoaderCache(long size) { this.size = size; }
}
