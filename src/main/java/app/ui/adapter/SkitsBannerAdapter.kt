/*
 * Feeds a banner widget with album pages. onCreateHolder inflates one banner layout per page and
 * stores its image view in a BannerItemBinding on the holder. onBindView then loads each entry's
 * dvwkoyw value into that image with Glide. The album list, which may be null, goes straight to
 * the BannerAdapter base class.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import bannerbinding.BannerItemBinding
import billing.skudetails.ViewFinder
import com.bumptech.glide.Glide
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.ServerSkitsAlbumModel
import com.youth.banner.adapter.BannerAdapter

class SkitsBannerAdapter(albums: List<ServerSkitsAlbumModel.Album>?) :
    BannerAdapter<ServerSkitsAlbumModel.Album, BannerViewHolder>(albums) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.video_lat_adapter_banner, parent, false)
        // banner_img must exist in the layout. If the lookup returns null, the adapter throws with
        // the id's resource name instead of building a holder with no image.
        val bannerImg = ViewFinder.findChildViewById(R.id.banner_img, view) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.banner_img)
            )
        // The layout root has to be a RelativeLayout, or this cast throws ClassCastException.
        val root = view as RelativeLayout
        val binding = BannerItemBinding()
        binding.bannerImg = bannerImg
        val viewHolder = BannerViewHolder(root)
        viewHolder.binding = binding
        return viewHolder
    }

    override fun onBindView(
        holder: BannerViewHolder?,
        data: ServerSkitsAlbumModel.Album?,
        position: Int,
        size: Int
    ) {
        // A null holder skips the load. A null entry still loads, with a null source, so only the
        // placeholder is shown.
        holder?.itemView?.let {
            Glide.with(it)
                .load(data?.dvwkoyw)
                .placeholder(R.mipmap.ic_skits_banner_default)
                .into(holder.binding.bannerImg)
        }
    }

}
