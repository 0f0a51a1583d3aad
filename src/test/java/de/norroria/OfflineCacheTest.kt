/*
 * Reads the about-us, category, category-PDF and PDF lists through the view models of a fresh
 * MainActivity, first with the fake backend up and then with it stopped. Equal results show that
 * the second read came from the local cache. With neither cache nor backend, three reads are null
 * and the PDF list is empty.
 */
package de.norroria

import androidx.lifecycle.ViewModelProvider
import de.norroria.data.viewmodel.AboutUsViewModel
import de.norroria.data.viewmodel.CatalogueViewModel
import de.norroria.data.viewmodel.PDFViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 7: what the screens read, through the app's Hilt graph, Room and Retrofit. */
@RunWith(RobolectricTestRunner::class)
class OfflineCacheTest {
    private val backend = FakeBackend().start().withSample()

    @After
    fun stopBackend() = backend.stop()

    private class Screens(provider: ViewModelProvider) {
        val aboutUs = provider[AboutUsViewModel::class.java]
        val catalogue = provider[CatalogueViewModel::class.java]
        val pdfs = provider[PDFViewModel::class.java]

        // Each list is mapped to one simple field per element, so the results compare by value.
        fun read() = listOf(
            aboutUs.aboutUsList.next { aboutUs.fetchAboutUs() }?.map { it.year },
            catalogue.categories.next { catalogue.fetchCategories() }?.map { it.name },
            catalogue.fetchCategoryForId(1).next()?.pdfs?.map { it.name },
            pdfs.pdfs.next { pdfs.fetchPDFs() }?.map { it.uuid })
    }

    /**
     * A new activity each time gives a new ViewModelProvider and so new view models, not ones
     * still holding earlier results.
     */
    private fun screens() =
        Screens(ViewModelProvider(Robolectric.buildActivity(MainActivity::class.java).setup().get()))

    @Test
    fun dataFetchedOnceIsServedFromTheCacheWithTheApiGone() {
        val online = screens().read()
        assertEquals(listOf(listOf(1994, 2008), listOf("Houses", "Bungalows"),
            listOf("Catalogue", "Prices"), listOf("u11", "u12")), online)

        backend.stop()
        assertEquals(online, screens().read())
    }

    @Test
    fun withNeitherApiNorCacheTheScreensGetNothing() {
        backend.stop()
        val offline = screens().read()
        assertNull(offline[0])
        assertNull(offline[1])
        assertNull(offline[2])
        // Unlike the other three, the PDF list comes back empty rather than null.
        assertEquals(emptyList<String>(), offline[3])
    }
}
