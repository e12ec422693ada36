// Stand-in for a renamed library internal (not served here).
package playback;

public class MetadataHolder {
    public Object collector;
    public androidx.media3.common.Player player;
}
