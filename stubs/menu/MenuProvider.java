// Stand-in for androidx.core's MenuProvider (renamed, not served here).
package menu;

public interface MenuProvider {
}
