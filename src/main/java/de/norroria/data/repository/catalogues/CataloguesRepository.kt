package de.norroria.data.repository.catalogues

import de.norroria.data.objects.Category

/**
 * Interface defining the methods available for accessing category data.
 *
 * This interface can be implemented for both local and remote data sources.
 *
 */
interface CataloguesRepository {
    /**
     * Asynchronously retrieves a list of all available categories from the data source.
     *
     * This function fetches the entire list of categories and returns it as a [Result] object.
     * The [Result] will be a success containing a [List] of [Category] objects if fetched successfully,
     * or an exception if there was an issue with the fetching process.
     *
     * @return A [Result] object wrapping a list of [Category].
     */
    suspend fun getAllCategories() : Result<List<Category>>
    /**
     * Asynchronously retrieves a single category from the data source based on the provided category ID.
     * The returned category is wrapped in a [Result] object, indicating the success or failure status of the operation.
     * This function supports both local and remote data sources.
     *
     * @param id The unique identifier of the category to fetch.
     * @return A [Result] containing the [Category] if fetched successfully, or an exception if the fetch fails.
     */
    suspend fun getCategoryWithId(id : Int) : Result<Category>
}
