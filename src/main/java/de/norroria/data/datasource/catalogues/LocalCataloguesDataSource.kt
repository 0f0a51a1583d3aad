/*
 * Serves categories from the local database through CategoryDao, wrapping each DAO call in
 * try/catch so any Exception becomes Result.failure. On success, the insert methods return the
 * categories they were given. A missing row or an empty table is reported as a failure rather than
 * a success.
 */
package de.norroria.data.datasource.catalogues

import de.norroria.data.database.dao.CategoryDao
import de.norroria.data.objects.Category
import javax.inject.Inject

class LocalCataloguesDataSource @Inject constructor(
    private val catalogueDao: CategoryDao
) : CataloguesDataSource {

    override suspend fun fetchCategories(): Result<List<Category>> {
        return try {
            val categories = catalogueDao.getAll()

            // An empty table counts as failure, so this method never returns success with an empty
            // list.
            if (categories.isEmpty()) {
                Result.failure(Exception("categories are null"))
            } else {
                Result.success(categories)
            }
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    override suspend fun fetchCategoryWithId(id: Int): Result<Category> {
        return try {
            // A null row becomes NoSuchElementException, which the catch below turns into
            // Result.failure.
            val category = catalogueDao.getCategoryWithId(id) ?: throw NoSuchElementException("No category with id $id")
            Result.success(category)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    override suspend fun insertCategory(category: Category): Result<Category> {
        return try {
            catalogueDao.insert(category)
            Result.success(category)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    override suspend fun insertCategories(categories: List<Category>): Result<List<Category>> {
        return try {
            catalogueDao.insertAll(categories)
            Result.success(categories)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    override suspend fun deleteAllCategories(): Result<List<Category>> {
        return try {
            catalogueDao.deleteAllCategories()
            // Success carries an empty list, not the rows that were removed.
            Result.success(listOf())
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    override suspend fun deleteOneCategory(id: Int): Result<Category> {
        return try {
            // Only id is set on a fresh Category before it goes to the DAO; the returned value is
            // this new object, not the stored row.
            val category = Category()
            category.id = id
            catalogueDao.deleteCategory(category)
            Result.success(category)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
