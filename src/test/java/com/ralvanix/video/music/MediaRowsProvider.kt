/*
 * Test host's stand-in for the device's media store: answers MediaStore audio queries with the
 * rows a test put in `rows` (display name, data path).
 */
package com.ralvanix.video.music

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Robolectric

/**
 * install registers this provider under MediaStore.AUTHORITY, so media store audio queries made
 * through the ContentResolver reach it.
 */
class MediaRowsProvider : ContentProvider() {
    override fun onCreate() = true

    /**
     * Every query gets every row, in insertion order, as a two-column cursor. The uri, projection,
     * selection, args and sort are ignored.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf(MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA)).apply {
            rows.forEach { addRow(arrayOf(it.first, it.second)) }
        }

    /**
     * The write operations change nothing: insert returns null, and delete and update report zero
     * rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        val rows = ArrayList<Pair<String, String>>()

        /**
         * The rows are replaced before registering, so each call leaves only the given pairs.
         */
        fun install(vararg audio: Pair<String, String>) {
            rows.clear()
            rows.addAll(audio)
            Robolectric.setupContentProvider(MediaRowsProvider::class.java, MediaStore.AUTHORITY)
        }
    }
}
