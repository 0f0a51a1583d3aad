/*
 * Declares the Retrofit endpoints for the remote service: list and by-id fetches for PDFs, AboutUs
 * entries and categories, decoded straight into the data objects, plus a raw PDF download.
 */
package de.norroria.data.remote

import de.norroria.data.objects.AboutUs
import de.norroria.data.objects.Category
import de.norroria.data.objects.PDF
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

interface NodeJSApi {
    @GET("pdfs?key=API_KEY_PLACEHOLDER&display=verbose")
    suspend fun fetchPDFs(): List<PDF>

    @GET("pdf/{id}?key=API_KEY_PLACEHOLDER&display=verbose")
    suspend fun fetchPDFWithId(@Path("id") id: Int): PDF

    @GET("aboutus?key=API_KEY_PLACEHOLDER&display=verbose")
    suspend fun fetchAboutUs(): List<AboutUs>

    @GET("aboutus/{id}?key=API_KEY_PLACEHOLDER&display=verbose")
    suspend fun fetchAboutUsWithId(@Path("id") id: Int): AboutUs

    @GET("categories?key=API_KEY_PLACEHOLDER&display=verbose")
    suspend fun fetchCategories(): List<Category>

    @GET("category/{id}?key=API_KEY_PLACEHOLDER&display=verbose")
    suspend fun getCategoryWithId(@Path("id") id: Int): Category

    @GET
    @Streaming
    suspend fun downloadPDF(@Url url: String): Response<ResponseBody>
}
