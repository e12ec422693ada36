// Stand-in for androidx.core's AccessibilityViewCommand.CommandArguments (renamed, not served here).
package accessibility;

public class ViewCommandArguments {
}
