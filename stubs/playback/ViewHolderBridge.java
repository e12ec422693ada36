// Stand-in for a renamed library internal (not served here).
package playback;

public class ViewHolderBridge {
    public Object collector;
}
