// Binding of layout/video_lat_browser_view.xml (VideoBrowserViewActivity), built by the activity from its looked-up views.
package screens;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Immutable and built by hand, so each field is exactly what the activity looked up and passed in.
 */
public final class VideoBrowserViewBinding {

    public final RelativeLayout root;

    public final FrameLayout adFrame;

    public final EditText browserEdit;

    public final WebView webView;

    public final TextView refresh;

    public final RelativeLayout titleBack;

    /**
     * Stored as passed; no check ties it to the layout.
     */
    public final int kind;

    /**
     * The WebView and the address field are held together, so the activity can show the typed
     * browserEdit text in webView, and refresh and titleBack act on the same screen.
     */
    public VideoBrowserViewBinding(RelativeLayout root, FrameLayout adFrame, EditText browserEdit,
            WebView webView, TextView refresh, RelativeLayout titleBack, int kind) {
        this.root = root;
        this.adFrame = adFrame;
        this.browserEdit = browserEdit;
        this.webView = webView;
        this.refresh = refresh;
        this.titleBack = titleBack;
        this.kind = kind;
    }
}
