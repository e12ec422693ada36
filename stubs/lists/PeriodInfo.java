// Stand-in for a renamed library internal (not served here).
package lists;

public class PeriodInfo {
    public java.util.List<Object> toPeriodList() {
        return null;
    }
}
