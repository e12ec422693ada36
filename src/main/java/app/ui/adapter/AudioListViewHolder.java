/*
 * Holds an item view plus a FourViewBinding binding, which stays null until a caller assigns it.
 */
package app.ui.adapter;

import android.view.View;

import holders.RowViewHolder;

import bindings.FourViewBinding;

public final class AudioListViewHolder extends RowViewHolder {

    public FourViewBinding binding;

    public AudioListViewHolder(View itemView) {
        super(itemView);
    }
}
