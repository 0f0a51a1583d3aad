/*
 * Declares suspend read, insert and delete operations on PDF records, each returning a Kotlin
 * Result with the value or an error.
 */
package de.norroria.data.datasource.pdfs

import de.norroria.data.objects.PDF

interface PDFDataSources {
    suspend fun fetchPDFs(): Result<List<PDF>>

    suspend fun fetchPDFWithId(id: Int): Result<PDF>

    suspend fun insertPDF(pdf: PDF): Result<PDF>

    suspend fun insertPDFs(pdfs: List<PDF>): Result<PDF>

    suspend fun deletePDF(id: Int): Result<PDF>

    suspend fun deleteAllPDFs(): Result<List<PDF>>
}
