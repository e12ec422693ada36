// Stand-in for appcompat's ActionMenuView.OnMenuItemClickListener (renamed, not served here).
package cpcccc;

public interface cppccvcccc_2 {
}
