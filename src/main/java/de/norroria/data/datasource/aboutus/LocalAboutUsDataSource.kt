/*
 * Wraps the AboutUs DAO so that each operation returns a Result instead of throwing. Every method
 * runs its DAO call inside try/catch and turns any Exception into Result.failure. Writes and
 * deletes succeed with Unit once the DAO call returns. The two reads also count missing data as a
 * failure.
 */
package de.norroria.data.datasource.aboutus

import de.norroria.data.database.dao.AboutUsDao
import de.norroria.data.objects.AboutUs
import javax.inject.Inject

class LocalAboutUsDataSource @Inject constructor(
    private val aboutUsDao: AboutUsDao
) : AboutUsDataSource{

    override suspend fun fetchAboutUs(): Result<List<AboutUs>> {
        return try{
            val list = aboutUsDao.getAll()
           // An empty table is reported as a failure, not as an empty success, so callers get no
           // empty list from this method.
           if(list.isEmpty()){
               Result.failure(Exception("AboutUs are null"))
           } else{
               Result.success(list)
           }

        }catch (ex : Exception){
            Result.failure(ex)
        }
    }

    override suspend fun fetchAboutUsWithId(id: Int): Result<AboutUs> {
        return try{
            // A null lookup is turned into a NoSuchElementException, which the catch below wraps
            // as a failure carrying that message.
            val result = aboutUsDao.getWithId(id) ?: throw NoSuchElementException("No AboutUs with id $id")
            Result.success(result)
        }catch (ex : Exception){
            Result.failure(ex)
        }
    }

    override suspend fun insertAboutUs(aboutUs: AboutUs): Result<Unit> {
        return try{
            aboutUsDao.insert(aboutUs)
            Result.success(Unit)

        }catch (ex : Exception){
            Result.failure(ex)
        }
    }

    override suspend fun insertAboutUs(aboutUsList: List<AboutUs>): Result<Unit> {
        return try{
            aboutUsDao.insert(aboutUsList)
            Result.success(Unit)
        }catch (ex : Exception){
            Result.failure(ex)
        }
    }

    override suspend fun deleteAll(): Result<Unit> {
        return try{
            aboutUsDao.deleteAll()
            Result.success(Unit)

        }catch (ex : Exception){
            Result.failure(ex)
        }
    }

    override suspend fun deleteOne(id: Int): Result<Unit> {
        return try{
            // A default AboutUs with only its id set is built and passed to the DAO delete; no row
            // is read first.
            val deletedAboutUs = AboutUs().apply { this.id = id }
            aboutUsDao.delete(deletedAboutUs)
            Result.success(Unit)
        }catch (ex : Exception){
            Result.failure(ex)
        }
    }
}
