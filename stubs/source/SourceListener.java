// Stand-in for a renamed library internal (not served here).
package source;

public interface SourceListener {
    void onSourceEvent(Object... args);
}
