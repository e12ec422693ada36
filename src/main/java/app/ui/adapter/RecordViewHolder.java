/*
 * Holds an item view plus a RecordItemBinding binding, which stays null until a caller assigns it.
 */
package app.ui.adapter;

import android.view.View;

import holders.RowViewHolder;

import recordbinding.RecordItemBinding;

public final class RecordViewHolder extends RowViewHolder {

    public RecordItemBinding binding;

    public RecordViewHolder(View itemView) {
        super(itemView);
    }
}
