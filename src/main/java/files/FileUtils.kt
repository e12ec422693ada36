/*
 * File helpers of the local media scan: the files under a folder, its subfolders included.
 */
package files

import java.io.File

object FileUtils {
    /** Every file under dir, depth first; an absent folder gives an empty list. */
    @JvmStatic
    fun listFiles(dir: File): List<File> {
        val files = ArrayList<File>()
        dir.listFiles()?.sortedBy { it.name }?.forEach {
            if (it.isDirectory) files.addAll(listFiles(it)) else files.add(it)
        }
        return files
    }
}
