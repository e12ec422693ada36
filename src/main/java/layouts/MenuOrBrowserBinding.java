// Screen bindings built by hand from looked-up views: kind 12 = layout/video_lat_menu.xml (VideoMenuActivity), kind 11 = layout/video_lat_browser.xml (VideoBrowserActivity).
package layouts;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import emptyview.EmptyViewBinding;
import titlebar.TitleBarBinding;

/**
 * One holder serves both screens, and the constructor that built it decides which half of the
 * fields is set. Callers should read only the fields of the screen that kind names and treat the
 * other half as null.
 */
public final class MenuOrBrowserBinding {

    /**
     * root and adFrame are the only views that both constructors fill.
     */
    public final RelativeLayout root;

    public final FrameLayout adFrame;

    // Settings screen (kind 12); null on the browser screen.
    public final RelativeLayout privacyLayout;
    public final RelativeLayout termsLayout;
    public final RelativeLayout versionLayout;
    public final TitleBarBinding titleBar;
    public final RelativeLayout wallPaperLayout;

    // Browser screen (kind 11); null on the settings screen.
    public final EditText browserEdit;
    public final RecyclerView recyclerView;
    public final EmptyViewBinding emptyView;
    public final TextView startSearch;
    public final RelativeLayout titleBack;

    /**
     * Kept as given and never checked against the constructor used, so it is only the caller's
     * record of which field set is filled.
     */
    public final int kind;

    /**
     * Settings constructor: it fills the settings views and the title bar and nulls every browser
     * view.
     */
    public MenuOrBrowserBinding(RelativeLayout root, FrameLayout adFrame, RelativeLayout privacyLayout,
            RelativeLayout termsLayout, RelativeLayout versionLayout, TitleBarBinding titleBar,
            RelativeLayout wallPaperLayout, int kind) {
        this.root = root;
        this.adFrame = adFrame;
        this.privacyLayout = privacyLayout;
        this.termsLayout = termsLayout;
        this.versionLayout = versionLayout;
        this.titleBar = titleBar;
        this.wallPaperLayout = wallPaperLayout;
        // Set to null explicitly because a final field must be assigned in every constructor.
        this.browserEdit = null;
        this.recyclerView = null;
        this.emptyView = null;
        this.startSearch = null;
        this.titleBack = null;
        this.kind = kind;
    }

    /**
     * Browser constructor: the mirror of the one above, filling the browser views and nulling the
     * settings views and titleBar.
     */
    public MenuOrBrowserBinding(RelativeLayout root, FrameLayout adFrame, EditText browserEdit,
            RecyclerView recyclerView, EmptyViewBinding emptyView, TextView startSearch,
            RelativeLayout titleBack, int kind) {
        this.root = root;
        this.adFrame = adFrame;
        this.privacyLayout = null;
        this.termsLayout = null;
        this.versionLayout = null;
        this.titleBar = null;
        this.wallPaperLayout = null;
        this.browserEdit = browserEdit;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.startSearch = startSearch;
        this.titleBack = titleBack;
        this.kind = kind;
    }
}
