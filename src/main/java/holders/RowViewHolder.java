/*
 * Base of the app's list-row holders: a RecyclerView.ViewHolder over the row's item view.
 */
package androidx.recyclerview.widget;

import android.view.View;

public abstract class cccppvccvc_2 extends RecyclerView.ViewHolder {
    public cccppvccvc_2(View itemView) {
        super(itemView);
    }
}
