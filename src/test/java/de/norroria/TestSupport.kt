package de.norroria

import android.app.Activity
import android.content.ContentProvider
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.time.Duration
import okio.Buffer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * The app's API, faked on loopback: answers each path with the body set for it, 404 otherwise.
 * Starting it points the app at it through the backend.url setting.
 */
class FakeBackend : Dispatcher() {
    val server = MockWebServer()
    val bodies = mutableMapOf<String, String>()
    val files = mutableMapOf<String, ByteArray>()

    fun start(): FakeBackend {
        server.dispatcher = this
        server.start()
        System.setProperty("backend.url", server.url("/api/").toString())
        return this
    }

    fun stop() {
        server.shutdown()
        System.clearProperty("backend.url")
    }

    fun url(path: String) = server.url(path).toString()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath
        files[path]?.let { return MockResponse().setBody(Buffer().write(it)) }
        return bodies[path]?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404)
    }

    /** The sample that the tests share: two about-us entries, two categories, two PDFs. */
    fun withSample(): FakeBackend {
        bodies["/api/aboutus"] = """[{"id":1,"year":1994,"description":"founded"},{"id":2,"year":2008,"description":"1000 houses"}]"""
        val pdfs = """[{"id":11,"name":"Catalogue","uuid":"u11","pdfURL":"${url("/files/11.pdf")}"},{"id":12,"name":"Prices","uuid":"u12","pdfURL":"${url("/files/12.pdf")}"}]"""
        bodies["/api/pdfs"] = pdfs
        bodies["/api/categories"] = """[{"id":1,"name":"Houses","description":"all houses","pdfs":$pdfs},{"id":2,"name":"Bungalows","pdfs":[]}]"""
        bodies["/api/category/1"] = """{"id":1,"name":"Houses","description":"all houses","pdfs":$pdfs}"""
        bodies["/api/category/2"] = """{"id":2,"name":"Bungalows","pdfs":[]}"""
        files["/files/11.pdf"] = "%PDF-1.4 catalogue".toByteArray()
        return this
    }
}

/** Runs the main looper, with pauses for other threads, until [result] gives a value. */
fun <T> waitFor(result: () -> T?): T {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        result()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("nothing arrived")
}

/**
 * Runs the main looper frame by frame and draws [activity]'s window after each frame, as a display
 * would, so that view animations run and end and drawers settle.
 */
fun settle(activity: Activity?, frames: Int = 40) {
    var canvas: Canvas? = null
    repeat(frames) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        activity?.window?.decorView?.takeIf { it.width > 0 }?.let { root ->
            // Each frame's drawing time, which a display sets and view animations advance by.
            ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis())
            root.draw(canvas ?: Canvas(frame(root)).also { canvas = it })
        }
        Thread.sleep(20)
    }
}

fun frame(root: android.view.View): Bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)

/** Taps the drawer's row at [position], as a person does. */
fun MainActivity.tapRow(position: Int) {
    val list = findViewById<android.widget.ListView>(R.id.listDrawer)
    list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
    settle(this)
}

/** The next value that this LiveData takes after [start], null included. */
fun <T> LiveData<T>.next(start: () -> Unit = {}): T? {
    var arrived = false
    var value: T? = null
    val observer = Observer<T> { value = it; arrived = true }
    observeForever(observer)
    arrived = false
    start()
    waitFor { if (arrived) true else null }
    removeObserver(observer)
    return value
}

/**
 * The host's part that Robolectric leaves out of a new process: creates the content providers of
 * the manifest, and drops what libraries keep in static fields from an earlier test's app (the
 * rate dialog's singleton, FileProvider's paths).
 */
fun installProviders() {
    hotchemi.android.rate.AppRate::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    val app = RuntimeEnvironment.getApplication()
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
        Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
    }
}

/** The first view below this one that shows [text]. */
fun android.view.View.withText(text: String): android.view.View? =
    ArrayList<android.view.View>().also { findViewsWithText(it, text, android.view.View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
