/*
 * Holds an item view plus a BannerItemBinding binding, which stays null until a caller assigns it.
 */
package app.ui.adapter;

import android.view.View;

import holders.RowViewHolder;

import bannerbinding.BannerItemBinding;

public final class BannerViewHolder extends RowViewHolder {
    public BannerItemBinding binding;

    public BannerViewHolder(View itemView) {
        super(itemView);
    }
}
