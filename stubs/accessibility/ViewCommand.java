// Stand-in for androidx.core's AccessibilityViewCommand (renamed, not served here).
package accessibility;

public interface ViewCommand {
    boolean perform(android.view.View view, accessibility.ViewCommandArguments arguments);
}
