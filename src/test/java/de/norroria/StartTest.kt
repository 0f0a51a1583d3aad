/*
 * Launches SplashActivity with the about target, checks the MainActivity intent it starts, and
 * then builds MainActivity from that same intent to check its drawer, its first screen and the
 * catalogue row's counter.
 */
package de.norroria

import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import de.norroria.activities.SplashActivity
import de.norroria.fragments.AboutUsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Started at construction, so backend.url is set before the splash loads anything.
     */
    private val backend = FakeBackend().start().withSample()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun splashOpensMainActivityWithDrawerAboutUsAndPdfCount() {
        val launch = Intent(Intent.ACTION_MAIN).putExtra("target_fragment", "about")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // The started intent can arrive after setup returns, so waitFor runs the looper until it
        // appears.
        val next = waitFor { shadowOf(splash).nextStartedActivity }

        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals("about", next.getStringExtra("target_fragment"))
        // The sample has two PDFs, and that count is passed on.
        assertEquals(2, next.getIntExtra("pdf_list_size", -1))
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val rows = main.findViewById<ListView>(R.id.listDrawer)
        assertEquals(9, rows.adapter.count)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.content_frame) is AboutUsFragment)
        // Row 1's counter shows the pdf_list_size that was passed along.
        val catalogueRow = rows.adapter.getView(1, null, rows)
        assertEquals("2", catalogueRow.findViewById<TextView>(R.id.counter).text.toString())
    }
}
