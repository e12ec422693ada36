/*
 * Holds an item view plus a FolderItemBinding binding, which stays null until a caller assigns it.
 */
package app.ui.adapter;

import android.view.View;

import holders.RowViewHolder;

import bindings.FolderItemBinding;

public final class AudioFolderViewHolder extends RowViewHolder {

    public FolderItemBinding binding;

    public AudioFolderViewHolder(View itemView) {
        super(itemView);
    }
}
