/*
 * Room data access for the PDF table, matching the other DAOs: suspend inserts of one or many
 * rows, reads of all rows or one by id, and deletion of one row or the whole table.
 */
package de.norroria.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import de.norroria.data.objects.PDF

@Dao
interface PDFDao {

    @Insert
    suspend fun insert(pdf: PDF)

    @Insert
    suspend fun insertAll(pdfs: List<PDF>)

    @Query("SELECT * FROM PDF")
    suspend fun getAll(): List<PDF>

    /**
     * Returns null when no PDF has this id.
     */
    @Query("SELECT * FROM PDF WHERE id LIKE :id")
    suspend fun getWithId(id: Int): PDF?

    @Delete
    suspend fun delete(pdf: PDF)

    @Query("DELETE FROM PDF")
    suspend fun deleteAll()

}
