// Stand-in for a renamed library internal (not served here): the second part of a combined value.
package supplier;

public class SecondPart {
}
