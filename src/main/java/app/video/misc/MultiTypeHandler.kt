/*
 * Bundles many unrelated callback, factory and helper roles into one class. Each constructor
 * records an integer kind and stores one backing object in target. Each interface method then
 * casts target to the type its role expects, so only the methods matching the construction path
 * can be called; any other method fails on its cast. onSearch, onMenuItemSelected and
 * onMenuModeChange also branch on kind to pick between roles that share an interface. Some
 * constructors do setup work of their own, such as clearing restored preferences, converting audio
 * attributes or choosing an insets controller by SDK level.
 */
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

import menu.ActionMenuView
import menu.Toolbar
import contentinfo.PlatformContentInfoBuilder
import menu.FragmentMenuProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.audio.AudioFragment
import app.audio.AudioFilesFragment
import app.audio.ListFilter

import callbacks.QueryTextListener
import callbacks.ResponseCallback

import support.CapturedArgs
import insets.InsetsControllerImpl30
import contentinfo.ContentPayload

import com.ralvanix.video.model.VideoFolderModel
import com.ralvanix.video.model.VideoFolderModel.VideoModel
import com.google.gson.JsonIOException

import menu.OnMenuItemClickListener
import com.google.gson.internal.ObjectConstructor

import textview.TextViewHelper

import filters.QueryFilter

import app.video.history.FileNameFilter
import app.video.history.VideoHistoryFragment
import app.video.history.FileNameMatchFilter
import app.video.history.VideoFragment
import app.video.history.VideoHistoryFragment.Companion.updateVideoList

import androidx.appcompat.view.menu.MenuBuilder

import javaresolve.PackageScope

import search.SearchListener

import app.media.AdState

import annotationargs.AnnotationArgumentVisitor
import annotationargs.AnnotationArrayArgumentVisitor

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

class MultiTypeHandler : Callback, contentinfo.ContentInfoBuilder, supplier.ValueSupplier, ViewModelProvider.Factory, MenuBuilder.Callback,
    AnnotationArgumentVisitor, SearchListener, datastore.CorruptionHandler, ObjectConstructor<Any>, adload.AdLoadedCallback, QueryTextListener,
    org.chromium.net.FileChannelProvider {
    /**
     * Role selector, fixed at construction. Only onSearch, onMenuItemSelected and onMenuModeChange
     * read it after the constructors.
     */
    @JvmField
    val kind: Int
    /**
     * Backing object for the role. Every interface method casts it, so its runtime type must match
     * the kind chosen at construction; reassigning it to another type breaks later calls.
     */
    @JvmField
    var target: Any? = null

    /**
     * Stores any object under any kind without checks. The caller must pair the two so that later
     * casts succeed.
     */
    constructor(value: Any?, mode: Int) {
        kind = mode
        target = value
    }

    /**
     * Kind 9 target used by findClassDescriptor.
     */
    constructor(packageFragmentProvider: javaresolve.LazyJavaPackageFragmentProvider) {
        kind = 9
        target = packageFragmentProvider
    }

    /**
     * Kinds 11 and 23 start with an empty ArrayDeque and Stack respectively, 7 and 26 with no
     * target, and every other kind with an empty HashSet. appendNode needs the Stack that kind 23
     * creates.
     */
    constructor(mode: Int) {
        kind = mode
        target = when (mode) {
            11 -> ArrayDeque<Any?>()
            23 -> Stack<Any?>()
            7, 26 -> null
            else -> HashSet<Any?>()
        }
    }

    /**
     * Kind 19 target is the function that handleCorruption calls.
     */
    constructor(produceNewData: (datastore.CorruptionException) -> Any?) {
        kind = 19
        target = produceNewData
    }

    /**
     * On SDK 30 and later the API 30 insets controller is used, otherwise the API 20 one; both
     * wrap the given view.
     */
    constructor(view: View?) {
        kind = 5
        if (Build.VERSION.SDK_INT >= 30) {
            val controller: InsetsControllerImpl30 = InsetsControllerImpl30(view)
            controller.view = view
            target = controller
        } else {
            target = insets.InsetsControllerImpl20(view)
        }
    }

    constructor(context: Context) {
        kind = 13
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        target = sharedPreferences
        // The no-backup directory is excluded from backups. A missing marker file together with
        // non-empty preferences is therefore treated as a restore, and the preferences are wiped.
        val file = File(
            androidx.core.content.ContextCompat.getNoBackupFilesDir(context),
            "com.google.android.gms.appid-no-backup"
        )
        if (!file.exists()) {
            try {
                // createNewFile returns false if the file already appeared, and then nothing is
                // cleared.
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
                            // commit writes synchronously, so the clear is stored before the
                            // constructor returns.
                            sharedPreferences.edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                // An IOException is only logged, and only when debug logging is enabled;
                // construction still succeeds with the preferences left unchanged.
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

    /**
     * Kind 14: converts media3 audio attributes into the platform AudioAttributes stored in
     * target.
     */
    constructor(attributes: androidx.media3.common.AudioAttributes) {
        kind = 14
        val builder: AudioAttributes.Builder =
            AudioAttributes.Builder().setContentType(attributes.contentType)
                .setFlags(attributes.flags)
                .setUsage(attributes.usage)
        val sdkInt = androidx.media3.common.util.Util.SDK_INT
        // Capture policy exists only from API 29 and spatialization only from API 32; on older
        // levels the builder keeps its defaults for these settings.
        if (sdkInt >= 29) {
            playback.CapturePolicyCompat.apply(
                builder,
                attributes.allowedCapturePolicy
            )
        }
        if (sdkInt >= 32) {
            playback.SpatializationCompat.apply(
                builder,
                attributes.spatializationBehavior
            )
        }
        target = builder.build()
    }

    /**
     * Kind 5 again, but wrapping an existing platform controller with no view attached.
     */
    constructor(controller: WindowInsetsController) {
        kind = 5
        val impl: InsetsControllerImpl30 = InsetsControllerImpl30(null)
        impl.insetsController = controller
        target = impl
    }

    /**
     * Kind 8 holds the initializers that create() searches.
     */
    constructor(initializers: Array<viewmodels.ViewModelInitializer>) {
        kind = 8
        target = initializers
    }

    constructor(view: TextView) {
        kind = 24
        androidx.core.util.Preconditions.checkNotNull(view, "textView cannot be null")
        target = TextViewHelper(view)
    }

    /**
     * Kind 4 holds the platform ContentInfo builder that build, setLinkUri, setFlags and setExtras
     * use.
     */
    constructor(clipData: ClipData, mode: Int) {
        kind = 4
        target = PlatformContentInfoBuilder.create(clipData, mode)
    }

    /**
     * Wraps the ContentInfo built by the kind 4 builder in a ContentPayload.
     */
    override fun build(): ContentPayload {
        return ContentPayload(contentinfo.PlatformContentInfo((target as ContentInfo.Builder).build()))
    }

    /**
     * Only kind 15 forwards the selection. It returns false when no click listener is set;
     * otherwise the listener must be a toolbar listener, and its toolbar's menu host decides. Any
     * other kind reports the item as not handled.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return when (kind) {
            15 -> {
                val listener: OnMenuItemClickListener? = (target as ActionMenuView).onMenuItemClickListener
                listener != null && ((listener as menu.ToolbarMenuItemClickListener).toolbar as Toolbar).menuHost.onMenuItemSelected(item)
            }
            else -> false
        }
    }

    /**
     * Scans every initializer and keeps the last one whose class equals modelClass exactly, so a
     * later duplicate wins and subclasses never match. It throws if nothing matches or the
     * matching initializer yields null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: androidx.lifecycle.viewmodel.CreationExtras): T {
        val initializers = target as Array<viewmodels.ViewModelInitializer>
        var viewModel: T? = null
        for (initializer in initializers) {
            if (initializer.clazz == modelClass) {
                viewModel = initializer.initializer.invoke(extras) as? T
            }
        }
        return viewModel
            ?: throw IllegalArgumentException("No initializer set for given class " + modelClass.name)
    }

    /**
     * Like setFlags and setExtras, passes the value straight to the platform builder held in
     * target.
     */
    override fun setLinkUri(uri: Uri?) {
        PlatformContentInfoBuilder.setLinkUri(target as ContentInfo.Builder, uri)
    }

    /**
     * Scalar, enum and class-literal arguments are ignored; only arrays named b are collected, in
     * visitArray.
     */
    override fun visit(name: names.DescriptorName, value: Any?) {}

    /**
     * Creates an empty EnumMap for the Gson type held in target. For example, EnumMap<Color,
     * String> gives a map keyed by Color. A raw type, or a key that is a wildcard or type variable
     * rather than a Class, throws JsonIOException.
     */
    override fun construct(): Any {
        val type = target as Type
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: " + type.toString())
        }
        val keyType: Type = type.actualTypeArguments[0]
        if (keyType !is Class<*>) {
            throw JsonIOException("Invalid EnumMap type: " + type.toString())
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
            // A null or empty query is passed on as null, so the fragment shows the full list.
            17 -> AudioFragment.applyQuery(target as AudioFragment, query?.takeIf { it.isNotEmpty() })
            27 -> {
                // Collect all videos from folders
                val folders: Collection<VideoFolderModel?>? = AdState.videoFolders
                // Folders pass ListFilter(12) before their videos are merged. Null folders and
                // null video lists are skipped, and a missing folder collection leaves the list
                // empty.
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
                // TextUtils.isEmpty treats null and "" alike, so both show the unfiltered list.
                if (TextUtils.isEmpty(query)) {
                    VideoFragment.updateVideoList(host, allVideos)
                } else {
                    // Matching uses FileNameMatchFilter wrapped in QueryFilter; the full list is
                    // rebuilt from the folders on every call.
                    val filteredVideos: List<VideoModel?>? = allVideos
                        .stream()
                        .filter(QueryFilter(FileNameMatchFilter(query), 8))
                        ?.collect(Collectors.toList())
                    VideoFragment.updateVideoList(host, filteredVideos)
                }
            }

            else -> {
                // History is reloaded on each call. A null list stays null for both filtered and
                // unfiltered queries, because the safe calls skip the stream.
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
     * Encodes the object with the settings held in target. An IOException is swallowed, so a
     * failed write returns only the text written before the failure.
     */
    fun toJsonString(`object`: Any?): String {
        val writer = StringWriter()
        try {
            val settings: jsonencoding.JsonEncoderSettings = target as jsonencoding.JsonEncoderSettings
            val jsonWriter = jsonencoding.JsonValueWriter(
                writer, settings.pcpp, settings.ccpcv, settings.cppccvv,
                settings.ppvpp
            )
            jsonWriter.write(`object`)
            // Both writers are flushed so that buffered output reaches the StringWriter before
            // toString reads it.
            jsonWriter.flush()
            jsonWriter.writer.flush()
        } catch (ignored: IOException) {
        }
        return writer.toString()
    }

    override fun visitEnd() {}

    /**
     * Nested annotation arguments are skipped by returning no visitor.
     */
    override fun visitAnnotation(
        classId: names.ClassIdentity,
        name: names.DescriptorName
    ): AnnotationArgumentVisitor? {
        return null
    }

    /**
     * Builds a new CombinedValue from the two parts of the target on each call.
     */
    override fun get(): Any {
        val source = target as supplier.SourceParts
        return supplier.CombinedValue(
            source.first as supplier.FirstPart,
            source.second as supplier.SecondPart
        )
    }

    /**
     * Whatever the kind 19 function returns or throws passes straight back to the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun handleCorruption(exception: datastore.CorruptionException): Any? {
        return (target as (datastore.CorruptionException) -> Any?)(exception)
    }

    /**
     * Opens a new stream on each call, and the channel owns it, so closing the channel closes the
     * file. A missing file throws FileNotFoundException.
     */
    @Throws(FileNotFoundException::class)
    override fun getChannel(): FileChannel {
        return FileInputStream(target as File).channel
    }

    /**
     * Stores the loaded ad in the cache's loadedAds under the request's key; all three objects
     * come from the captured arguments.
     */
    override fun onAdLoaded() {
        val state: CapturedArgs = target as CapturedArgs
        (state.cache as adcache.AdCache).loadedAds.put(
            (state.request as adload.AdRequest).key,
            state.ad as admodel.LoadedAd
        )
    }

    /**
     * With a null target the failure is dropped. Only the exception message, which may be null,
     * reaches the callback.
     */
    override fun onFailure(call: Call, e: IOException) {
        val callback: ResponseCallback? = target as ResponseCallback?
        if (callback != null) {
            callback.onFailed(e.message)
        }
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        // A missing body becomes the text "null" through toString on a null String.
        val responseData: String = response.body?.string().toString()
        val callback: ResponseCallback? = target as ResponseCallback?
        if (callback != null) {
            callback.onResponse(responseData)
        }
    }

    companion object {
        @JvmField
        @Volatile
        var store: MultiTypeHandler? = null
    }

    /**
     * Resolves a class descriptor, first through the declaring class's scope for nested
     * classes, otherwise through the package fragment of the class's parent name.
     */
    fun findClassDescriptor(javaClass: javaresolve.ReflectJavaClass): javaresolve.ClassDescriptor? {
        val fqName: javaresolve.FqName? = javaClass.getFqName()
        val declaringClass: Class<*>? = javaClass.klass.declaringClass
        var descriptor: javaresolve.ClassDescriptor? = null
        val outerClass: javaresolve.ReflectJavaClass? =
            if (declaringClass != null) javaresolve.ReflectJavaClass(declaringClass) else null
        // Nested classes recurse on the declaring class first. If that resolves nothing, or the
        // name isn't a class in its inner-classes scope, the method returns null without trying
        // the package.
        if (outerClass != null) {
            val scope: javaresolve.MemberScope? = findClassDescriptor(outerClass)?.getUnsubstitutedInnerClassesScope()
            val classifier: javaresolve.ClassifierDescriptor? =
                scope?.getContributedClassifier(javaClass.getName(), javaresolve.NoLookupLocation.FROM_JAVA_LOADER)
            return if (classifier is javaresolve.ClassDescriptor) classifier else descriptor
        }
        if (fqName == null) {
            return null
        }
        // A top-level class is looked up only in the first package fragment for its parent name;
        // for example, a.b.C looks in package a.b.
        val parentFqName: javaresolve.FqName = fqName.parent()
        val fragment = (target as javaresolve.LazyJavaPackageFragmentProvider).getPackageFragments(parentFqName)
            .firstOrNull() as javaresolve.LazyJavaPackageFragment?
        if (fragment != null) {
            val scope: PackageScope = fragment.scope.javaScope
            descriptor = scope.findClassifierByJavaClass(javaClass.getName(), javaClass)
        }
        return descriptor
    }

    /**
     * Kind 15 forwards to the ActionMenuView's callback if one is set. Any other kind needs a
     * Toolbar target, and each provider must be a FragmentMenuProvider.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        when (kind) {
            15 -> {
                val callback: MenuBuilder.Callback? = (target as ActionMenuView).menuBuilderCallback
                callback?.onMenuModeChange(menu)
            }

            else -> {
                val toolbar = target as Toolbar
                val presenter: menu.ActionMenuPresenter? = toolbar.menuView.presenter
                // While the overflow menu is showing, providers are not asked to prepare the menu;
                // otherwise each host's onPrepareMenu runs in list order.
                if (presenter == null || !presenter.isOverflowMenuShowing()) {
                    @Suppress("UNCHECKED_CAST")
                    for (item in toolbar.menuHost.menuProviders as CopyOnWriteArrayList<menu.MenuProvider>) {
                        (item as FragmentMenuProvider).host.onPrepareMenu(menu)
                    }
                }
            }
        }
    }

    override fun setFlags(flags: Int) {
        PlatformContentInfoBuilder.setFlags(target as ContentInfo.Builder, flags)
    }

    override fun visitEnum(
        name: names.DescriptorName,
        classId: names.ClassIdentity,
        entryName: names.DescriptorName
    ) {}

    /**
     * Empty or null text clears the filter by passing null; only non-empty queries are logged.
     */
    override fun onQueryTextChange(query: String?) {
        val empty = TextUtils.isEmpty(query)
        val fragment = target as AudioFilesFragment
        if (!empty) {
            Log.d("video_AudioFragment", "onQueryTextChange: " + query)
            fragment.filterAudio(query)
        } else {
            fragment.filterAudio(null)
        }
    }

    override fun visitClassLiteral(name: names.DescriptorName, value: annotationargs.ClassLiteralValue) {}

    /**
     * Only an array argument named b gets a collector; every other array returns null and is
     * skipped.
     */
    override fun visitArray(name: names.DescriptorName): AnnotationArrayArgumentVisitor? {
        when (name.identifier) {
            "b" -> return annotationargs.ArrayArgumentCollector(this, 2)
        }
        return null
    }

    override fun setExtras(extras: Bundle?) {
        PlatformContentInfoBuilder.setExtras(target as ContentInfo.Builder, extras)
    }

    /**
     * Pushes a node onto the stack of partial trees, merging smaller trees so that the
     * result stays balanced by length.
     */
    fun appendNode(node: bytestrings.ByteString) {
        // Pushes leaves onto the stack of partial trees so that the combined result stays balanced
        // by length. Nodes for which isBalanced() holds are treated as leaves and pushed whole, while
        // concatenation nodes are split, and any other type is rejected.
        if (node.isBalanced()) {
            val length = node.size()
            val depthLengths = bytestrings.RopeByteString.minLengthByDepth
            // binarySearch returns -(insertionPoint)-1 for a missing key, so depth becomes the
            // index of the largest entry not above length. If the table were 1,1,2,3,5,8 and
            // length 4, the search returns -5, depth is 3, and the bin is [3,5).
            var depth = Arrays.binarySearch(depthLengths, length)
            if (depth < 0) {
                depth = -(depth + 1) - 1
            }
            // The table must have an entry past depth, so it has to extend beyond any possible
            // length.
            val binEnd = depthLengths[depth + 1]
            @Suppress("UNCHECKED_CAST")
            val stack = target as Stack<bytestrings.ByteString>
            // A top tree shorter than this bin's end is too small to sit beside the node, so the
            // smaller trees are folded together first.
            if (!stack.isEmpty() && stack.peek().size() < binEnd) {
                val binStart = depthLengths[depth]
                var newTree: bytestrings.ByteString = stack.pop()
                // Each popped tree came earlier in the sequence, so it becomes the left child,
                // which keeps the bytes in order.
                while (!stack.isEmpty() && stack.peek().size() < binStart) {
                    val left = stack.pop()
                    newTree = bytestrings.RopeByteString(left, newTree)
                }
                // The new node goes on the right, after everything already on the stack.
                var newTop = bytestrings.RopeByteString(newTree, node)
                // Keeps absorbing left neighbours while the stack top is smaller than the bin end
                // for the growing tree's own depth, and stops once the top is at least that long.
                while (!stack.isEmpty()) {
                    val lengths = bytestrings.RopeByteString.minLengthByDepth
                    var topDepth = Arrays.binarySearch(lengths, newTop.totalLength)
                    if (topDepth < 0) {
                        topDepth = -(topDepth + 1) - 1
                    }
                    val topBinEnd = lengths[topDepth + 1]
                    if (stack.peek().size() >= topBinEnd) {
                        break
                    }
                    val left = stack.pop()
                    newTop = bytestrings.RopeByteString(left, newTop)
                }
                stack.push(newTop)
                return
            }
            // The stack is empty, or its top is long enough, so the node is pushed as a new entry.
            stack.push(node)
        } else if (node is bytestrings.RopeByteString) {
            // Left before right, so the leaves arrive in byte order.
            appendNode(node.left)
            appendNode(node.right)
        } else {
            // Only balanced nodes and RopeByteString are handled; any other subclass throws
            // IllegalArgumentException naming its class.
            val className = node.javaClass.toString()
            throw IllegalArgumentException(
                "Has a new type of ByteString been created? Found " + className
            )
        }
    }
}
