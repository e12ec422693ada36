// Stand-in for a renamed library internal (not served here): a result that is completed later.
package transforms;

public class PendingResult {
}
