/*
 * Helpers for navigation titles and icons, network checks, and files in cache and external
 * storage. The icon array and getTitleItem are both indexed by menu position, so they must stay
 * aligned with nav_menu_items.
 */
package de.norroria.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Environment
import android.util.Log

import de.norroria.R

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object Utils {
    @JvmField
    var iconNavigation = intArrayOf(
        R.drawable.ic_action_person,
        R.drawable.ic_book_open,
        R.drawable.ic_email,
        R.drawable.ic_action_play_over_video,
        R.drawable.ic_action_play_over_video,
        R.drawable.ic_information_outline,
        0,
        R.drawable.ic_information_outline,
        R.drawable.ic_lock_open_outline
    )

    /**
     * Throws for a position outside the string array.
     */
    fun getTitleItem(context: Context, position: Int): String {
        val menu = context.resources.getStringArray(R.array.nav_menu_items)
        return menu[position]
    }

    /**
     * Wi-Fi is checked first, then mobile; a connection of any other type returns false.
     */
    fun hasConnection(cont: Context): Boolean {
        val cm = cont.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)

        if (wifiNetwork != null && wifiNetwork.isConnected) {
            return true
        }
        val mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)

        return mobileNetwork != null && mobileNetwork.isConnected

    }

    fun getCacheFolder(cont: Context): File {
        return File(cont.cacheDir.absolutePath + "/")
    }

    /**
     * getExternalFilesDir returns null when external storage is unavailable, and a failed mkdirs
     * is only logged, so callers may get null or a folder that does not exist.
     */
    fun createDirIfNotExists(context: Context, path: String?): File? {
        val file = context.getExternalFilesDir(path)
        if (file != null && !file.exists()) {
            if (!file.mkdirs()) {
                Log.e("house_builder", "Problem creating folder")
            }
        }
        return file
    }

    @JvmOverloads
    fun deleteTempFolder(
        dir: File = File(
            Environment.getExternalStorageDirectory(),
            "house-builder"
        )
    ) {
        // Children are deleted first because File.delete fails on a non-empty directory;
        // dir.list() returns null on an I/O error, and that folder's children are then skipped.
        if (dir.isDirectory) {
            val children = dir.list()
            children?.forEach { child ->
                deleteTempFolder(File(dir, child))
            }
        }
        val del = dir.delete()
        if (!del) {
            Log.d("DeleteRecursive", "DELETE FAIL")
        }
    }

    @Throws(IOException::class)
    fun copy(src: File?, dst: File) {
        // An existing destination is left as it is; if createNewFile returns false, the input
        // stream is closed and nothing is copied.
        if (!dst.exists()) {
            val inStream = FileInputStream(src);
            val outStream = if(dst.createNewFile()) FileOutputStream(dst) else return inStream.close()
            val inChannel = inStream.channel
            val outChannel = outStream.channel
            try {
                inChannel.transferTo(0, inChannel.size(), outChannel)
            } finally {
                inStream.close()
                outStream.close()
            }
        }
    }

}
