// Stand-in for a renamed library internal (not served here).
package codec;

public class ReuseEvaluation {
}
