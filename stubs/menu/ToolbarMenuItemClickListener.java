// Stand-in for appcompat's Toolbar menu-item listener (renamed, not served here): the toolbar it serves.
package menu;

public class ToolbarMenuItemClickListener implements menu.OnMenuItemClickListener {
    public Object toolbar;
}
