// Stand-in for a renamed library internal (not served here): a result completed with the transform of another.
package transforms;

public class TransformedResult {
}
