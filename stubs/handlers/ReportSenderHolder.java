// Stand-in for a renamed library internal (not served here).
package handlers;

public class ReportSenderHolder {
    public Object target;
}
