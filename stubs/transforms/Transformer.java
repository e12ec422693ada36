// Stand-in for a renamed library internal (not served here): turns a value into another.
package transforms;

public interface Transformer {
    Object apply(Object source);
}
