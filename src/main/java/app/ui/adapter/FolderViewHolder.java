/*
 * Holds an item view plus a BrowserAdapter binding, which stays null until a caller assigns it.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.cccppvccvc_2;

import browser.BrowserAdapter;

public final class FolderViewHolder extends cccppvccvc_2 {
    public BrowserAdapter binding;

    public FolderViewHolder(View itemView) {
        super(itemView);
    }
}
