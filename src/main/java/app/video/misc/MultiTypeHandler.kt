package app.video.misc

import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsController
import android.widget.TextView

import vpcpc.ActionMenuView
import vpcpc.Toolbar
import androidx.core.app.pcpcppp
import androidx.fragment.app.vccpccc_2
import androidx.lifecycle.ccpvvv_2
import androidx.lifecycle.vvpvcpcc_2

import app.audio.AudioFragment
import app.audio.AudioFragment2
import app.audio.ListFilter

import callbacks.QueryTextListener
import callbacks.ResponseCallback

import cccpvc.cccppvccvc_2
import cccpvc.ccpvpp_2
import cccpvc.cppcvccvp_2

import com.ralvanix.video.model.VideoFolderModel
import com.ralvanix.video.model.VideoFolderModel.VideoModel
import com.google.gson.pcccccvcc_2

import cpcccc.cppccvcccc_2
import cpcccc.vvvvvccc_2

import cvcvcvvc.cccpcvpccv_2

import filters.QueryFilter

import app.video.history.FileNameFilter
import app.video.history.VideoHistoryFragment
import app.video.history.FileNameMatchFilter
import app.video.history.VideoFragment
import app.video.history.VideoHistoryFragment.Companion.updateVideoList

import pcccccvcc.pccpv_2
import pcccccvcc.vppcpcvvc_2

import pvpcc.vcvpc_2

import search.SearchListener

import app.media.AdState

import vvvppvcpvp.cccc
import vvvppvcpvp.cvcpcccpc

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.util.ArrayDeque
import java.util.Arrays
import java.util.EnumMap
import java.util.HashSet
import java.util.Stack
import java.util.concurrent.CopyOnWriteArrayList
import java.util.stream.Collectors

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * The kind value, set by the constructor that was used, decides what target holds. Each override
 * casts target to the type its constructor stored, so calling a method meant for another kind
 * throws ClassCastException.
 */
class MultiTypeHandler : Callback, cccccccv.ccpvcp_2, cccpvc.cppccvv_2, vvpvcpcc_2, pccpv_2,
    cccc, SearchListener, vvppvvvv.ccpcv_2, vvvvvccc_2, cccpcpvccp.ccpcv_2, QueryTextListener,
    org.chromium.net.FileChannelProvider {
    @JvmField
    val kind: Int
    @JvmField
    var target: Any? = null

    constructor(value: Any?, mode: Int) {
        kind = mode
        target = value
    }

    constructor(packageFragmentProvider: cvvcccvcpc.ppvpp_2) {
        kind = 9
        val javaResolverCache: vcccpvcpvc.cpcccpcpvc_2 = vcccpvcpvc.cpcccpcpvc_2.ccpcv
        target = packageFragmentProvider
    }

    /**
     * Kinds 11 and 23 get a deque and a stack, 7 and 26 get no target, and every other kind gets
     * an empty HashSet.
     */
    constructor(mode0: Int) {
        kind = mode0
        target = when (mode0) {
            11 -> ArrayDeque<Any?>()
            23 -> Stack<Any?>()
            7, 26 -> null
            else -> HashSet<Any?>()
        }
    }

    constructor(produceNewData: (vvppvvvv.pcpp_2) -> Any?) {
        kind = 19
        target = produceNewData
    }

    constructor(view: View?) {
        kind = 5
        // From SDK 30 the view is wrapped together with a controller object. Older releases use a
        // different wrapper.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller: ccpvpp_2 = ccpvpp_2(view)
            controller.ccpcv = view
            target = controller
        } else {
            target = cccpvc.vvvcccccc_2(view)
        }
    }

    /**
     * The marker file sits in the no-backup directory, so it is never restored. If the marker is
     * missing but the preferences still hold entries, they came back from a restore and are wiped.
     * The clear runs only when this call created the marker, so it happens once per install.
     */
    constructor(context: Context) {
        kind = 13
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("com.google.android.gms.appid", 0)
        target = sharedPreferences
        val file = File(
            pvpccvcpc.cpcccpcpvc_2.getNoBackupFilesDir(context),
            "com.google.android.gms.appid-no-backup"
        )
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    val empty: Boolean = synchronized(this) {
                        sharedPreferences.all.isEmpty()
                    }
                    if (!empty) {
                        Log.i(
                            "FirebaseMessaging",
                            "App restored, clearing state"
                        )
                        synchronized(this) {
                            // commit() writes synchronously, so the wipe is finished before the
                            // constructor returns.
                            sharedPreferences.edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                if (Log.isLoggable(
                        "FirebaseMessaging",
                        Log.DEBUG
                    )
                ) {
                    Log.d(
                        "FirebaseMessaging", "Error creating file in no backup dir: " + e.message
                    )
                }
            }
        }
    }

    constructor(attributes: cpccc.pccccvcc_2) {
        kind = 14
        val builder: AudioAttributes.Builder =
            AudioAttributes.Builder().setContentType(attributes.ccvpvv)
                .setFlags(attributes.pvpppvvv)
                .setUsage(attributes.vvvcccccc)
        val sdkInt = vcvccccccp.ccpvcp_2.pcpp
        // The extra attribute fields are applied only on SDK 29 and SDK 32 or newer. On older
        // releases they are ignored.
        if (sdkInt >= 29) {
            cpccc.cppccvv_2.pcpp(
                builder,
                attributes.pccc
            )
        }
        if (sdkInt >= 32) {
            cpccc.ppvpp_2.pcpp(
                builder,
                attributes.ccpvpp
            )
        }
        target = builder.build()
    }

    constructor(controller: WindowInsetsController) {
        kind = 5
        val impl: ccpvpp_2 = ccpvpp_2(null)
        impl.cppccvv = controller
        target = impl
    }

    constructor(initializers: Array<ccpppcccv.pccccvcc_2>) {
        kind = 8
        target = initializers
    }

    constructor(view: TextView) {
        kind = 24
        vccpccc.cppcvccvp_2.ppvpp(view, "textView cannot be null")
        target = cccpcvpccv_2(view)
    }

    constructor(clipData: ClipData, mode: Int) {
        kind = 4
        target = pcpcppp.pccpv(clipData, mode)
    }

    /**
     * This method and the other ContentInfo.Builder calls need the ClipData constructor, which is
     * kind 4.
     */
    override fun build(): cppcvccvp_2 {
        return cppcvccvp_2(cccccc.ccpcv_2((target as ContentInfo.Builder).build()))
    }

    /**
     * Only kind 15 forwards menu item clicks. Every other kind reports the click as unhandled.
     */
    override fun cccc(menu: vppcpcvvc_2, item: MenuItem): Boolean {
        return when (kind) {
            15 -> {
                val listener: cppccvcccc_2? = (target as ActionMenuView).vvpvcpcc
                listener != null && ((listener as vpcpc.cppccvv_2).pvpppvvv as Toolbar).cpvc.pcpp(item)
            }
            else -> false
        }
    }

    /**
     * The loop does not stop at the first match, so the last initializer for the class wins. The
     * call throws if none matches or if the matching one yields a value that is not a T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ccpvvv_2> cccpcvpccv(modelClass: Class<T>, extras: ccpppcccv.ppvpp_2): T {
        val initializers = target as Array<ccpppcccv.pccccvcc_2>
        var viewModel: T? = null
        for (initializer in initializers) {
            if (initializer.pcpp == modelClass) {
                viewModel = initializer.ccpcv.invoke(extras) as? T
            }
        }
        return viewModel
            ?: throw IllegalArgumentException("No initializer set for given class " + modelClass.name)
    }

    override fun ccpcv(uri: Uri?) {
        pcpcppp.cpppcp(target as ContentInfo.Builder, uri)
    }

    override fun ccvccc(name: pvvvvcccpv.cppcvccvp_2, value: Any?) {}

    /**
     * EnumMap needs the concrete key class. A raw type, or a key argument that is a wildcard or
     * type variable, is rejected.
     */
    override fun construct(): Any {
        val type = target as Type
        if (type !is ParameterizedType) {
            throw pcccccvcc_2("Invalid EnumMap type: " + type.toString())
        }
        val keyType: Type = type.actualTypeArguments[0]
        if (keyType !is Class<*>) {
            throw pcccccvcc_2("Invalid EnumMap type: " + type.toString())
        }
        @Suppress("UNCHECKED_CAST")
        return EnumMap<Nothing, Any?>(keyType as Class<Nothing>)
    }

    /**
     * Kind 27 searches every video from all stored folders after filtering them, kind 17 the local
     * audios. Any other kind searches the history list. An empty or null query shows the whole list unfiltered.
     */
    override fun onSearch(query: String?) {
        when (kind) {
            17 -> AudioFragment.applyQuery(target as AudioFragment, query?.takeIf { it.isNotEmpty() })
            27 -> {
                // Collect all videos from folders
                val folders: Collection<VideoFolderModel?>? = AdState.videoFolders
                val filteredFolders: List<VideoFolderModel?>? = folders
                    ?.stream()
                    ?.filter(ListFilter(12))
                    ?.collect(Collectors.toList())
                val allVideos = ArrayList<VideoModel>()
                if (filteredFolders != null) {
                    for (model in filteredFolders) {
                        if (model != null) {
                            val videos = model.videos
                            if (videos != null) {
                                allVideos.addAll(videos)
                            }
                        }
                    }
                }
                Log.d("VideoUtils", "getVideoList: " + allVideos.size)
                val host = target as VideoFragment
                if (TextUtils.isEmpty(query)) {
                    VideoFragment.updateVideoList(host, allVideos)
                } else {
                    val filteredVideos: List<VideoModel?>? = allVideos
                        .stream()
                        .filter(QueryFilter(FileNameMatchFilter(query), 8))
                        ?.collect(Collectors.toList())
                    VideoFragment.updateVideoList(host, filteredVideos as ArrayList<VideoModel>)
                }
            }

            else -> {
                val fragment: VideoHistoryFragment = target as VideoHistoryFragment
                val videoList: List<VideoModel>? = VideoHistoryFragment.loadVideos()
                if (TextUtils.isEmpty(query)) {
                    fragment.updateVideoList(videoList)
                } else {
                    val filteredVideos: List<VideoModel>? = videoList
                        ?.stream()
                        ?.filter(QueryFilter(FileNameFilter(query), 14))
                        ?.collect(Collectors.toList())
                    fragment.updateVideoList(filteredVideos)
                }
            }
        }
    }

    /**
     * An IOException while writing is swallowed, and whatever text was already written is
     * returned.
     */
    fun toJsonString(`object`: Any?): String {
        val writer = StringWriter()
        try {
            val adapter: ccvvpv.ppvpp_2 = target as ccvvpv.ppvpp_2
            val jsonWriter = ccvvpv.pccccvcc_2(
                writer, adapter.pcpp, adapter.ccpcv, adapter.cppccvv,
                adapter.ppvpp
            )
            jsonWriter.cpcccpcpvc(`object`)
            jsonWriter.pvcccc()
            jsonWriter.ccpcv.flush()
        } catch (ignored: IOException) {
        }
        return writer.toString()
    }

    override fun cppccvv() {}

    override fun cppcvccvp(
        classId: pvvvvcccpv.ccpcv_2,
        name: pvvvvcccpv.cppcvccvp_2
    ): cccc? {
        return null
    }

    override fun cpvcccp(): Any {
        val source = target as cccvcvccc.pcpp_2
        return cppc.vppcpcvvc_2(
            source.vvvcccccc as cppc.cppccvcccc_2,
            source.pccc as pvvccvvcp.pvpppvvv_2
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun cvcpcccpc(exception: vvppvvvv.pcpp_2): Any? {
        return (target as (vvppvvvv.pcpp_2) -> Any?)(exception)
    }

    @Throws(FileNotFoundException::class)
    override fun getChannel(): FileChannel {
        // Every call opens a new stream on the file, and the caller must close the returned
        // channel.
        return FileInputStream(target as File).channel
    }

    override fun onAdLoaded() {
        val state: cccppvccvc_2 = target as cccppvccvc_2
        (state.pccc as cvpvcp.pcpp_2).ccpcv.put(
            (state.vvvcccccc as cccpcpvccp.cppccvv_2).pcpp,
            state.pvpppvvv as vcpvvpc.cppccvv_2
        )
    }

    override fun onFailure(call: Call, e: IOException) {
        // With no callback set, failures and responses are dropped.
        val callback: ResponseCallback? = target as ResponseCallback?
        if (callback != null) {
            callback.onFailed(e.message)
        }
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        // A missing body reaches the callback as the text "null".
        val responseData: String = response.body?.string().toString()
        val callback: ResponseCallback? = target as ResponseCallback?
        if (callback != null) {
            callback.onResponse(responseData)
        }
    }

    companion object {
        @JvmField
        @Volatile
        var isDeviceProtectedStorage: MultiTypeHandler? = null
    }

    /**
     * Resolves a class descriptor, first through the declaring class's scope for nested
     * classes, otherwise through the package fragment of the class's parent name.
     */
    fun findClassDescriptor(javaClass: ppvvcccvc.cppccvcccc_2): cccpccc.cppcvccvp_2? {
        // A nested class is looked up only inside its outer class's scope and never falls back to
        // the package lookup. It yields null if the outer class or the member cannot be resolved.
        val fqName: pvvvvcccpv.cppccvv_2? = javaClass.cppccvv()
        val declaringClass: Class<*>? = javaClass.pcpp.declaringClass
        var descriptor: cccpccc.cppcvccvp_2? = null
        val outerClass: ppvvcccvc.cppccvcccc_2? =
            if (declaringClass != null) ppvvcccvc.cppccvcccc_2(declaringClass) else null
        if (outerClass != null) {
            val scope: cpvcvvcc.ccpvcp_2? = findClassDescriptor(outerClass)?.cpppcp()
            val classifier: cccpccc.pccpv_2? =
                scope?.ppvpp(javaClass.pccccvcc(), vpcv.ccpcv_2.FROM_JAVA_LOADER)
            return if (classifier is cccpccc.cppcvccvp_2) classifier else descriptor
        }
        if (fqName == null) {
            return null
        }
        val parentFqName: pvvvvcccpv.cppccvv_2 = fqName.pccccvcc()
        // Only the first package fragment for the parent name is searched.
        val fragment = (target as cvvcccvcpc.ppvpp_2).cppccvv(parentFqName)
            .firstOrNull() as pvpcc.cpcccc_2?
        if (fragment != null) {
            val scope: vcvpc_2 = fragment.pvpccvcpc.ppvpp
            descriptor = scope.cpppcp(javaClass.pccccvcc(), javaClass)
        }
        return descriptor
    }

    override fun pccccvcc(menu: vppcpcvvc_2) {
        when (kind) {
            15 -> {
                val callback: pccpv_2? = (target as ActionMenuView).cvvcppcvcv
                callback?.pccccvcc(menu)
            }

            else -> {
                val toolbar = target as Toolbar
                val presenter: androidx.appcompat.widget.ccpcv_2? = toolbar.ccvpvv.vccpccc
                // Menu items are notified only when there is no presenter, or when the presenter's
                // check returns false.
                if (presenter == null || !presenter.cvcpcccpc()) {
                    // The listener list is copy-on-write, so iteration sees a snapshot even if
                    // listeners change during the loop.
                    @Suppress("UNCHECKED_CAST")
                    for (item in toolbar.cpvc.ccpcv as CopyOnWriteArrayList<cccpvc.ccpvcp_2>) {
                        (item as vccpccc_2).pcpp.ccccvvccvc(menu)
                    }
                }
            }
        }
    }

    override fun pccpv(i: Int) {
        pcpcppp.vcvpc(target as ContentInfo.Builder, i)
    }

    override fun pccvpcpcpc(
        name: pvvvvcccpv.cppcvccvp_2,
        classId: pvvvvcccpv.ccpcv_2,
        entryName: pvvvvcccpv.cppcvccvp_2
    ) {}

    /**
     * An empty query is passed on as null so the fragment drops its filter.
     */
    override fun onQueryTextChange(query: String?) {
        val empty = TextUtils.isEmpty(query)
        val fragment = target as AudioFragment2
        if (!empty) {
            Log.d("video_AudioFragment", "onQueryTextChange: " + query)
            fragment.filterAudio(query)
        } else {
            fragment.filterAudio(null)
        }
    }

    override fun ppvpp(name: pvvvvcccpv.cppcvccvp_2, value: ccpccp.cppcvccvp_2) {}

    /**
     * Only the name "b" is recognized, and every other name yields null.
     */
    override fun pvcccc(name: pvvvvcccpv.cppcvccvp_2): cvcpcccpc? {
        when (name.ccpcv()) {
            "b" -> return cpccpv.ccpcv_2(this, 2)
        }
        return null
    }

    override fun setExtras(extras: Bundle?) {
        pcpcppp.cpcvvvcc(target as ContentInfo.Builder, extras)
    }

    /**
     * Pushes a node onto the stack of partial trees, merging smaller trees so that the
     * result stays balanced by length.
     */
    fun appendNode(node: cvcvcccvvc.pccccvcc_2) {
        // Pushes leaves onto the stack of partial trees so that the combined result stays balanced
        // by length. Nodes for which pvcccc() holds are treated as leaves and pushed whole, while
        // concatenation nodes are split, and any other type is rejected.
        if (node.pvcccc()) {
            val length = node.size()
            val depthLengths = cvcvcccvvc.vvvcccccc_2.ccpcccv
            var depth = Arrays.binarySearch(depthLengths, length)
            if (depth < 0) {
                // A miss in binarySearch returns -(insertionPoint) - 1, so this gives the index of
                // the largest table entry not above length. For example, a return of -5 means
                // insertion point 4, and the depth becomes 3. The table must be sorted ascending
                // for the search to hold.
                depth = -(depth + 1) - 1
            }
            val binEnd = depthLengths[depth + 1]
            @Suppress("UNCHECKED_CAST")
            val stack = target as Stack<cvcvcccvvc.pccccvcc_2>
            // The node is pushed on its own only when the stack is empty or its top is already at
            // least as long as the next bin. Otherwise the smaller trees are merged first.
            if (!stack.isEmpty() && stack.peek().size() < binEnd) {
                val binStart = depthLengths[depth]
                var newTree: cvcvcccvvc.pccccvcc_2 = stack.pop()
                // Trees shorter than the node's own bin are folded together first. Each popped
                // tree goes on the left because it was pushed earlier, which keeps the byte order.
                while (!stack.isEmpty() && stack.peek().size() < binStart) {
                    val left = stack.pop()
                    newTree = cvcvcccvvc.vvvcccccc_2(left, newTree)
                }
                var newTop = cvcvcccvvc.vvvcccccc_2(newTree, node)
                // The merged tree keeps absorbing the stack top until that top is at least as long
                // as the bin above the merged tree's depth. This keeps lengths on the stack
                // strictly growing from top to bottom.
                while (!stack.isEmpty()) {
                    val lengths = cvcvcccvvc.vvvcccccc_2.ccpcccv
                    var topDepth = Arrays.binarySearch(lengths, newTop.pvpppvvv)
                    if (topDepth < 0) {
                        topDepth = -(topDepth + 1) - 1
                    }
                    val topBinEnd = lengths[topDepth + 1]
                    if (stack.peek().size() >= topBinEnd) {
                        break
                    }
                    val left = stack.pop()
                    newTop = cvcvcccvvc.vvvcccccc_2(left, newTop)
                }
                stack.push(newTop)
                return
            }
            stack.push(node)
        } else if (node is cvcvcccvvc.vvvcccccc_2) {
            // The left child is appended before the right one so the sequence order is kept.
            val binaryTree = node
            appendNode(binaryTree.vvvcccccc)
            appendNode(binaryTree.pccc)
        } else {
            val className = node.javaClass.toString()
            throw IllegalArgumentException(
                "Has a new type of ByteString been created? Found " + className
            )
        }
    }
}
