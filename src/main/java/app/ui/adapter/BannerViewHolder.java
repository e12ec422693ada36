/*
 * Holds an item view plus a BannerItemBinding binding, which stays null until a caller assigns it.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.cccppvccvc_2;

import bannerbinding.BannerItemBinding;

public final class BannerViewHolder extends cccppvccvc_2 {
    public BannerItemBinding binding;

    public BannerViewHolder(View itemView) {
        super(itemView);
    }
}
