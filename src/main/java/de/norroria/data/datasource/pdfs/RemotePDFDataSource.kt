/*
 * Reads PDF records from the remote API and downloads a PDF's bytes into a local file. Every
 * insert and delete returns a failure without calling the API. A null API result becomes
 * Result.failure rather than a null value.
 */
package de.norroria.data.datasource.pdfs

import de.norroria.data.objects.PDF
import de.norroria.data.remote.NodeJSApi
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

class RemotePDFDataSource @Inject constructor(
    private val api: NodeJSApi
) : PDFDataSources {

    /**
     * A null list from the API becomes a failure; an empty list is still a success.
     */
    override suspend fun fetchPDFs(): Result<List<PDF>> {
        val pdfs = this.api.fetchPDFs()
        if(pdfs == null) {
            return Result.failure(Exception(""))
        }
        return Result.success(pdfs)
    }

    override suspend fun fetchPDFWithId(id: Int): Result<PDF> {
        val pdf = this.api.fetchPDFWithId(id)
        if(pdf == null) {
            return Result.failure(Exception("Couldn't fetch pdf with id $id"))
        }
        return Result.success(pdf)
    }

    /**
     * Always fails, so the remote side is read-only through this data source.
     */
    override suspend fun insertPDF(pdf: PDF): Result<PDF> {
        return Result.failure(IllegalArgumentException("Inserting on remote not allowed"))
    }

    override suspend fun insertPDFs(pdfs: List<PDF>): Result<PDF> {
        return Result.failure(IllegalArgumentException("Inserting on remote not allowed"))
    }

    override suspend fun deletePDF(id: Int): Result<PDF> {
        return Result.failure(IllegalArgumentException("Deleting the pdf with id $id on remote not allowed"))
    }

    override suspend fun deleteAllPDFs(): Result<List<PDF>> {
        return Result.failure(IllegalArgumentException("Deleting of pdfs on remote not allowed"))
    }

    suspend fun downloadPDF(pdf: PDF, target: File): Result<Unit> {
        // A null URL fails here, before any network request.
        val url = pdf.pdfUrl ?: return Result.failure(IllegalArgumentException("PDFUrl is null"))

        val response = this.api.downloadPDF(url)
        // A null body returns a failure before the target file is created or changed.
        val body = response.body()?.byteStream() ?: return Result.failure(
            Exception("Couldn't read Body")
        )
        body.use { input ->
            target.parentFile?.mkdirs()
            FileOutputStream(target).use { output ->
                input.copyTo(output)
            }
        }

        // Existence is the only success check, so an empty body still counts as success. Stream
        // exceptions propagate instead of becoming a failure.
        return if(target.exists()) {
            Result.success(Unit)
        } else {
            Result.failure(Exception("Couldn't save PDF"))
        }
    }
}
