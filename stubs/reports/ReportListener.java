// Stand-in for a renamed library internal (not served here).
package reports;

public interface ReportListener {
    Object apply(Object source);
}
