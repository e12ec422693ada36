/*
 * Holds an item view plus a FolderItemBinding binding, which stays null until a caller assigns it.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.cccppvccvc_2;

import bindings.FolderItemBinding;

public final class VideoFolderViewHolder extends cccppvccvc_2 {

    public FolderItemBinding binding;

    public VideoFolderViewHolder(View itemView) {
        super(itemView);
    }
}
