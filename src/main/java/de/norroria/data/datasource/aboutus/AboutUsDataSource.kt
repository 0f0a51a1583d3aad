package de.norroria.data.datasource.aboutus

import de.norroria.data.objects.AboutUs

/**
 * Implementations report failures as Result.failure; the remote one rejects every insert and
 * delete.
 */
interface AboutUsDataSource {

    /**
     * List of AboutUs
     */
    suspend fun fetchAboutUs() : Result<List<AboutUs>>

    /**
     * Get Entry of AboutUs at [id]
     */
    suspend fun fetchAboutUsWithId(id: Int) : Result<AboutUs>

    /**
     * Insert entry of AboutUs
     */
    suspend fun insertAboutUs(aboutUs: AboutUs) : Result<Unit>

    /**
     * Insert list of AboutUs
     */
    suspend fun insertAboutUs(aboutUsList: List<AboutUs>) : Result<Unit>


    /**
     * Delete all entries in AboutUs table
     */
    suspend fun deleteAll() :  Result<Unit>

    /**
     * Delete one entry in AboutUs table with the given [id]
     */
    suspend fun deleteOne(id: Int) :  Result<Unit>

}
