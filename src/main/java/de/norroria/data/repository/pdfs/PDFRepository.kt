/*
 * Contract for reading PDFs and downloading a PDF file, with failures returned as a Result.
 */
package de.norroria.data.repository.pdfs

import de.norroria.data.objects.PDF
import java.io.File

interface PDFRepository {
    suspend fun getAllPDFs(): Result<List<PDF>>
    suspend fun getPDFWithId(id: Int): Result<PDF>
    suspend fun downloadPDF(pdf: PDF, target: File): Result<Unit>
}
