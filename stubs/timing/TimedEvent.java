// Stand-in for a renamed library internal (not served here).
package timing;

public class TimedEvent {
}
