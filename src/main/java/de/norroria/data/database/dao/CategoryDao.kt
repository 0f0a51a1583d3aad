/*
 * Room data access for the Category table, keyed by categoryId. It inserts single rows or lists,
 * reads all rows or one, and deletes one or all, each as a suspend function.
 */
package de.norroria.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import de.norroria.data.objects.Category

@Dao
interface CategoryDao {

    @Insert
    suspend fun insert(category: Category)

    @Insert
    suspend fun insertAll(categories: List<Category>)

    @Query("SELECT * FROM Category")
    suspend fun getAll(): List<Category>

    /**
     * Returns null when no row matches the id.
     */
    @Query("SELECT * FROM Category WHERE categoryId LIKE :id")
    suspend fun getCategoryWithId(id: Int): Category?

    @Delete
    suspend fun deleteCategory(category: Category)

    @Query("DELETE FROM CATEGORY")
    suspend fun deleteAllCategories()

}
