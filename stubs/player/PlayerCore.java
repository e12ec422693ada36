// Stand-in for a renamed library internal (not served here).
package player;

public class PlayerCore {
    public Object videoFormat;
    public analytics.PlayerEventCollector eventCollector;
    public Object currentTimeline(Object... args) {
        return null;
    }
}
