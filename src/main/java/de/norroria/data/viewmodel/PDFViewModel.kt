/*
 * Loads the PDF list and downloads single PDFs through the injected repository, publishing each
 * outcome to LiveData the UI observes. Both methods launch in viewModelScope, so work stops when
 * the ViewModel is cleared and values are set on the main thread.
 */
package de.norroria.data.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.norroria.data.objects.PDF
import de.norroria.data.repository.pdfs.DefaultPDFRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * A ViewModel class which returns an PDFList and will retrieved it using a Repository.
 * It is injected.
 */
class PDFViewModel @Inject constructor(private val repository: DefaultPDFRepository) : ViewModel(){

    // Create a LiveData to save the Pdfs
    var pdfs: MutableLiveData<List<PDF>> = MutableLiveData()
    /**
     * Holds only success or failure of the latest download, not a path; null means an exception
     * escaped the repository call.
     */
    var localPDFPath = MutableLiveData<Result<Unit>>()

    // Method to retrieve all pdfs from the repository
    fun fetchPDFs(){
        val pdfsGetExceptionHandler = CoroutineExceptionHandler { _, exception ->
            Log.e("javaClass", "", exception)
            pdfs.value = null
        }

        viewModelScope.launch (viewModelScope.coroutineContext + pdfsGetExceptionHandler){
            val result = repository.getAllPDFs()
            if (result.isSuccess){
                // A success result sets the whole list at once, replacing any earlier list.
                pdfs.value = result.getOrNull()
            } else if (result.isFailure){
                pdfs.value = null
            }
        }
    }

    fun downloadAndSavePDF(pdf: PDF, target: File){
        val downloadPdfsExceptionHandler = CoroutineExceptionHandler { _, exception ->
            Log.e("javaClass", "", exception)
            localPDFPath.value = null
        }

        viewModelScope.launch (viewModelScope.coroutineContext + downloadPdfsExceptionHandler){
            val result = repository.downloadPDF(pdf, target)
            if (result.isSuccess){
                localPDFPath.value = Result.success(Unit)
            } else if (result.isFailure){
                // Keeps the repository's error so observers can tell why the download failed, with
                // a fallback exception if none is attached.
                localPDFPath.value = Result.failure(result.exceptionOrNull() ?: Exception(""))
            }
        }
    }
}
