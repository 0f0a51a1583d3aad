package de.norroria

import android.content.Intent
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import de.norroria.activities.SplashActivity
import de.norroria.fragments.AboutUsFragment
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val server = MockWebServer()

    @Before
    fun startBackend() {
        server.start()
        System.setProperty("backend.url", server.url("/api/").toString())
    }

    @After
    fun stopBackend() {
        server.shutdown()
        System.clearProperty("backend.url")
    }

    @Test
    fun splashOpensMainActivityWithDrawerAboutUsAndPdfCount() {
        server.enqueue(MockResponse().setBody("""[{"id":1,"uuid":"a"},{"id":2,"uuid":"b"},{"id":3,"uuid":"c"}]"""))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = waitFor { shadowOf(splash).nextStartedActivity }

        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals(3, next.getIntExtra("pdf_list_size", -1))
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val rows = main.findViewById<ListView>(R.id.listDrawer)
        assertEquals(9, rows.adapter.count)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.content_frame) is AboutUsFragment)
        val catalogueRow = rows.adapter.getView(1, null, rows)
        assertEquals("3", catalogueRow.findViewById<TextView>(R.id.counter).text.toString())
    }

    @Test
    fun targetFragmentIsPassedOn() {
        server.enqueue(MockResponse().setResponseCode(500))
        val intent = Intent(Intent.ACTION_MAIN).putExtra("target_fragment", "contact")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        val next = waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals("contact", next.getStringExtra("target_fragment"))
        assertNotNull(next)
    }

    private fun <T> waitFor(result: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            result()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing arrived")
    }
}
