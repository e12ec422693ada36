// Stand-in for appcompat's ActionMenuView as the merged code sees it (its fields are package-private there): its item-click listener and menu callback.
package menu;

public class ActionMenuView {
    public menu.OnMenuItemClickListener onMenuItemClickListener;
    public androidx.appcompat.view.menu.MenuBuilder.Callback menuBuilderCallback;
    public menu.ActionMenuPresenter presenter;
}
