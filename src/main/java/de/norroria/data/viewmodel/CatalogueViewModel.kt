package de.norroria.data.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.norroria.data.objects.Category
import de.norroria.data.repository.catalogues.DefaultCataloguesRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * A ViewModel class which returns an Category list and will retrieved it using a Repository.
 * It is injected.
 */
class CatalogueViewModel @Inject constructor(
    private val repository: DefaultCataloguesRepository,
) : ViewModel() {

    // Create a LiveData to save the categories
    var categories = MutableLiveData<List<Category>>()

    // Method to retrieve all categories from the repository
    fun fetchCategories() {

        // Gestion exceptions
        val categoryGetExceptionHandler = CoroutineExceptionHandler { _, _ ->
            categories.value = null
        }

        // Launch the Kotlin-Coroutine to fetch all categories while the ViewModel's Scope is active
        viewModelScope.launch(viewModelScope.coroutineContext + categoryGetExceptionHandler) {
            // A thrown exception skips both branches and reaches the handler, which also sets
            // null, so observers cannot tell a returned failure from a thrown one.
            val result = repository.getAllCategories()
            if (result.isSuccess) {
                categories.value = result.getOrNull()
            } else if (result.isFailure) {
                categories.value = null
            }
        }
    }

    // Method to retrieve a category with a specific id from the repository
    fun fetchCategoryForId(id: Int): MutableLiveData<Category> {
        // Each call creates a new LiveData and starts its own fetch; callers must observe this
        // returned instance, which holds no value until the fetch ends.
        val category = MutableLiveData<Category>()

        // Gestion exceptions
        val categoryGetExceptionHandler = CoroutineExceptionHandler { _, _ ->
            category.value = null
        }

        // Launch the Kotlin-Coroutine to fetch a category with a spezific id while the ViewModel's Scope is active
        viewModelScope.launch(viewModelScope.coroutineContext + categoryGetExceptionHandler) {
            val result = repository.getCategoryWithId(id)
            if (result.isSuccess) {
                category.value = result.getOrNull()
            } else if (result.isFailure) {
                category.value = null
            }
        }

        // Returned before the coroutine finishes, so the category arrives later through
        // observation.
        return category
    }


}
