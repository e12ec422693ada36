// Stand-in for a renamed library internal (not served here): the target object it holds.
package handlers;

public class TargetHolder {
    public Object target;
}
