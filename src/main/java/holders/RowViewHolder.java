/*
 * Base of the app's list-row holders: a RecyclerView.ViewHolder over the row's item view.
 */
package holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RowViewHolder extends RecyclerView.ViewHolder {
    public RowViewHolder(View itemView) {
        super(itemView);
    }
}
