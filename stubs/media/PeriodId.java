// Stand-in for a renamed library internal (not served here).
package media;

public class PeriodId {
}
