// Stand-in for a renamed library internal (not served here): a result that is completed later.
package reports;

public class PendingResult {
}
