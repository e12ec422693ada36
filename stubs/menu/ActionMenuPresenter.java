// Stand-in for appcompat's ActionMenuPresenter as the merged code sees it (package-private there).
package menu;

public class ActionMenuPresenter {
    public boolean isOverflowMenuShowing() {
        return false;
    }
}
