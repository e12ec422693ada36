/*
 * Holds an item view plus a FourViewBinding, which stays null until a caller assigns it.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.cccppvccvc_2;

import bindings.FourViewBinding;

public final class MessageViewHolder extends cccppvccvc_2 {

    public FourViewBinding binding;

    public MessageViewHolder(View itemView) {
        super(itemView);
    }
}
