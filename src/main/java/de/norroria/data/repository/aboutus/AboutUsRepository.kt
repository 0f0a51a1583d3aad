/*
 * Contract for loading every AboutUs entry or one by id, each wrapped in Result.
 */
package de.norroria.data.repository.aboutus

import de.norroria.data.objects.AboutUs

interface AboutUsRepository {

    suspend fun getAll(): Result<List<AboutUs>>
    suspend fun getWithId(id: Int): Result<AboutUs>

}
