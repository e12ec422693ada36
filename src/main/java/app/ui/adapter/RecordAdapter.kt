/*
 * Lists recorded audio items in a RecyclerView with its own row layout and a RecordItemBinding binding.
 * The favorite field picks the icon drawn on every row. A row tap goes to
 * clickHandler.onItemRecordAudioClick, and the menu actions that change data call
 * clickHandler.onItemRecordRefresh. Every bind sets the more button to GONE; its click handler
 * still opens an AudioMenuPopupWindow with isRecode true. items, activity, clickHandler and
 * favorite are set from outside. A change to favorite shows on a row only when that row is bound
 * again.
 */
package app.ui.adapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import billing.skudetails.ViewFinder
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.AudioFolderModel
import recordbinding.RecordItemBinding

class RecordAdapter : RecyclerView.Adapter<RecordViewHolder>() {
    var items: List<*>? = null
    @JvmField
    var activity: Activity? = null
    /**
     * Receives row taps and refresh requests. While it is null, both do nothing.
     */
    var clickHandler : RecordClickListener? = null
    /**
     * One flag for the whole list: true draws ic_record_fav on every row, and false draws
     * ic_record_play_now.
     */
    var favorite = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.video_lat_adapter_audios_record, parent, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.audio_data
        // Each id is stored in missingId before its lookup, so the throw below names the first
        // view that is absent.
        val audioData = ViewFinder.findChildViewById(R.id.audio_data, view) as TextView?
        if (audioData != null) {
            missingId = R.id.audio_duration
            val audioDuration = ViewFinder.findChildViewById(R.id.audio_duration, view) as TextView?
            if (audioDuration != null) {
                missingId = R.id.audio_img
                val audioImg = ViewFinder.findChildViewById(R.id.audio_img, view) as ImageView?
                if (audioImg != null) {
                    missingId = R.id.audio_more
                    val audioMore = ViewFinder.findChildViewById(R.id.audio_more, view) as ImageView?
                    if (audioMore != null) {
                        missingId = R.id.audio_name
                        val audioName = ViewFinder.findChildViewById(R.id.audio_name, view) as TextView?
                        if (audioName != null) {
                            val root = view as RelativeLayout
                            // The binding takes the root and all five views, including audio_img,
                            // which the bind step sets the icon on.
                            val binding = RecordItemBinding(root, audioData, audioDuration, audioImg, audioMore, audioName)
                            val viewHolder = RecordViewHolder(root)
                            viewHolder.binding = binding

                            return viewHolder
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        Log.d("refreshWordsRecycle", "onBindViewHolder: " + items?.size)
        // The cast gives a null model for a null element or a null items list. Any element that is
        // not an AudioFolderModel.AudioModel throws here.
        val model = items?.get(position) as AudioFolderModel.AudioModel?
        if (favorite) {
            holder.binding.audioImg.setImageResource(R.mipmap.ic_record_fav)
        } else {
            holder.binding.audioImg.setImageResource(R.mipmap.ic_record_play_now)
        }
        // GONE also removes the button's space from the row layout.
        holder.binding.audioMore.visibility = View.GONE
        holder.binding.audioName.text = model?.fileName
        holder.binding.audioData.text = model?.formatCreateTime
        holder.binding.audioDuration.text = model?.formatDuration
        // The model is captured per bind, so a tap reports the item currently shown in this row.
        holder.binding.root.setOnClickListener {
            clickHandler?.onItemRecordAudioClick(model)
        }
        holder.binding.audioMore.setOnClickListener { view ->
            activity?.let {
                AudioMenuPopupWindow(it, onOptionSelectedListener = { option, isViewMode ->
                    when (option) {
                        AudioMenuOption.Option_Open -> {
                            clickHandler?.onItemRecordAudioClick(model)
                        }
                        AudioMenuOption.Option_Play -> {
                            val mediaModel = MediaModel(
                                fileType = 0,
                                fileName = model?.videoName,
                                fileSize = model?.size,
                                createTime = model?.createTime?.div(1000),
                                filePath = model?.filePath
                            )
                            // Play passes the MediaModel to addOnlyPlayNowId and then asks the
                            // handler to refresh. createTime is divided by 1000 as in the other
                            // lists, so 1700000000123 becomes 1700000000.
                            V2MediaPlayEngine.addOnlyPlayNowId(mediaModel)
                            clickHandler?.onItemRecordRefresh()
                        }
                        AudioMenuOption.Option_Send -> {
                            it.sendFile(model)
                        }
                        AudioMenuOption.Option_Details -> {
                                    var dialog = SystemDetailsDialog(activity = it, model)
                                    dialog.show()


                        }
                        AudioMenuOption.Option_Rename -> {
                            // The dialog is given the video name and path. callBak asks the
                            // handler to refresh.
                            var dialog = SystemRenameDialog(
                                activity = it,
                                fileName = model?.videoName,
                                filePath = model?.filePath, callBak = {
                                    clickHandler?.onItemRecordRefresh()
                                }
                            )
                            dialog.show()
                        }
                        AudioMenuOption.Option_Delete -> {
                            var dialog = SystemDeleteDialog(
                                activity = it,
                                filePath = model?.filePath, callBak = {
                                    clickHandler?.onItemRecordRefresh()
                                }
                            )
                            dialog.show()
                        }
                        AudioMenuOption.Fav -> {
                            // Fav flips the ISmusicFavList flag for this path: a stored true
                            // becomes false, and anything else becomes true. Both the read and the
                            // write build the key from the filePath string, so a null model uses
                            // the same "null" key on both sides. The list is refreshed afterwards.
                            var isFav = SPHelpUtil.getBoolean(
                                SPHelpUtil.ISmusicFavList,
                                model?.filePath.toString(),
                                false
                            )
                            if (isFav) {
                                SPHelpUtil.setBoolean(
                                    SPHelpUtil.ISmusicFavList,
                                    "${model?.filePath}",
                                    false
                                )
                            } else {
                                SPHelpUtil.setBoolean(
                                    SPHelpUtil.ISmusicFavList,
                                    "${model?.filePath}",
                                    true
                                )
                            }
                            clickHandler?.onItemRecordRefresh()
                        }
                    }
                }, isRecode = true).showAsDropDown(holder.binding.audioMore, 0, 0)
            }
        }
    }

    override fun getItemCount(): Int {
        // Zero rows while items is null.
        return if (items == null) 0 else items!!.size
    }
}
