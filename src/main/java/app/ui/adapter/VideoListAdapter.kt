/*
 * Lists local videos in a RecyclerView. Each row shows a thumbnail, name, format, duration, size,
 * creation time and the foramtPiex text. Glide loads the thumbnail from the file path,
 * center-cropped, and only when activity is set. A row tap goes to listener.onItemClick (the row
 * popup). The more button opens a VideoMenuPopupWindow whose options open (listener.
 * onItemVideoClick), play, send, show details, rename, delete or toggle the path in
 * ISvideoFavList. Rename, delete and the toggle all end in listener.initViewData so the owner can
 * reload items.
 */
package app.ui.adapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import billing.skudetails.ViewFinder
import com.bumptech.glide.Glide
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.VideoFolderModel
import com.google.android.material.imageview.ShapeableImageView
import videobinding.VideoItemBinding

class VideoListAdapter : RecyclerView.Adapter<VideoItemViewHolder>() {
    var items: List<*>? = null
    var activity: Activity? = null
    var listener: VideoClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.video_lat_adapter_videos, parent, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.start_lat
        // start_lat is only checked for presence and is not kept in the binding.
        if (ViewFinder.findChildViewById(R.id.start_lat, view) != null) {
            missingId = R.id.video_data
            val videoData = ViewFinder.findChildViewById(R.id.video_data, view) as TextView?
            if (videoData != null) {
                missingId = R.id.video_duration
                val videoDuration = ViewFinder.findChildViewById(R.id.video_duration, view) as TextView?
                if (videoDuration != null) {
                    missingId = R.id.video_formate
                    val videoFormate = ViewFinder.findChildViewById(R.id.video_formate, view) as TextView?
                    if (videoFormate != null) {
                        missingId = R.id.video_img
                        val videoImg = ViewFinder.findChildViewById(R.id.video_img, view) as ShapeableImageView?
                        if (videoImg != null) {
                            missingId = R.id.video_more
                            val videoMore = ViewFinder.findChildViewById(R.id.video_more, view) as ImageView?
                            if (videoMore != null) {
                                missingId = R.id.video_name
                                val videoName = ViewFinder.findChildViewById(R.id.video_name, view) as TextView?
                                if (videoName != null) {
                                    missingId = R.id.video_piex
                                    val videoPiex = ViewFinder.findChildViewById(R.id.video_piex, view) as TextView?
                                    if (videoPiex != null) {
                                        missingId = R.id.video_size
                                        val videoSize = ViewFinder.findChildViewById(R.id.video_size, view) as TextView?
                                        if (videoSize != null) {
                                            val root = view as RelativeLayout
                                            // Unlike the constructor-built bindings in the other
                                            // lists, this one is filled field by field. The bind
                                            // step reads every one of these fields, so none can be
                                            // skipped.
                                            val binding = VideoItemBinding()
                                            binding.root = root
                                            binding.videoData = videoData
                                            binding.videoDuration = videoDuration
                                            binding.videoFormate = videoFormate
                                            binding.videoImg = videoImg
                                            binding.videoMore = videoMore
                                            binding.videoName = videoName
                                            binding.videoPiex = videoPiex
                                            binding.videoSize = videoSize
                                            val viewHolder = VideoItemViewHolder(root)
                                            viewHolder.binding = binding
                                            return viewHolder
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: VideoItemViewHolder, position: Int) {
        Log.d("refreshWordsRecycle", "onBindViewHolder: " + items?.size)
        // The cast gives a null model for a null element or null items. Every text view is then
        // set to null, and Glide gets a null path.
        val model = items?.get(position) as VideoFolderModel.VideoModel?
        activity?.let {
            // The request is tied to the application context, not to the activity's lifecycle.
            // While activity is null, the image view is not touched on this bind.
            Glide.with(it.applicationContext)
                .load(model?.filePath)
                .placeholder(R.mipmap.ic_default).centerCrop()
                .into(holder.binding.videoImg)
        }

        holder.binding.videoName.text = model?.fileName
        holder.binding.videoFormate.text = model?.videoFormat
        holder.binding.videoDuration.text = model?.formatDuration
        holder.binding.videoSize.text = model?.formatSize
        holder.binding.videoData.text = model?.formatCreateTime
        holder.binding.videoPiex.text = model?.foramtPiex
        // The listeners are set again on each bind, so a recycled row acts on the model it shows
        // now.
        // A row tap shows the row's rename/delete popup beside its more button.
        holder.binding.root.setOnClickListener { listener?.onItemClick(holder.binding.videoMore, model) }
        holder.binding.videoMore.setOnClickListener { view ->
            activity?.let {
                VideoMenuPopupWindow(it, onOptionSelectedListener = { option, isViewMode ->
                    when (option) {
                        VideoMenuOption.Option_Open -> {
                            listener?.onItemVideoClick(model)
                        }
                        VideoMenuOption.Option_Play -> {
                            // Play builds a MediaModel with fileType 0 and createTime divided by
                            // 1000, so 1700000000123 becomes 1700000000. It then passes the model
                            // to V2MediaPlayEngine.addCurrentToPlayNowId.
                            val mediaModel = MediaModel(
                                fileType = 0,
                                fileName = model?.videoName,
                                fileSize = model?.size,
                                createTime = model?.createTime?.div(1000),
                                filePath = model?.filePath
                            )
                            V2MediaPlayEngine.addCurrentToPlayNowId(mediaModel)
                        }
                        VideoMenuOption.Option_Send -> {
                           // Send passes the video model to the activity's sendFile.
                           it.sendFile(mediaModel = model)
                        }
                        VideoMenuOption.Option_Details -> {
                                var dialog = SystemDetailsDialog(activity = it, model)
                                dialog.show()


                        }
                        VideoMenuOption.Option_Rename -> {
                            // Rename passes the video name and path to the dialog, with
                            // listener.initViewData as callBak.
                            var dialog = SystemRenameDialog(
                                activity = activity!!,
                                fileName = model?.videoName,
                                filePath = model?.filePath, callBak = {
                                    listener?.initViewData()
                                }
                            )
                            dialog.show()
                        }
                        VideoMenuOption.Option_Delete -> {
                            // Delete passes only the path to the dialog, with
                            // listener.initViewData as callBak.
                            var dialog = SystemDeleteDialog(
                                activity = it, filePath = model?.filePath, callBak = {
                                    listener?.initViewData()

                                }
                            )
                            dialog.show()
                        }
                        VideoMenuOption.Option_Buude -> {
                            // Option_Buude flips the ISvideoFavList flag for this path. A stored
                            // true becomes false with the removed toast; otherwise it becomes true
                            // with the added toast. The read and the write build the key from the
                            // same filePath string, which is "null" for a null model.
                            var isFav = SPHelpUtil.getBoolean(
                                SPHelpUtil.ISvideoFavList,
                                model?.filePath.toString(),
                                false
                            )
                            if (isFav) {
                                SPHelpUtil.setBoolean(
                                    SPHelpUtil.ISvideoFavList,
                                    "${model?.filePath}",
                                    false
                                )
                                SystemToastUtil.showSystemToast(activity = it, activity?.getString(R.string.removed_from_your_list))
                            } else {
                                SPHelpUtil.setBoolean(
                                    SPHelpUtil.ISvideoFavList,
                                    "${model?.filePath}",
                                    true
                                )
                                SystemToastUtil.showSystemToast(activity = it, activity?.getString(R.string.added_to_your_list))
                            }
                            // The list reload runs after either branch of the toggle.
                            listener?.initViewData()
                        }
                    }
                }).showAsDropDown(holder.binding.videoMore, 0, 0)
            }
        }
    }

    override fun getItemCount(): Int {
        // Zero rows while items is null.
        return if (items == null) 0 else items!!.size
    }
}
