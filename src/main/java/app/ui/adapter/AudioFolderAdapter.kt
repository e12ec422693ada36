/*
 * Lists audio files in a RecyclerView, one AudioFolderModel.AudioModel per row, showing its name,
 * creation time and duration. A row tap goes to listener.onItemClick. The more button opens
 * an AudioOpenPopupWindow whose options play, send, show details, rename, delete or set the
 * ISAudiosFavList flag for the file path. items, activity and listener are all set from outside.
 * The list is empty until items is set, and the more button does nothing while activity is null.
 * Rename and delete hand listener.initViewData to their dialogs so the owner can reload items.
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
import audiobinding.AudioItemBinding
import billing.skudetails.ViewFinder
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.AudioFolderModel

class AudioFolderAdapter : RecyclerView.Adapter<AudioItemViewHolder>() {
    /**
     * Each element is cast to AudioFolderModel.AudioModel on bind. A null element becomes a null
     * model, and any other type throws ClassCastException.
     */
    var items: List<*>? = null
    @JvmField
    var activity: Activity? = null
    var listener: AudioClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.video_lat_adapter_audios, parent, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.audio_data
        val audioData = ViewFinder.findChildViewById(R.id.audio_data, view) as TextView?
        if (audioData != null) {
            missingId = R.id.audio_duration
            val audioDuration = ViewFinder.findChildViewById(R.id.audio_duration, view) as TextView?
            if (audioDuration != null) {
                missingId = R.id.audio_img
                // audio_img is only checked for presence; it is never passed to the binding.
                if (ViewFinder.findChildViewById(R.id.audio_img, view) != null) {
                    missingId = R.id.audio_name
                    val audioName = ViewFinder.findChildViewById(R.id.audio_name, view) as TextView?
                    if (audioName != null) {
                        missingId = R.id.video_more
                        val videoMore = ViewFinder.findChildViewById(R.id.video_more, view) as ImageView?
                        if (videoMore != null) {
                            val root = view as RelativeLayout
                            val binding = AudioItemBinding(root, audioData, audioDuration, audioName, videoMore, 11)
                            val viewHolder = AudioItemViewHolder(root)
                            viewHolder.binding = binding
                            return viewHolder
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: AudioItemViewHolder, position: Int) {
        Log.d("refreshWordsRecycle", "onBindViewHolder: " + items?.size)
        // A null items list or a null element gives a null model, and the three text views are
        // then set to null. A position past the end of the list throws.
        val model = items?.get(position) as AudioFolderModel.AudioModel?
        holder.binding.audioName.text = model?.fileName
        holder.binding.audioData.text = model?.formatCreateTime
        holder.binding.audioDuration.text = model?.formatDuration
        // The listeners are set again on every bind, so a recycled row reports the model it shows
        // now.
        // A row tap shows the row's rename/delete popup beside its more button.
        holder.binding.root.setOnClickListener { listener?.onItemClick(holder.binding.audioMore, model) }
        holder.binding.audioMore.setOnClickListener { view ->
            activity?.let {
                // isFav is the ISAudiosFavList flag stored for this path, with false as the
                // default argument. It decides the popup's view mode and is read once per popup,
                // so it does not follow changes made while the popup is open. model!! throws for a
                // null element.
                var isFav = SPHelpUtil.getBoolean(
                    SPHelpUtil.ISAudiosFavList,
                    model!!.filePath.toString(),
                    false
                )
                AudioOpenPopupWindow(activity = it, isViewMode = isFav, onOptionSelectedListener = { option, viewMode ->
                    when (option) {
                        AudioMenuOption.Option_Open -> {
                            listener?.onItemAudioClick(model)
                        }
                        AudioMenuOption.Option_Play -> {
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
                        AudioMenuOption.Option_Send -> {
                           it.sendFile(mediaModel = model)
                        }
                        AudioMenuOption.Option_Details -> {
                                var dialog = SystemDetailsDialog(activity = it, model)
                                dialog.show()

                        }
                        AudioMenuOption.Option_Rename -> {
                            // Rename hands listener.initViewData to the dialog as callBak so the
                            // owner can reload the list.
                            var dialog = SystemRenameDialog(
                                activity = activity!!,
                                fileName = model?.videoName,
                                filePath = model?.filePath,
                                callBak = {
                                    listener?.initViewData()
                                }
                            )
                            dialog.show()
                        }
                        AudioMenuOption.Option_Delete -> {
                            var dialog = SystemDeleteDialog(
                                activity = it,
                                filePath = model?.filePath,
                                callBak = {
                                    listener?.initViewData()
                                }
                            )
                            dialog.show()
                        }
                        AudioMenuOption.Fav -> {
                            // When the popup reports viewMode true, the flag for this path is
                            // stored as true. The toast is shown only if isFav was already true.
                            // isOpenMetadata takes viewMode, so popupMessage runs afterwards.
                            val isOpenMetadata = if (viewMode){
                                SPHelpUtil.setBoolean(
                                    SPHelpUtil.ISAudiosFavList,
                                    "${model?.filePath}",
                                    true
                                )
                                if(isFav){
                                    SystemToastUtil.showSystemToastCenter(activity = it, "${activity?.getString(R.string.added_to_your_list)}")
                                }
                                viewMode
                            }else{

                                // When viewMode is false, a SystemRenameDialog is shown. Its
                                // trailing lambda stores the inverse of isFav for this path and
                                // shows the toast only when isFav was false. isOpenMetadata is
                                // false on this path, so popupMessage is skipped.
                                SystemRenameDialog(
                                    activity = it,
                                    fileName = model?.fileName,
                                    filePath = model?.filePath,
                                ) {
                                    SPHelpUtil.setBoolean(
                                        SPHelpUtil.ISAudiosFavList,
                                        "${model?.filePath}",
                                        !isFav
                                    )
                                    if(!isFav){
                                        SystemToastUtil.showSystemToastCenter(activity = it, "${activity?.getString(R.string.removed_from_your_list)}")
                                    }
                                }.show()
                                false
                            }
                            if (isOpenMetadata){
                                popupMessage(activity = it)
                            }
                        }
                    }
                }).showAsDropDown(holder.binding.audioMore,0,0)
            }
        }
    }

    override fun getItemCount(): Int {
        // Zero rows while items is null.
        return if (items == null) 0 else items!!.size
    }
}
