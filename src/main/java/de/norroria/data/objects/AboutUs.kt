/*
 * Room entity and Gson model for an about-us record; JSON created_at and updated_at fill the
 * camelCase timestamp fields.
 */
package de.norroria.data.objects

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
class AboutUs {
    @PrimaryKey
    var id: Int = -1
    var description: String = ""
    var year: Int = -1
    @SerializedName("created_at")
    var createdAt: String? = null
    @SerializedName("updated_at")
    var updatedAt: String? = null
}
