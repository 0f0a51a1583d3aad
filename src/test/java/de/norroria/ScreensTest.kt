/*
 * Builds MainActivity in Robolectric against a FakeBackend holding the shared sample, drives it
 * through drawer rows, buttons, home and back, and checks the shown fragment, the drawer's state,
 * the loading state, the dialogs and the intents it starts. After each action, settle runs the
 * main looper and draws frames so that data arrives and animations and drawers finish before
 * anything is asserted. Download tests use waitFor instead, because their results come from
 * another thread. The helpers below read the content frame's fragment and flatten the catalogue
 * cards into their texts.
 */
package de.norroria

import android.content.Intent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import de.norroria.adapter.NavigationAdapter
import de.norroria.data.viewmodel.AboutUsViewModel
import de.norroria.data.viewmodel.CatalogueViewModel
import de.norroria.fragments.AboutUsFragment
import de.norroria.fragments.CatalogueFragment
import de.norroria.fragments.CataloguePDFFragment
import de.norroria.fragments.ContactFragment
import de.norroria.fragments.WebViewFragment
import de.norroria.framework.view.LoadingStateView
import de.norroria.utils.PropertyUtils
import de.norroria.utils.Utils
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Jobs 2 to 6 and 8 to 10: each screen as MainActivity shows it, against a faked API. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * Started at construction, so backend.url is set before any activity is built.
     */
    private val backend = FakeBackend().start().withSample()
    /**
     * Passed to onOptionsItemSelected as the action bar's home button.
     */
    private val home = RoboMenuItem(android.R.id.home)

    /**
     * Resets the rate dialog's and FileProvider's static state left by earlier tests and creates
     * the manifest's providers, which the FileProvider test needs.
     */
    @Before
    fun startProviders() = installProviders()

    @After
    fun stopBackend() = backend.stop()

    /**
     * A null target still puts the extra, with no value. The size 2 matches the sample's two PDFs
     * and feeds the catalogue row's counter.
     */
    private fun main(target: String? = null): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("pdf_list_size", 2).putExtra("target_fragment", target)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { settle(it) }
    }

    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.content_frame)

    /**
     * The layout's first two children are skipped, and every later child must be a LinearLayout or
     * the cast fails.
     */
    private fun MainActivity.cards() = findViewById<LinearLayout>(R.id.mainLayoutCatalogue).let { layout ->
        (2 until layout.childCount).map { layout.getChildAt(it) as LinearLayout }
    }

    /**
     * Depth-first texts of the TextViews, recursing only into LinearLayouts, so images give
     * nothing and an empty text gives "".
     */
    private fun LinearLayout.texts(): List<String> = (0 until childCount).flatMap {
        when (val child = getChildAt(it)) {
            is TextView -> listOf(child.text.toString())
            is LinearLayout -> child.texts()
            else -> emptyList()
        }
    }

    private fun MainActivity.loadingState() = findViewById<LoadingStateView>(R.id.loadingState).state

    @Test
    fun drawerRowsShowTheirScreensAndTheBackStackLocksTheDrawer() {
        val main = main()
        val drawer = main.findViewById<DrawerLayout>(R.id.layoutDrawer)
        val rows = main.findViewById<ListView>(R.id.listDrawer).adapter as NavigationAdapter
        // Rows follow Utils.iconNavigation in order. Row 6 is a disabled header, and only row 1
        // carries a counter: the 2 from pdf_list_size.
        assertEquals(Utils.iconNavigation.toList(), (0 until rows.count).map { rows.getItem(it).icon })
        assertTrue(rows.getItem(6).isHeader && !rows.isEnabled(6))
        assertEquals(listOf(-1, 2, -1), (0..2).map { rows.getItem(it).counter })
        // With no target, the drawer starts open.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))

        // Picking a row shows its screen, checks only that row and closes the drawer.
        main.tapRow(2)
        assertTrue(main.shown() is ContactFragment)
        assertEquals("Kontakt", main.supportActionBar?.subtitle)
        assertEquals(listOf(2), (0 until rows.count).filter { rows.getItem(it).isChecked })
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))

        // While the back stack is empty, home toggles the drawer.
        main.onOptionsItemSelected(home).also { settle(main) }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        main.onOptionsItemSelected(home).also { settle(main) }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))

        // The button pushes a web page onto the back stack, which locks the drawer closed.
        main.findViewById<Button>(R.id.btnSendMail).performClick().also { settle(main) }
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START))
        // Now home pops back to the contact screen and unlocks the drawer.
        main.onOptionsItemSelected(home).also { settle(main) }
        assertTrue(main.shown() is ContactFragment)
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START))
        // With the back stack empty, back opens the drawer instead of leaving.
        main.onBackPressed().also { settle(main) }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun aboutUsListsNewestFirstAndReloadsAfterAnError() {
        // Without this body the call answers 404, and with nothing cached the screen shows its
        // error state.
        val sample = backend.bodies.remove("/api/aboutus")!!
        val main = main()
        assertEquals(LoadingStateView.State.ERRONEOUS, main.loadingState())

        backend.bodies["/api/aboutus"] = sample
        main.findViewById<Button>(R.id.button_reload).performClick().also { settle(main) }
        assertEquals(LoadingStateView.State.IDLE, main.loadingState())
        val list = main.findViewById<RecyclerView>(R.id.recyclerViewAboutUs)
        // The backend sends 1994 first, so this order shows that the screen sorts newest first.
        assertEquals(listOf("2008", "1994"), (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.aboutUsYear).text.toString()
        })

        // Scoped to the shown fragment, so this is the instance its list observes.
        val aboutUs = ViewModelProvider(main.shown()!!)[AboutUsViewModel::class.java]
        main.tapRow(2)
        // Once the fragment is replaced, nothing observes the list any more.
        assertFalse(aboutUs.aboutUsList.hasObservers())
    }

    @Test
    fun theRateDialogAppearsAfterTheThirdLaunch() {
        // Each call is a new launch of the same app, so the launch count grows across the three
        // calls.
        main()
        main()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        main()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.rate_dialog_title), shadowOf(dialog).title)
    }

    @Test
    fun catalogueShowsACardPerCategoryAndItsPdfsOnTap() {
        val main = main("catalogue")
        assertEquals("Kataloge", main.supportActionBar?.subtitle)
        // Bungalows has no description, so its text view shows "".
        assertEquals(listOf(listOf("Houses", "all houses"), listOf("Bungalows", "")), main.cards().map { it.texts() })
        assertNotNull((main.cards()[0].getChildAt(0) as android.widget.ImageView).drawable)

        val catalogue = ViewModelProvider(main.shown()!!)[CatalogueViewModel::class.java]
        // Tapping a category replaces the list with its PDFs, tagged with the fragment's class
        // name, and the categories' observer goes with it.
        main.cards()[0].performClick().also { settle(main) }
        assertFalse(catalogue.categories.hasObservers())
        assertTrue(main.supportFragmentManager.findFragmentByTag(CataloguePDFFragment::class.java.name) is CataloguePDFFragment)
        assertEquals(listOf(listOf("Catalogue", "HERUNTERLADEN"), listOf("Prices", "HERUNTERLADEN")), main.cards().map { it.texts() })

        // Back restores the catalogue from cache, with both cards and no error.
        main.onBackPressed().also { settle(main) }
        assertTrue(main.shown() is CatalogueFragment)
        assertEquals(2, main.cards().size)
        assertEquals(LoadingStateView.State.IDLE, main.loadingState())

        main.cards()[1].performClick().also { settle(main) }
        // Bungalows has an empty PDF list, so a single card shows the no-catalogue text.
        assertEquals(listOf(listOf(main.getString(R.string.noCatalogue))), main.cards().map { it.texts() })
    }

    @Test
    fun catalogueShowsTheErrorStateAndReloads() {
        val sample = backend.bodies.remove("/api/categories")!!
        val main = main("catalogue")
        assertEquals(LoadingStateView.State.ERRONEOUS, main.loadingState())
        backend.bodies["/api/categories"] = sample
        main.findViewById<Button>(R.id.button_reload).performClick().also { settle(main) }
        assertEquals(LoadingStateView.State.IDLE, main.loadingState())
        assertEquals(2, main.cards().size)
    }

    @Test
    fun aPdfIsDownloadedThenOpenedThroughTheFileProvider() {
        val main = main("catalogue")
        main.cards()[0].performClick().also { settle(main) }
        // PDF 11 is the one whose file the backend serves.
        main.cards()[0].withText("HERUNTERLADEN")!!.performClick()
        // The download runs off the main thread, so the looper is polled until the view intent
        // arrives.
        val opened = waitFor { shadowOf(main).nextStartedActivity }
        settle(main)
        // Picks the progress dialogs by their text; at least one must have shown, and none may
        // still be showing.
        val progress = ShadowDialog.getShownDialogs().filter { it.window!!.decorView.withText(main.getString(R.string.catalogueDownload)) != null }
        assertTrue(progress.isNotEmpty() && progress.none { it.isShowing })

        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("application/pdf", opened.type)
        // The file is copied to external ibk-haus/u11.pdf and opened through the provider with
        // read permission granted.
        assertEquals("content://de.norroria.provider/external_files/ibk-haus/u11.pdf", opened.dataString)
        assertTrue(opened.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals("%PDF-1.4 catalogue", File(main.getExternalFilesDir("ibk-haus"), "u11.pdf").readText())
        // The card's button now offers to open the PDF instead of downloading it.
        assertEquals(listOf("Catalogue", "ÖFFNEN"), main.cards()[0].texts())
        assertNull(main.supportFragmentManager.findFragmentByTag(CataloguePDFFragment.TAG_DOWNLOAD_PROGRESS_DIALOG))
    }

    @Test
    fun aPdfThatCannotBeCopiedForOpeningClosesTheProgressDialog() {
        val main = main("catalogue")
        // A plain file where the ibk-haus folder belongs makes the copy for opening fail after the
        // download has finished.
        File(main.getExternalFilesDir(null), "ibk-haus").writeText("a file where the folder goes")
        main.cards()[0].performClick().also { settle(main) }
        main.cards()[0].withText("HERUNTERLADEN")!!.performClick()
        // The cache copy shows that the download itself succeeded before the opening step failed.
        waitFor { File(main.cacheDir, "u11.pdf").takeIf { it.exists() } }
        waitFor { true.takeIf { main.supportFragmentManager.findFragmentByTag(CataloguePDFFragment.TAG_DOWNLOAD_PROGRESS_DIALOG) == null } }
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aFailedDownloadShowsTheErrorDialog() {
        val main = main("catalogue")
        main.cards()[0].performClick().also { settle(main) }
        // PDF 12's file is not served, so its download gets a 404.
        main.cards()[1].withText("HERUNTERLADEN")!!.performClick()
        settle(main)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val root = dialog.window!!.decorView
        assertNotNull(root.withText(main.getString(R.string.pdf_download_failed)))
        assertNotNull(root.withText(main.getString(R.string.no_server_connect)))
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun contactButtonsOpenTheirPagesAndBackReturns() {
        val main = main("contact")
        // Each button pushes a web page; its loaded URL is read, then back must return to the
        // contact screen.
        val pages = listOf(R.id.btnSendMail, R.id.btnRequestCatalogue, R.id.btnRegisterEmail).map { button ->
            main.findViewById<Button>(button).performClick().also { settle(main) }
            val page = main.shown() as WebViewFragment
            val url = shadowOf(page.requireView().findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl
            main.onBackPressed().also { settle(main) }
            assertTrue(main.shown() is ContactFragment)
            url
        }
        assertEquals(listOf("https://builder.example/kontakt", "https://builder.example/katalog-anfordern",
            "https://builder.example/newsletter"), pages)
        // An unknown key gives an empty string.
        assertEquals("", PropertyUtils.getProperties(main, "NO_SUCH_PAGE"))
    }

    @Test
    fun imprintAndPrivacyRowsOpenTheirPages() {
        val main = main()
        // Rows 7 and 8 open web pages in the app; the subtitle afterwards is the last row's.
        val urls = listOf(7, 8).map { row ->
            main.tapRow(row)
            shadowOf(main.shown()!!.requireView().findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl
        }
        assertEquals(listOf("https://builder.example/impressum", "https://builder.example/datenschutzerklaerung-neu"), urls)
        assertEquals("Datenschutz", main.supportActionBar?.subtitle)
    }

    @Test
    fun videoRowsStartTheirLinksAndKeepTheScreen() {
        val main = main("contact")
        // Rows 3 and 4 only start view intents for their links, so the screen and the subtitle
        // stay on contact.
        val links = listOf(3, 4).map { row ->
            main.tapRow(row)
            shadowOf(main).nextStartedActivity.let { assertEquals(Intent.ACTION_VIEW, it.action); it.dataString }
        }
        assertEquals(listOf("https://www.youtube.com/watch?v=W4ZUkQR7Now", "https://www.youtube.com/watch?v=yj0wlCk9Axc"), links)
        assertTrue(main.shown() is ContactFragment)
        assertEquals("Kontakt", main.supportActionBar?.subtitle)
    }
}
