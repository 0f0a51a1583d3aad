/*
 * Reads AboutUs entries from the NodeJSApi and turns down every write. Both fetch methods turn a
 * null API response into a failure. Exceptions thrown by the API calls are not caught here and
 * reach the caller. All insert and delete methods return an IllegalArgumentException failure
 * without calling the API.
 */
package de.norroria.data.datasource.aboutus

import de.norroria.data.objects.AboutUs
import de.norroria.data.remote.NodeJSApi
import javax.inject.Inject

/**
 * Method calls from remote
 */
class RemoteAboutUsDataSource @Inject constructor(
    private val api: NodeJSApi
): AboutUsDataSource {

    override suspend fun fetchAboutUs() : Result<List<AboutUs>>{
        // The elvis return ends the method early with a failure when the API yields null.
        val aboutUsList = api.fetchAboutUs()
            ?: return Result.failure(Exception(""))
        return Result.success(aboutUsList)
    }

    override suspend fun fetchAboutUsWithId(id: Int) : Result<AboutUs> {
        val aboutUs = api.fetchAboutUsWithId(id)
            ?: return Result.failure(Exception(""))
        return Result.success(aboutUs)
    }

    /**
     * The failure is returned at once and the argument is ignored.
     */
    override suspend fun insertAboutUs(aboutUs: AboutUs) = Result.failure<Unit>(
        IllegalArgumentException("Inserting on remote not allowed")
    )

    override suspend fun insertAboutUs(aboutUsList: List<AboutUs>)
        = Result.failure<Unit>(
            IllegalArgumentException("Inserting on remote not allowed")
        )
    override suspend fun deleteAll()
        = Result.failure<Unit>(
            IllegalArgumentException("Delete all on remote not allowed")
        )

    override suspend fun deleteOne(id: Int)
        = Result.failure<Unit>(
            IllegalArgumentException("Deletion on remote  with id $id not allowed")
        )
}
