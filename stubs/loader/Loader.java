// Stand-in for Glide's ModelLoader (renamed, not served here).
package loader;

public interface Loader {
}
