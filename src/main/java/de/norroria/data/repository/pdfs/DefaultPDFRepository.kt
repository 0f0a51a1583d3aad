/*
 * Supplies the PDF list and single PDFs by asking the remote source first and using the local
 * source only when the remote call fails or throws. A successful remote result is written into the
 * local source before it is returned, so later lookups made offline see that data. Downloads go
 * straight to the remote source with no local fallback.
 */
package de.norroria.data.repository.pdfs

import android.util.Log
import de.norroria.data.datasource.pdfs.LocalPDFDataSource
import de.norroria.data.datasource.pdfs.RemotePDFDataSource
import de.norroria.data.objects.PDF
import java.io.File
import javax.inject.Inject

class DefaultPDFRepository @Inject constructor(
    private val localDataSource: LocalPDFDataSource,
    private val remoteDataSource: RemotePDFDataSource
) : PDFRepository {
    override suspend fun getAllPDFs(): Result<List<PDF>> {
        val remotePDFs = try {
            remoteDataSource.fetchPDFs()
        } catch (ex: Exception) {
            // A thrown remote error becomes a failed Result, so the local fallback below still
            // runs.
            Result.failure(ex)
        }

        if(remotePDFs.isSuccess) {
            refreshLocalDataSource(remotePDFs.getOrNull())
            return remotePDFs
        }

        Log.w("javaClass", "Fetching Remote PDFs failed")

        val localPDFs = localDataSource.fetchPDFs()

        if(localPDFs.isSuccess) {
            return localPDFs
        }

        // Reached only when both sources fail; neither source's own error is carried in this
        // exception.
        return Result.failure(Exception("Error fetching PDFs from remote and local"))
    }

    override suspend fun getPDFWithId(id: Int): Result<PDF> {
        val remotePDF = try {
            remoteDataSource.fetchPDFWithId(id)
        } catch (ex: Exception){
            Result.failure(ex)
        }

        if(remotePDF.isSuccess){
            refreshOneDataSource(remotePDF.getOrNull())
            return remotePDF
        }
        Log.w("javaClass", "Fetching Remote PDF with id $id failed")
        val localPDF = localDataSource.fetchPDFWithId(id)

        if(localPDF.isSuccess) {
            return localPDF
        }

        return Result.failure(Exception("Error fetching pdf with id $id from remote and local"))
    }

    override suspend fun downloadPDF(pdf: PDF, target: File): Result<Unit> {
        return remoteDataSource.downloadPDF(pdf, target)
    }

    private suspend fun refreshLocalDataSource(pdfs: List<PDF>?) {
        // A null or empty remote list leaves the local data as it is instead of clearing it.
        if (pdfs.isNullOrEmpty()) return
        localDataSource.refreshPDFs(pdfs)
    }

    private suspend fun refreshOneDataSource(pdf: PDF?) {
        if (pdf == null) return
        val id = pdf.id
        // Deleting before inserting replaces any cached copy that has the same id.
        localDataSource.deletePDF(id)
        localDataSource.insertPDF(pdf)
    }
}
