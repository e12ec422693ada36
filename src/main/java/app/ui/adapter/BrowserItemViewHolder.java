/*
 * Holds an item view plus a PresetVideoBinding binding, which stays null until a caller assigns
 * it.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.cccppvccvc_2;

import itembindings.PresetVideoBinding;

public final class BrowserItemViewHolder extends cccppvccvc_2 {

    public PresetVideoBinding binding;
    public BrowserItemViewHolder(View itemView) {
        super(itemView);
    }
}
