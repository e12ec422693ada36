// View binding of layout/title_bar.xml (back_layout, title_text), bound onto an included title bar.
package titlebar;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvanix.useful.video.R;

public final class TitleBarBinding {

    private final RelativeLayout rootView;

    public final RelativeLayout backLayout;

    public final TextView titleText;

    private TitleBarBinding(RelativeLayout rootView, RelativeLayout backLayout, TextView titleText) {
        this.rootView = rootView;
        this.backLayout = backLayout;
        this.titleText = titleText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /** Binds the root of an included title_bar (the include's own id names it in the parent layout). */
    public static TitleBarBinding bind(View rootView) {
        RelativeLayout backLayout = rootView.findViewById(R.id.back_layout);
        if (backLayout == null) {
            throw missing(rootView, R.id.back_layout);
        }
        TextView titleText = rootView.findViewById(R.id.title_text);
        if (titleText == null) {
            throw missing(rootView, R.id.title_text);
        }
        return new TitleBarBinding((RelativeLayout) rootView, backLayout, titleText);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
