// Stand-in for a renamed library value (not served here): the two parts it was made from.
package supplier;

public class CombinedValue {
    public CombinedValue(Object... args) {
    }
}
