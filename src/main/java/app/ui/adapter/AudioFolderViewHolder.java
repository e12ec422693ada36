/*
 * Holds an item view plus a ReportSender binding, which stays null until a caller assigns it.
 */
package app.ui.adapter;

import android.view.View;

import holders.RowViewHolder;

import recordbinding.ReportSender;

public final class AudioFolderViewHolder extends RowViewHolder {

    public ReportSender binding;

    public AudioFolderViewHolder(View itemView) {
        super(itemView);
    }
}
