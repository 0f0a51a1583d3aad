/*
 * Reads categories through NodeJSApi and refuses every write. Both fetches map a null api result
 * to Result.failure and any other value to success. Each insert and delete returns Result.failure
 * with IllegalArgumentException without calling the api.
 */
package de.norroria.data.datasource.catalogues

import de.norroria.data.objects.Category
import de.norroria.data.remote.NodeJSApi
import javax.inject.Inject

class RemoteCataloguesDataSource @Inject constructor(
    private val api: NodeJSApi
) : CataloguesDataSource {

    override suspend fun fetchCategories(): Result<List<Category>> {
        // Exceptions thrown by the api call are not caught here, so they reach the caller instead
        // of becoming a failure Result.
        val categories = api.fetchCategories()

        return if (categories == null) {
            Result.failure(Exception(""))
        } else {
            Result.success(categories)
        }
    }

    override suspend fun fetchCategoryWithId(id: Int): Result<Category> {
        val category = api.getCategoryWithId(id)

        return if (category == null) {
            Result.failure(Exception(""))
        } else {
            Result.success(category)
        }
    }

    /**
     * Fails immediately with no network call, as do the remaining write methods below.
     */
    override suspend fun insertCategory(category: Category): Result<Category> {
        return Result.failure(IllegalArgumentException("Inserting on remote not allowed"))
    }

    override suspend fun insertCategories(categories: List<Category>): Result<List<Category>> {
        return Result.failure(IllegalArgumentException("Inserting on remote not allowed"))
    }

    override suspend fun deleteAllCategories(): Result<List<Category>> {
        return Result.failure(IllegalArgumentException("Deleting of categories on remote not allowed"))
    }

    override suspend fun deleteOneCategory(id: Int): Result<Category> {
        return Result.failure(IllegalArgumentException("Deleting the category with id $id on remote not allowed"))
    }
}
