// Stand-in for a renamed library internal (not served here): the members its code calls.
package handlers;

public class ReportSenderHolder {
    public Object target;
}
