// Stand-in for a renamed library internal (not served here).
package reports;

public class ReportSenderState {
}
