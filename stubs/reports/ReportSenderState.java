// Stand-in for a renamed library internal (not served here): the members its code calls.
package reports;

public class ReportSenderState {
}
