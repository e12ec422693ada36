// View binding of layout/empty_view.xml, the empty-state block included under the id empty_view.
package emptyview;

import android.widget.LinearLayout;

public final class EmptyViewBinding {

    public final LinearLayout root;

    /** kind is the layout tag the callers pass (7); the block has no child the code reads. */
    public EmptyViewBinding(LinearLayout root, int kind) {
        this.root = root;
    }
}
