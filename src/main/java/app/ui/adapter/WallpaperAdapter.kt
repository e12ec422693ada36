/*
 * Shows ServerVideoModel.Video entries as wallpaper images of varying height. onCreateViewHolder
 * inflates the item layout, requires waller_paper_image, and wraps it with the root in a
 * WallpaperItemBinding on a WallpaperViewHolder. onBindViewHolder resizes the image to half the
 * screen width and a random height. It then loads the item's image into it with Glide and sets an
 * ItemClickListener on the root with the adapter and the item.
 */
package app.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import bindings.WallpaperItemBinding
import com.bumptech.glide.Glide
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.ServerVideoModel
import com.google.android.material.imageview.ShapeableImageView
import listeners.ItemClickListener
import billing.skudetails.ViewFinder

class WallpaperAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var items: List<ServerVideoModel.Video>? = null

    @JvmField
    var activity: Activity? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.video_lat_adapter_waller_paper, parent, false)
        val wallpaperImage = ViewFinder.findChildViewById(R.id.waller_paper_image, view) as ShapeableImageView?
        if (wallpaperImage == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.waller_paper_image)
            )
        }
        val layout = view as RelativeLayout
        val binding = WallpaperItemBinding(28, layout, wallpaperImage)
        return WallpaperViewHolder(layout).also { it.binding = binding }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as WallpaperViewHolder).apply {
            val wallpaper = items?.get(position)

            val params = binding.wallpaperImage.layoutParams
            // The height is drawn anew on every bind, uniformly from 300 up to but not including
            // 500 pixels. For example, a random value of 0.5 gives 0.5 × 200 + 300 = 400.
            params.height = (Math.random() * (500 - 300) + 300).toInt()

            // The image view's context must be an Activity for this cast to succeed. The width is
            // half the display width in pixels, for example 540 on a display 1080 pixels wide.
            val display = (binding.wallpaperImage.context as Activity).windowManager.defaultDisplay
            val width = display.width / 2
            params.width = width
            val image = binding.wallpaperImage
            image.layoutParams = params



            val context = AppContextHolder.getContext()
            Glide.with(context).load(wallpaper?.yhgphggeo)
                .placeholder(R.mipmap.ic_waller_default)
                .into(image)

            binding.root.setOnClickListener(ItemClickListener(11, this@WallpaperAdapter, wallpaper))
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
