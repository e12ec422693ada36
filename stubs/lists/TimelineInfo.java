// Stand-in for a renamed library internal (not served here): the members its code calls.
package lists;

public class TimelineInfo {
}
