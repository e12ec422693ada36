// Stand-in for a renamed library internal (not served here): the first part of a combined value.
package supplier;

public class FirstPart {
}
