// Stand-in for a renamed library internal (not served here): the members its code calls.
package events;

public class ReportTask {
    public ReportTask(Object... args) {
    }
}
