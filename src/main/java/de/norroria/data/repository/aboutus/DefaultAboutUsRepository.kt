/*
 * Serves AboutUs data remote first. Each call asks the remote source, and on success mirrors the
 * result into the local source before returning it. Otherwise it logs a warning and falls back to
 * the local source, replacing a local failure with a combined error.
 */
package de.norroria.data.repository.aboutus

import android.util.Log
import de.norroria.data.datasource.aboutus.LocalAboutUsDataSource
import de.norroria.data.datasource.aboutus.RemoteAboutUsDataSource
import de.norroria.data.objects.AboutUs
import javax.inject.Inject

class DefaultAboutUsRepository @Inject constructor(
    private val localDataSource: LocalAboutUsDataSource,
    private val remoteDataSource: RemoteAboutUsDataSource
) : AboutUsRepository {
    override suspend fun getAll(): Result<List<AboutUs>> {
        // Catching here lets a thrown remote exception take the same local fallback path as a
        // returned failure.
        val remoteAboutUs = try {
            remoteDataSource.fetchAboutUs()
        } catch (e: Exception) {
            Result.failure(e)
        }

        if (remoteAboutUs.isSuccess) {
            refreshLocalDataSource(remoteAboutUs.getOrNull())
            return remoteAboutUs
        }

        Log.w("javaClass", "Fetching Remote AboutUs failed")

        val localAboutUs = localDataSource.fetchAboutUs()

        if(localAboutUs.isFailure) {
            return Result.failure(Exception("Error fetching from remote and local"))
        }
        return localAboutUs
    }

    override suspend fun getWithId(id: Int): Result<AboutUs> {
        val remoteAboutUs = try {
            remoteDataSource.fetchAboutUsWithId(id)
        } catch (e: Exception) {
            Result.failure(e)
        }

        if (remoteAboutUs.isSuccess) {
            refreshOneDataSource(remoteAboutUs.getOrNull())
            return remoteAboutUs
        }

        Log.w("javaClass", "Fetching Remote Category with id $id failed")

        val localAboutUs = localDataSource.fetchAboutUsWithId(id)

        if (localAboutUs.isFailure) {
            return Result.failure(Exception("Error fetching category with id $id from remote and local"))
        }

        return localAboutUs
    }

    private suspend fun refreshLocalDataSource(aboutUsList: List<AboutUs>?) {

        // A null or empty list leaves the cache untouched, so an empty remote reply does not wipe
        // stored entries.
        if(aboutUsList.isNullOrEmpty())
            return

        // Deleting first replaces the cache instead of merging, so entries gone from the remote
        // also disappear locally.
        localDataSource.deleteAll()
        localDataSource.insertAboutUs(aboutUsList)
    }

    private suspend fun refreshOneDataSource(aboutUs: AboutUs?) {

        if(aboutUs == null)
            return

        // Removing the stored row with this id before inserting the fresh copy keeps one cached
        // version of the entry.
        localDataSource.deleteOne(aboutUs.id)
        localDataSource.insertAboutUs(aboutUs)
    }
}
