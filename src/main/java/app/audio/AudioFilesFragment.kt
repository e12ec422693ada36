/*
 * Lists audio files from VideoUtils.getAudioFileList() in a vertical RecyclerView and filters them
 * as the user types in the search box. onCreateView inflates the layout and builds the binding.
 * onViewCreated, updateList and filterAudio all dereference that binding, so they can run only
 * while the view exists. onViewCreated fills the first list, sets the small read icon and wires
 * the menu button and the search listener. Each text change then calls filterAudio, which filters
 * the full list through FileNameFilter and passes the result to updateList. Both paths hide the
 * loading animation and show either the empty view or the list.
 */
package app.audio

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import listener.ScreenButtonClickListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.VideoUtils
import app.media.AdState
import holders.PresetAudioBinding
import com.airbnb.lottie.LottieAnimationView
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.AudioFolderModel
import app.ui.adapter.AudioListAdapter
import billing.skudetails.ViewFinder
import appcontext.AppContextHolder
import androidx.core.content.ContextCompat

class AudioFilesFragment : Fragment() {

    private var binding: PresetAudioBinding? = null
    private var adapter: AudioListAdapter? = null


    /**
     * Rereads the whole list on every call instead of narrowing the last result, so deleting
     * characters widens the matches again. Example: with files "Mix.mp3" and "remix.mp3", the
     * query "mix" keeps only "remix.mp3" because FileNameFilter compares case-sensitively. An
     * empty or null query shows both files.
     */
    fun filterAudio(query: String?) {
        val audioList = VideoUtils.getAudioFileList()
        if (TextUtils.isEmpty(query)) {
            updateList(audioList)
            return
        }
        // A new FileNameFilter is built for each element, and it returns false for a null query, a
        // null model or a null file name.
        val filteredList = audioList.filter { FileNameFilter(query)(it) }
        updateList(filteredList)
    }

    /**
     * Called before onCreateView it throws on binding!!. The non-empty branch builds a new adapter
     * and layout manager on every call instead of updating the existing adapter.
     */
    private fun updateList(filteredList: List<AudioFolderModel.AudioModel?>) {
        if (filteredList.isEmpty()) {
            binding!!.loadingAnim.visibility = View.GONE
            binding!!.emptyView.visibility = View.VISIBLE
            binding!!.audioRecycle.visibility = View.GONE
        } else {
            binding!!.loadingAnim.visibility = View.GONE
            binding!!.emptyView.visibility = View.GONE
            binding!!.audioRecycle.visibility = View.VISIBLE
            adapter = AudioListAdapter()
            val linearLayoutManager = LinearLayoutManager(context)
            binding!!.audioRecycle.layoutManager = linearLayoutManager
            adapter?.activity = this.getActivity()
            // Nulls are dropped only here, after the emptiness check. An input of [a, null] shows
            // one row, while an input of [null] still takes this branch and shows a list with no
            // rows.
            adapter?.items = filteredList.filterNotNull().toMutableList()
            binding!!.audioRecycle.adapter = adapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.presets_video_lat_fragment_audio, container, false)
        // Each view is looked up under the inflated root. A missing id throws NullPointerException
        // carrying its resource name, so a layout that lacks any of these nine views fails here,
        // at inflation.
        val audioRecycle: RecyclerView = ViewFinder.findChildViewById(R.id.audio_recycle, view) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.audio_recycle)))
        val emptyView: LinearLayout = ViewFinder.findChildViewById(R.id.empty_view, view) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.empty_view)))
        val icSmallRead: ImageView = ViewFinder.findChildViewById(R.id.ic_small_read, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ic_small_read)))
        val loadingAnim: LottieAnimationView = ViewFinder.findChildViewById(R.id.loading_anim, view) as LottieAnimationView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.loading_anim)))
        val searchView: SearchView = ViewFinder.findChildViewById(R.id.searchView, view) as SearchView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.searchView)))
        val titleLat: RelativeLayout = ViewFinder.findChildViewById(R.id.title_lat, view) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.title_lat)))
        val topLat: LinearLayout = ViewFinder.findChildViewById(R.id.top_lat, view) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.top_lat)))
        val videoMenu: ImageView = ViewFinder.findChildViewById(R.id.video_menu, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.video_menu)))
        val videoMenuLat: RelativeLayout = ViewFinder.findChildViewById(R.id.video_menu_lat, view) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.video_menu_lat)))
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        binding = PresetAudioBinding(
            view as LinearLayout,
            audioRecycle,
            emptyView,
            icSmallRead,
            loadingAnim,
            searchView,
            videoMenu,
            8
        )
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first fill repeats updateList's steps but hands the list to the adapter without
        // dropping nulls.
        val audioList = VideoUtils.getAudioFileList()
        Log.d(
            "video_AudioFragment",
            "initAudioView: ${audioList.size}",
        )

        if (audioList.isEmpty()) {
            binding!!.loadingAnim.visibility = View.GONE
            binding!!.emptyView.visibility = View.VISIBLE
            binding!!.audioRecycle.visibility = View.GONE
        } else {
            binding!!.loadingAnim.visibility = View.GONE
            binding!!.emptyView.visibility = View.GONE
            binding!!.audioRecycle.visibility = View.VISIBLE
            adapter = AudioListAdapter()
            val linearLayoutManager = LinearLayoutManager(context)
            binding!!.audioRecycle.layoutManager = linearLayoutManager
            adapter?.activity = this.getActivity()
            adapter?.items = audioList
            binding!!.audioRecycle.adapter = adapter
        }

        // Visibility is decided each time the view is created, so a change to AdState.isAdFree
        // shows up the next time this view is built.
        if (AdState.isAdFree) {
            binding!!.icSmallRead.visibility = View.GONE
        } else {
            binding!!.icSmallRead.visibility = View.VISIBLE
        }

        binding!!.videoMenu.setOnClickListener(ScreenButtonClickListener(this, 11))
        // Keeps the search field expanded instead of collapsed to an icon, so it can be typed into
        // without first tapping the icon.
        binding!!.searchView.setIconifiedByDefault(false)

        // The SearchView's inner text field is found by id and recolored from the app's search
        // colors. Any exception, such as the field not being found or not being an EditText, is
        // caught, and the default colors stay.
        try {
            val searchText: EditText =
                binding!!.searchView.findViewById<View>(R.id.search_src_text) as EditText
            searchText.setTextColor(
                ContextCompat.getColor(
                    AppContextHolder.getContext(), R.color.search_color
                )
            )
            searchText.setHintTextColor(
                ContextCompat.getColor(
                    AppContextHolder.getContext(), R.color.search_color_hint
                )
            )
        } catch (e: Exception) {
        }


        binding!!.searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the SearchView, since filtering has
            // already happened as the text changed.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // Runs on every edit, including clearing the field, which brings back the full list.
            // Returning true marks the change as handled.
            override fun onQueryTextChange(newText: String?): Boolean {
                filterAudio(newText)
                return true
            }
        })
    }
}
