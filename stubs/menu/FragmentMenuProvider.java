// Stand-in for the fragment library's menu provider (renamed, not served here): the host it prepares menus for.
package menu;

public class FragmentMenuProvider implements menu.MenuProvider {
    public menu.FragmentMenuProvider.Host host;
    public interface Host {
        void onPrepareMenu(androidx.appcompat.view.menu.MenuBuilder menu);
    }
}
