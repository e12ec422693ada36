// Stand-in for a renamed library internal (not served here).
package events;

public class TypedEvent {
}
