package de.norroria.data.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.norroria.data.objects.AboutUs
import de.norroria.data.repository.aboutus.DefaultAboutUsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * A ViewModel class which returns an aboutusList and will retrieved it using a Repository.
 * It is injected.
 */
class AboutUsViewModel @Inject constructor(
    private val repository: DefaultAboutUsRepository
) : ViewModel() {

    // Create a LiveData to save the aboutusList
    val aboutUsList = MutableLiveData<List<AboutUs>>()

    // intern Method to retrieve all aboutuses from the repository
    fun fetchAboutUs() {

        // Gestion exceptions
        val aboutUsGetExceptionHandler = CoroutineExceptionHandler { _, exception ->
            Log.e("javaClass", "", exception)
            // Exceptions thrown by the repository, rather than returned as a failed Result, also
            // end here, so observers see null for both kinds of error.
            aboutUsList.value = null
        }

        // Launch the Kotlin-Coroutine to fetch all aboutuses while the ViewModel's Scope is active
        viewModelScope.launch(viewModelScope.coroutineContext + aboutUsGetExceptionHandler) {
            val aboutUses = repository.getAll()
            // Updates run on the main thread of viewModelScope, so value is set directly instead
            // of with postValue.
            if (aboutUses.isSuccess) {
                aboutUsList.value = aboutUses.getOrNull()
            } else if (aboutUses.isFailure) {
                aboutUsList.value = null
            }
        }
    }
}
