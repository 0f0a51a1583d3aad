/*
 * Builds the about-us, catalogue and PDF repositories through AppModule against a FakeBackend
 * holding the shared sample, then changes or clears the backend's bodies between calls so that
 * each repository must answer from the remote, from its cached rows or with a failure. Clearing
 * the bodies makes every path answer 404, so the next call can only be served from the database.
 * The last test checks the database type converters directly.
 */
package de.norroria

import org.robolectric.RuntimeEnvironment
import de.norroria.data.database.converter.DatabaseConverters
import de.norroria.data.objects.Image
import de.norroria.data.objects.PDF
import de.norroria.di.AppModule
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The repositories' rules: remote first, cache refreshed on success, cache on failure. */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    /**
     * Must stay above the AppModule fields: start() sets the backend.url property that points the
     * app at this server, and property initialisers run top to bottom.
     */
    private val backend = FakeBackend().start().withSample()
    private val app = RuntimeEnvironment.getApplication()
    private val api = AppModule.provideNodeJSApi()
    private val db = AppModule.provideDataBase(app)
    private val localPdfs = AppModule.provideLocalPDFDataSource(db, app)
    private val aboutUs = AppModule.provideAboutUsRepository(
        AppModule.provideLocalAboutUsDataSource(db), AppModule.provideRemoteAboutUsDataSource(api))
    private val catalogues = AppModule.provideCataloguesRepository(
        AppModule.provideLocalCatalogueDataSource(db), AppModule.provideRemoteCatalogueDataSource(api))
    private val pdfs = AppModule.providePDFRepository(localPdfs, AppModule.provideRemotePDFDataSource(api))

    @After
    fun stopBackend() {
        // stop() also clears backend.url, so the next test's server sets its own.
        db.close()
        backend.stop()
    }

    @Test
    fun anEmptyRemoteListKeepsTheCacheAndBothFailingIsAnError() = runBlocking {
        // These first calls get the sample's two entries and two categories from the remote, which
        // fills the cache.
        assertEquals(2, aboutUs.getAll().getOrThrow().size)
        assertEquals(2, catalogues.getAllCategories().getOrThrow().size)

        backend.bodies["/api/aboutus"] = "[]"
        backend.bodies["/api/categories"] = "[]"
        assertEquals(0, aboutUs.getAll().getOrThrow().size)
        assertEquals(0, catalogues.getAllCategories().getOrThrow().size)

        backend.bodies.clear()
        // Every path now answers 404, so this 2 comes from the cache and shows that the empty
        // remote list did not overwrite it.
        assertEquals(2, aboutUs.getAll().getOrThrow().size)
        assertEquals(2, catalogues.getAllCategories().getOrThrow().size)

        // Emptying both tables while the backend still answers 404 leaves no source, which each
        // repository reports with this message.
        db.aboutUsDao().deleteAll()
        db.categoryDao().deleteAllCategories()
        assertEquals("Error fetching from remote and local", aboutUs.getAll().exceptionOrNull()?.message)
        assertEquals("Error fetching from remote and local", catalogues.getAllCategories().exceptionOrNull()?.message)
    }

    @Test
    fun singleRecordsAreCachedAndUnknownIdsFail() = runBlocking {
        // The sample has no single about-us route, so one is added here; category 1 is already in
        // the sample.
        backend.bodies["/api/aboutus/2"] = """{"id":2,"year":2008,"description":"1000 houses"}"""
        assertEquals(2008, aboutUs.getWithId(2).getOrThrow().year)
        assertEquals("Houses", catalogues.getCategoryWithId(1).getOrThrow().name)

        backend.bodies.clear()
        // Served from the rows cached above; the category's PDF names come back through the stored
        // PDF list.
        assertEquals(2008, aboutUs.getWithId(2).getOrThrow().year)
        assertEquals(listOf("Catalogue", "Prices"), catalogues.getCategoryWithId(1).getOrThrow().pdfs?.map { it.name })
        // Ids never fetched fail, because the backend answers 404 and the cache has no row for
        // them.
        assertTrue(aboutUs.getWithId(3).isFailure)
        assertTrue(catalogues.getCategoryWithId(9).isFailure)
        assertTrue(pdfs.getPDFWithId(11).isFailure)
    }

    @Test
    fun refreshingPdfsDeletesTheFilesOfPdfsGoneFromTheBackend() = runBlocking {
        val (kept, gone) = pdfs.getAllPDFs().getOrThrow()
        // Puts a file at each path the two PDFs own, so that the refresh's deletions can be seen.
        listOf(kept.cacheFile(app), gone.cacheFile(app), gone.openableFile(app)).forEach { it.writeText("pdf") }

        backend.bodies["/api/pdfs"] = """[{"id":11,"name":"Catalogue","uuid":"u11"}]"""
        // Only 11 is listed now, so the refresh drops 12 and deletes both of its files but keeps
        // 11's cache file.
        assertEquals(listOf("u11"), pdfs.getAllPDFs().getOrThrow().map { it.uuid })
        assertTrue(kept.cacheFile(app).exists())
        assertFalse(gone.cacheFile(app).exists())
        assertFalse(gone.openableFile(app).exists())

        backend.bodies.clear()
        // The cache answers with u11 alone, so the refresh also replaced the cached list.
        assertEquals(listOf("u11"), pdfs.getAllPDFs().getOrThrow().map { it.uuid })
    }

    @Test
    fun downloadWritesTheTargetAndFailsWithoutUrlOrFile() = runBlocking {
        val (catalogue, prices) = pdfs.getAllPDFs().getOrThrow()
        // The download directory is not created here, so the readable file shows that downloadPDF
        // creates it.
        val target = File(app.cacheDir, "download/11.pdf")
        assertTrue(pdfs.downloadPDF(catalogue, target).isSuccess)
        assertEquals("%PDF-1.4 catalogue", target.readText())

        assertEquals("PDFUrl is null", pdfs.downloadPDF(PDF(), target).exceptionOrNull()?.message)
        // /files/12.pdf is in neither of the backend's maps, so it answers 404 and reading the
        // body fails.
        assertEquals("Couldn't read Body", pdfs.downloadPDF(prices, File(app.cacheDir, "12.pdf")).exceptionOrNull()?.message)
    }

    @Test
    fun convertersRoundTripAndKeepNull() {
        val converters = DatabaseConverters()
        val image = Image().apply { id = 4; url = "https://img.example/4.png" }
        assertEquals("https://img.example/4.png",
            converters.fromStringToImageList(converters.fromImageListToString(listOf(image)))?.single()?.url)
        // A null list becomes the string "null", and that string converts back to null.
        assertEquals("null", converters.fromImageListToString(null))
        assertNull(converters.fromStringToImageList("null"))
        // These converters keep null as null rather than writing "null".
        assertNull(converters.fromCategoryToString(null))
        assertNull(converters.fromStringToImage(null))
        val pdf = PDF().apply { uuid = "u1" }
        assertEquals("u1", converters.fromStringToPDFList(converters.fromPDFListToString(listOf(pdf)))?.single()?.uuid)
    }
}
