package app.media

import android.media.MediaMetadataRetriever
import android.provider.MediaStore
import android.util.Log

import com.ralvanix.video.model.AudioFolderModel
import com.ralvanix.video.model.VideoFolderModel

import appcontext.AppContextHolder
import files.FileUtils

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random

/**
 * Stateless helpers that turn MediaStore rows, server-supplied entries and files under the app's
 * filesDir into folder models with display strings. Each metadata helper opens its own
 * MediaMetadataRetriever, releases it in finally, and falls back to a fixed or current-time string
 * instead of throwing.
 */
object VideoUtils {

    /**
     * Builds the video folder list. A single "local" folder made from AdState.videos comes first,
     * then one folder per parent directory of the MediaStore video rows. Grouping uses
     * mutableMapOf, which keeps insertion order, so folders appear in the order their first video
     * was seen. When AdState.videos is null or empty, no "local" folder is created.
     */
    @JvmStatic
    fun getFolderList(): ArrayList<VideoFolderModel> {
        Log.d("VideoUtils", "getFolderList: ")
        Log.d("VideoUtils", "getLocalVideoFolderModel: start")
        val localList = ArrayList<VideoFolderModel>()
        val localFolderMap = mutableMapOf<String, MutableList<VideoFolderModel.VideoModel>>()
        // 服务器下发的视频统一归入 local 分组
        AdState.videos?.forEach { videoModel ->
            val folderVideos = localFolderMap.getOrPut("local") { mutableListOf() }
            // fileName and filePath are copied from mawnhskekw and xrnuytdxt as they stand. A null
            // entry in AdState.videos still yields a model, with a null name and path.
            folderVideos.add(VideoFolderModel.VideoModel().apply {
                fileName = videoModel?.mawnhskekw
                filePath = videoModel?.xrnuytdxt
                Log.d("VideoUtils", "getLocalVideoFolderModel: ${videoModel?.xrnuytdxt}")
                // With no videoFormatTime, a random duration below 20000 ms is shown, so minutes
                // are always 0. For 15432 ms, seconds = 15432 / 1000 = 15, giving "00:15".
                formatDuration = videoModel?.videoFormatTime?: run {
                    val randomDuration = Random.nextLong(0, 20000)
                    val minutes = randomDuration / (60 * 1000)
                    val seconds = (randomDuration % (60 * 1000)) / 1000
                    String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                }
                // Without customTime, the creation time is the moment this list is built,
                // formatted with seconds, unlike getFormatCreateTime's date-only fallback.
                formatCreateTime = videoModel?.customTime?: run {
                    val currentTimeMillis = System.currentTimeMillis()
                    val date = Date(currentTimeMillis)
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                    simpleDateFormat.format(date)
                }
                foramtPiex = videoModel?.piex ?: "1920 * 1080"
                videoFormat = videoModel?.videoFormat ?: "mp4"
            })
        }
        Log.d("VideoUtils", "getLocalVideoFolderModel center: ${localList.size}")
        localFolderMap.forEach { (_, videos) ->
            localList.add(VideoFolderModel().apply {
                // The server group sets neither folderPath nor isLocal, so those keep whatever the
                // model initializes them to.
                folderName = "local"
                this.videos = ArrayList(videos)
            })
        }
        Log.d("VideoUtils", "getLocalVideoFolderModel end: ${localList.size}")

        val list = ArrayList<VideoFolderModel>()
        // Server folders are copied into list only after the query finishes. When this block
        // throws before that, the catch still returns the server folder.
        try {
            val folderMap = mutableMapOf<String, MutableList<VideoFolderModel.VideoModel>>()
            AppContextHolder.getContext().contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA),
                null,
                null,
                null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    // getColumnIndexOrThrow throws if a column is missing. That exception leaves
                    // the try block, and the catch then returns the server folder alone.
                    val name =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                    val filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))

                    // Rows with a null name or path are skipped rather than grouped.
                    if (name != null && filePath != null) {
                        // A path with no parent groups under the empty string, whose File name is
                        // also empty.
                        val folderPath =
                            File(filePath).parentFile?.absolutePath ?: ""
                        // 按照文件夹路径进行分组
                        val folderVideos = folderMap.getOrPut(folderPath) { mutableListOf() }
                        folderVideos.add(VideoFolderModel.VideoModel().apply {
                            fileName = name
                            this.filePath = filePath
                            // Each video is opened by a retriever here and again in
                            // getFormatDuration, getFormatCreateTime and getVideoResolution. That
                            // makes four opens per row, so the scan cost grows with the number of
                            // videos.
                            val mmr = MediaMetadataRetriever()
                            val format = try {
                                mmr.setDataSource(filePath)
                                val mimeType = mmr.extractMetadata(
                                    MediaMetadataRetriever.METADATA_KEY_MIMETYPE
                                ) // 例如 video/mp4或video/x-matroska
                                // For "video/mp4" the slash is at index 5, so substring(6) gives
                                // "mp4". A MIME type without a slash gives indexOf -1 and the
                                // whole string. A null MIME type leaves videoFormat null; only a
                                // thrown exception yields "mp4".
                                val slashIndex = mimeType?.indexOf("/") ?: 0
                                mimeType?.substring(slashIndex + 1)
                            } catch (e: Exception) {
                                "mp4"
                            } finally {
                                mmr.release()
                            }
                            videoFormat = format
                            formatSize = getFormatSize(filePath)
                            formatDuration = getFormatDuration(filePath)
                            formatCreateTime = getFormatCreateTime(filePath)
                            foramtPiex = getVideoResolution(filePath)
                        })
                    }
                }
            }
            // The server folder is added before the MediaStore folders, which keeps it first in
            // the result.
            list.addAll(localList)
            folderMap.forEach { (path, videos) ->
                list.add(VideoFolderModel().apply {
                    folderName = File(path).name
                    folderPath = path
                    this.videos = ArrayList(videos)
                    isLocal = true
                })
            }
        } catch (e: Exception) {
            Log.w("VideoUtils", "getFolderList: media query failed", e)
            if (list.isEmpty()) list.addAll(localList)
        }
        Log.d("VideoUtils", "getVideosFolderList: ${list.size}")
        return list
    }


    /**
     * Picks the largest binary unit the size reaches, so 1536 bytes gives 1536 / 1024 = 1.50 KB
     * and 5242880 bytes gives 5.00 MB. A missing path or a directory counts as 0 and shows "0 B".
     * String.format here uses the default locale, so the decimal separator can differ between
     * devices.
     */
    fun getFormatSize(filePath: String): String {
        return try {
            val file = File(filePath)
            val size = if (file.exists() && file.isFile) file.length() else 0L

            return when {
                size >= 1024 * 1024 * 1024 -> {
                    // GB 单位
                    val gb = size.toDouble() / (1024 * 1024 * 1024)
                    String.format("%.2f GB", gb)
                }

                size >= 1024 * 1024 -> {
                    // MB 单位
                    val mb = size.toDouble() / (1024 * 1024)
                    String.format("%.2f MB", mb)
                }

                size >= 1024 -> {
                    // KB 单位
                    val kb = size.toDouble() / 1024
                    String.format("%.2f KB", kb)
                }

                else -> {
                    // B 单位
                    String.format("%d B", size)
                }
            }
        } catch (e: Exception) {
            "0mb"
        }
    }

    /**
     * Reads the container's date tag and reformats it through parseCreateDate. A missing tag or a
     * failed open falls back to today's date as yyyy-MM-dd, with no time. The return inside try
     * still runs finally, so the retriever is released on every path.
     */
    fun getFormatCreateTime(filePath: String): String {
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(filePath)
            val createTime = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE)
            if (!createTime.isNullOrEmpty()) {
                return parseCreateDate(createTime)
            }
        } catch (_: Exception) {
        } finally {
            mmr.release()
        }
        // 如果无法获取，返回当前时间
        val currentTimeMillis = System.currentTimeMillis()
        val date = Date(currentTimeMillis)
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return simpleDateFormat.format(date)

    }

    /**
     * Tries the compact form yyyyMMdd'T'HHmmss first and the colon form second, then writes the
     * result with Chinese date and time units. DateFormat.parse(String) only needs the start of
     * the text to match. A trailing fraction or zone suffix after the seconds is therefore
     * ignored, and the time is read in the default time zone. If neither format fits, the current
     * time is returned with seconds.
     */
    fun parseCreateDate(createDate: String): String {
        return try {
            val compactFormat = SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.getDefault())
            val colonFormat = SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.getDefault())
            val outputFormat = SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒", Locale.getDefault())
            val date = try {
                compactFormat.parse(createDate)
            } catch (e: Exception) {
                colonFormat.parse(createDate)
            }
            outputFormat.format(date)
        } catch (_: Exception) {
            // 如果无法获取，返回当前时间
            val currentTimeMillis = System.currentTimeMillis()
            val date = Date(currentTimeMillis)
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            simpleDateFormat.format(date)
        }
    }

    /**
     * Splits the duration tag into minutes and seconds, dropping milliseconds. Minutes are not
     * capped, so 3725000 ms gives 62 and 5, shown as "62:05". A missing tag, a failed open or a
     * non-numeric tag all leave 0 and yield "00:00".
     */
    fun getFormatDuration(filePath: String): String {
        val mmr = MediaMetadataRetriever()
        var durationMs = 0L
        try {
            mmr.setDataSource(filePath)
            val durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            durationMs = if (durationStr.isNullOrEmpty()) 0L else durationStr.toLong()
        } catch (_: Exception) {
        } finally {
            // release is wrapped so that a failure there cannot replace the computed result.
            try {
                mmr.release()
            } catch (_: Exception) {
            }
        }
        val minutes = durationMs / (60 * 1000)
        val seconds = (durationMs % (60 * 1000)) / 1000
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    }

    /**
     * Returns the stored width and height as "WxH". Rotation is not read, so a clip tagged as
     * rotated still reports its encoded dimensions. When either value is missing or the open
     * fails, the fixed "1080 * 1920" string is returned instead.
     */
    fun getVideoResolution(videoPath: String): String {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(videoPath)

            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)

            if (width.isNullOrEmpty() || height.isNullOrEmpty()) {
                "1080 * 1920"
            } else {
                "${width}x${height}"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "1080 * 1920"
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
                // ignore
            }
        }
    }


    /**
     * Every audio of getAudioFolderList as one flat list, in folder order.
     */
    @JvmStatic
    fun getAudioFileList(): ArrayList<AudioFolderModel.AudioModel> {
        val list = ArrayList<AudioFolderModel.AudioModel>()
        // Folders with null audios add nothing to the flat list.
        getAudioFolderList().forEach { folder -> folder.audios?.let { list.addAll(it) } }
        return list
    }

    /**
     * MediaStore folders come first here, and the app-private folders from getLocalAudioFolderList
     * are appended last. A failed MediaStore query (for example without permission) leaves only
     * the private folders.
     */
    @JvmStatic
    fun getAudioFolderList(): ArrayList<AudioFolderModel> {
        Log.d("VideoUtils", "getAudioFolderList getFolderList: ")
        // This call sits outside the try block, so an exception while reading the private folders
        // propagates out before any MediaStore query runs.
        val privateFolders = getLocalAudioFolderList()
        val folders = ArrayList<AudioFolderModel>()

        try {
            val folderMap = mutableMapOf<String, MutableList<AudioFolderModel.AudioModel>>()
            AppContextHolder.getContext().contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA),
                null,
                null,
                null
            )?.use { cursor ->
                while (cursor.moveToNext()){
                    val name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
                    val filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                    if (name != null && filePath != null){
                        val folderPath = File(filePath).parentFile?.absolutePath ?: ""
                        val folderAudios = folderMap.getOrPut(folderPath) { mutableListOf() }
                        // Audio models get only a duration and a creation time; no size or format
                        // is filled in.
                        folderAudios.add(AudioFolderModel.AudioModel().apply {
                            fileName = name
                            this.filePath = filePath
                            formatDuration = getFormatDuration(filePath)
                            formatCreateTime = getFormatCreateTime(filePath)
                        })
                    }
                }
            }
            folderMap.forEach { (path, audioModels) ->
                folders.add(AudioFolderModel().apply {
                    folderName = File(path).name
                    folderPath = path
                    this.audios = ArrayList(audioModels)
                    // Only MediaStore folders are marked isLocal here. The private folders from
                    // getLocalAudioFolderList leave it unset.
                    isLocal = true
                })
            }
        }catch (_: Exception){}
        folders.addAll(privateFolders)
        Log.d("VideoUtils", "getAudioFolderList: ${folders.size}")

        return folders
    }

    /**
     * Returns the files FileUtils.listFiles reports under filesDir/audios as one flat list, with
     * no grouping. Each file is opened twice, once for its duration and once for its creation
     * time.
     */
    fun getLocalAudioList(): ArrayList<AudioFolderModel.AudioModel> {
        val list = ArrayList<AudioFolderModel.AudioModel>()
        val audioDir = AppContextHolder.getContext().filesDir.absolutePath + "/audios"
        FileUtils.listFiles(File(audioDir)).forEach {
            list.add(AudioFolderModel.AudioModel().apply {
                fileName = it.name
                filePath = it.absolutePath
                formatDuration = getFormatDuration(it.absolutePath)
                formatCreateTime = getFormatCreateTime(it.absolutePath)
            })
        }
        return list
    }

    /**
     * Groups the same files as getLocalAudioList by their parent directory, so files directly
     * under audios form one folder named "audios". Folder order follows the first file seen in
     * each directory.
     */
    @JvmStatic
    fun getLocalAudioFolderList(): ArrayList<AudioFolderModel> {
        val list = ArrayList<AudioFolderModel>()
        val folderMap = mutableMapOf<String, MutableList<AudioFolderModel.AudioModel>>()
        val audioDir = AppContextHolder.getContext().filesDir.absolutePath + "/audios"
        val files = FileUtils.listFiles(File(audioDir))
        files.forEach {
            val path =
                File(it.absolutePath).parentFile?.absolutePath ?: ""
            val audioModel = AudioFolderModel.AudioModel().apply {
                fileName = it.name
                filePath = it.absolutePath
                formatDuration = getFormatDuration(it.absolutePath)
                formatCreateTime = getFormatCreateTime(it.absolutePath)
            }
            val folderAudios = folderMap.getOrPut(path) { mutableListOf() }
            folderAudios.add(audioModel)
        }
        android.util.Log.d("VideoUtils", "getLocalAudioFolderModel: ${files.size}")
        folderMap.forEach { (path, audios) ->
            list.add(AudioFolderModel().apply {
                folderName = File(path).name
                folderPath = path
                this.audios = ArrayList(audios)
            })
        }
        android.util.Log.d("VideoUtils", "getLocalAudioFolderModel: ${list.size}")
        return list
    }
}
