/*
 * Keeps PDF records in a local database through PDFDao and deletes the two on-disk files that each
 * PDF derives from the Application context. Each interface method wraps its work in try/catch and
 * returns a Result, so exceptions reach callers as failures. refreshPDFs deletes the files of
 * stored PDFs whose uuid is missing from the new list, then clears the table and inserts the list,
 * replacing the stored set.
 */
package de.norroria.data.datasource.pdfs

import android.app.Application
import de.norroria.data.database.dao.PDFDao
import de.norroria.data.objects.PDF
import javax.inject.Inject

class LocalPDFDataSource @Inject constructor(
    private val pdfDao: PDFDao,
    private val application: Application
) : PDFDataSources {
    override suspend fun fetchPDFs(): Result<List<PDF>> {
        return try {
            Result.success(pdfDao.getAll())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun fetchPDFWithId(id: Int): Result<PDF> {
        return try {
            // A missing row becomes a NoSuchElementException, which the catch turns into a failure
            // Result.
            Result.success(pdfDao.getWithId(id) ?: throw NoSuchElementException("No PDF with id $id"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun insertPDF(pdf: PDF): Result<PDF> {
        return try {
            pdfDao.insert(pdf)
            Result.success(pdf)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun insertPDFs(pdfs: List<PDF>): Result<PDF> {
        return try {
            pdfDao.insertAll(pdfs)
            // The success value is a fresh PDF(), not any inserted item, so it only signals
            // success.
            Result.success(PDF())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun deletePDF(id: Int): Result<PDF> {
        return try {
            // The row is deleted through a PDF carrying only this id, and that object, not the
            // stored one, is returned.
            val pdf = PDF()
            pdf.id = id
            // The stored row supplies the file paths, and an unknown id fails here before any file
            // or row is touched.
            val storedPdf = pdfDao.getWithId(id) ?: throw NoSuchElementException("No PDF with id $id")

            val cachedFile = storedPdf.cacheFile(application)
            val openableFile = storedPdf.openableFile(application)

            // The boolean results of delete are ignored, so a missing file does not stop the row
            // deletion.
            cachedFile.delete()
            openableFile.delete()

            pdfDao.delete(pdf)
            Result.success(pdf)

        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun deleteAllPDFs(): Result<List<PDF>> {
        return try {
            pdfDao.deleteAll()
            Result.success(listOf())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun refreshPDFs(list: List<PDF>): Result<Unit> {
        val cachedPDFs = pdfDao.getAll()

        // Delete the local files of every stored PDF that is no longer in the new list
        cachedPDFs.forEach { pdf ->
            var removedFromBackend = true

            // Example: stored uuids a and b with new list b and c deletes only a's files.
            list.forEach { pdfFromBackend ->
                if(pdf.uuid == pdfFromBackend.uuid) {
                    removedFromBackend = false
                }
            }

            if(removedFromBackend) {
                val cachedFile = pdf.cacheFile(application)
                val openableFile = pdf.openableFile(application)

                cachedFile.delete()
                openableFile.delete()
            }

        }

        // If clearing fails, nothing is inserted, and map discards the placeholder PDF to yield
        // Result<Unit>.
        deleteAllPDFs().onFailure { return Result.failure(it) }
        return insertPDFs(list).map { }
    }
}
