// Stand-in for appcompat's ActionMenuView.OnMenuItemClickListener (renamed, not served here).
package menu;

public interface OnMenuItemClickListener {
}
