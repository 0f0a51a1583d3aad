/*
 * Contract for reading, adding and removing categories; every operation suspends and returns a
 * Result, so callers handle success and failure as values.
 */
package de.norroria.data.datasource.catalogues

import de.norroria.data.objects.Category

interface CataloguesDataSource {
    suspend fun fetchCategories(): Result<List<Category>>
    suspend fun fetchCategoryWithId(id: Int): Result<Category>
    suspend fun insertCategory(category: Category): Result<Category>
    suspend fun insertCategories(categories: List<Category>): Result<List<Category>>
    suspend fun deleteAllCategories(): Result<List<Category>>
    suspend fun deleteOneCategory(id: Int): Result<Category>
}
