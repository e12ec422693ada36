/*
 * Holds an item view plus a vppvcccp_2 binding, which stays null until a caller assigns it.
 */
package app.ui.adapter;

import android.view.View;

import holders.RowViewHolder;

import com.google.firebase.messaging.vppvcccp_2;

public final class AudioListViewHolder extends RowViewHolder {

    public vppvcccp_2 binding;

    public AudioListViewHolder(View itemView) {
        super(itemView);
    }
}
