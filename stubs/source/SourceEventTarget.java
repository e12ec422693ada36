// Stand-in for a renamed library internal (not served here): the members its code calls.
package source;

public class SourceEventTarget {
    public int windowIndex;
    public Object periodKey;
}
