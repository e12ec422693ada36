// Stand-in for a renamed library internal (not served here): the members its code calls.
package player;

public class PlayerCore {
    public Object videoFormat;
    public analytics.PlayerEventCollector eventCollector;
    public Object currentTimeline(Object... args) {
        return null;
    }
}
