/*
 * Room entity and Serializable Gson model for a PDF document. Both file helpers name the local
 * file after the uuid plus ".pdf", so PDFs sharing a uuid share a file.
 */
package de.norroria.data.objects

import android.content.Context
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import de.norroria.utils.Utils
import java.io.File
import java.io.Serializable

@Entity
class PDF : Serializable {
    @PrimaryKey
    var id: Int = -1
    var name: String? = null
    var category: Category? = null
    var description: String? = null
    var uuid: String? = null
    @SerializedName("pdfURL")
    var pdfUrl: String? = null
    @SerializedName("imageURL")
    var imageUrl: String? = null
    @SerializedName("created_at")
    var createdAt: String? = null
    @SerializedName("updated_at")
    var updatedAt: String? = null

    /**
     * Builds the path inside the app cache folder, for example uuid "a1" gives cacheFolder/a1.pdf.
     */
    fun cacheFile(context: Context): File {
        return File(Utils.getCacheFolder(context).toString() + "/" + this.uuid + ".pdf")
    }

    /**
     * Uses the ibk-haus folder, which Utils creates when absent, instead of the cache folder.
     */
    fun openableFile(context: Context): File {
        val folder = Utils.createDirIfNotExists(context, "ibk-haus")
        return File(folder?.absolutePath + "/${this.uuid}.pdf")
    }

}
