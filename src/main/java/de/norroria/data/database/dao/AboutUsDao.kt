/*
 * Room data access for the AboutUs table: inserts one row or a list, reads all rows or one by id,
 * and deletes one row or all of them. Every method is suspend, so callers must run it from a
 * coroutine.
 */
package de.norroria.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import de.norroria.data.objects.AboutUs

@Dao
interface AboutUsDao {

    @Insert
    suspend fun insert(aboutUs: AboutUs)

    @Insert
    suspend fun insert(aboutUs: List<AboutUs>)

    @Query("SELECT * FROM AboutUs")
    suspend fun getAll(): List<AboutUs>

    @Query("SELECT * FROM AboutUs WHERE id LIKE :id")
    suspend fun getWithId(id: Int): AboutUs?

    @Delete
    suspend fun delete(aboutUs: AboutUs)

    @Query("DELETE FROM AboutUs")
    suspend fun deleteAll()

}
