// Stand-in for a renamed library internal (not served here): the event collector it holds.
package playback;

public class CollectorHolder {
    public Object collector;
}
