// Stand-in for a renamed library internal (not served here).
package source;

public class PeriodKey {
}
