// Stand-in for appcompat's Toolbar as the merged code sees it (its fields are private there): its menu host and menu view.
package menu;

public class Toolbar {
    public menu.Toolbar.MenuHost menuHost;
    public menu.ActionMenuView menuView;
    public static class MenuHost {
        public java.util.concurrent.CopyOnWriteArrayList<Object> menuProviders = new java.util.concurrent.CopyOnWriteArrayList<>();
        public boolean onMenuItemSelected(android.view.MenuItem item) { return false; }
    }
}
