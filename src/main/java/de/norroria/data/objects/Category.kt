/*
 * Room entity for a category; the key column is named categoryId, and Room generates the id when
 * it is null on insert.
 */
package de.norroria.data.objects

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class Category {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "categoryId")
    var id: Int? = null

    var name: String? = null

    var description: String? = null

    var primaryImage: Image? = null

    var moreImages: List<Image>? = null

    var pdfs: List<PDF>? = null

}
