// Stand-in for a renamed library internal (not served here).
package lists;

public class TimelineInfo {
}
