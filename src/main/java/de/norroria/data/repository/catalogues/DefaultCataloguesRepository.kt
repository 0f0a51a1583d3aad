package de.norroria.data.repository.catalogues

import android.util.Log
import de.norroria.data.datasource.catalogues.LocalCataloguesDataSource
import de.norroria.data.datasource.catalogues.RemoteCataloguesDataSource
import de.norroria.data.objects.Category
import javax.inject.Inject

/**
 * A default implementation of the [CataloguesRepository] interface.
 * This repository is responsible for fetching categories from local and remote data sources.
 * It provides a unified interface for accessing category data, handling fetching,
 * and data source fallback mechanisms.
 */
class DefaultCataloguesRepository @Inject constructor(
    private val localDataSource: LocalCataloguesDataSource,
    private val remoteDataSource: RemoteCataloguesDataSource
) : CataloguesRepository {

    /**
     * Suspended function to retrieve all categories.
     * Retrieves all categories from a remote data source and if that fails,
     * retrieves it from local data source.
     * If both fail, returns a [Result] containing an [Exception] with a descriptive message.
     */
    override suspend fun getAllCategories(): Result<List<Category>> {
        // Exceptions from the remote call become a failure so that the local fallback below still
        // runs.
        val remote = try {
            remoteDataSource.fetchCategories()
        } catch (e: Exception) {
            Result.failure(e)
        }

        if (remote.isFailure) {
            Log.w("javaClass", "Fetching Remote Categories failed")
            // The local call is not wrapped, so an exception thrown here reaches the caller
            // instead of becoming a failure.
            val local = localDataSource.fetchCategories()
            if (local.isSuccess) {
                return local
            } else {
                // Neither the remote nor the local cause is attached; only the message is kept.
                return Result.failure(
                    Exception("Error fetching from remote and local")
                )
            }

        }
        // Remote is a success here, so getOrThrow does not throw.
        refreshLocalDataSource(remote.getOrThrow())
        return remote
    }

    /**
     * Suspended function to retrieve the category with the given ID.
     * Fetches the category from the remote data source and stores it locally; if that fails,
     * retrieves it from the local data source.
     * If both fail, returns a [Result] containing an [Exception] with a descriptive message.
     */
    override suspend fun getCategoryWithId(id: Int): Result<Category> {
        val remote = try {
            remoteDataSource.fetchCategoryWithId(id)
        } catch (e: Exception) {
            Result.failure(e)
        }

        if (remote.isFailure) {
            Log.w("javaClass", "Fetching Remote Category with id ${id} failed")
            val local = localDataSource.fetchCategoryWithId(id)
            if (local.isSuccess) {
                return local
            } else {
                return Result.failure(
                    Exception("Error fetching category with id ${id} from remote and local")
                )
            }
        }
        refreshOneDataSource(remote.getOrThrow())
        return remote
    }

    /**
     * Suspended function to refresh the local data source with the provided list of categories.
     * Deletes all existing categories and then inserts the new list.
     */
    private suspend fun refreshLocalDataSource(categories: List<Category>?) {
        // An empty remote list returns here before the delete, so it never wipes the cached
        // categories.
        if (categories.isNullOrEmpty()) return

        // Delete runs before insert so that categories no longer sent by the remote source do not
        // stay in the local copy.
        localDataSource.deleteAllCategories()
        localDataSource.insertCategories(categories)

    }

    /**
     * Replaces the locally stored copy of a category by deleting it and inserting the provided one.
     * If the category is null or does not have an ID, the function returns without performing any operations.
     */
    private suspend fun refreshOneDataSource(category: Category?) {
        category ?: return
        // A remote category without an id is still returned but is not stored locally.
        val id = category.id ?: return
        localDataSource.deleteOneCategory(id)
        localDataSource.insertCategory(category)
    }

}
