// Stand-in for a renamed library source holder (not served here): its two parts.
package supplier;

public class SourceParts {
    public Object first;
    public Object second;
}
