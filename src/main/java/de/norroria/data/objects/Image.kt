/*
 * Gson model for an image, not a Room entity; JSON created_at and updated_at fill the timestamp
 * fields.
 */
package de.norroria.data.objects

import com.google.gson.annotations.SerializedName

class Image {
    var id: Int = -1
    var url: String? = null
    var description: String? = null
    @SerializedName("created_at")
    var createdAt: String? = null
    @SerializedName("updated_at")
    var updatedAt: String? = null
}
