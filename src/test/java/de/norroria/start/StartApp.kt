package de.norroria.start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import de.norroria.activities.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlin.system.exitProcess

/**
 * Starts the app the way its users do, with Robolectric as the host: the launcher activity
 * (SplashActivity, with the target_fragment extra when one is given), then the activity it opens.
 * Prints the texts on the screen and writes a screenshot. Not a test; the test run leaves it out.
 *
 * Arguments: [target_fragment]; system property screenshot (default target/screenshot.png).
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        args.firstOrNull()?.takeIf { it.isNotBlank() }?.let { System.setProperty("start.target", it) }
        val result = JUnitCore.runClasses(Launch::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    @RunWith(RobolectricTestRunner::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    class Launch {
        @Test
        fun run() {
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            System.getProperty("start.target")?.let { launch.putExtra("target_fragment", it) }
            val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
            val next = runUntil { shadowOf(splash).nextStartedActivity }
            val screen = Robolectric.buildActivity(next.component!!.className.let { Class.forName(it) }
                .asSubclass(AppCompatActivity::class.java), next).setup().get()
            // Lets the screen's data arrive and its animations end.
            repeat(80) { idle() }

            println("== ${screen.javaClass.simpleName}: ${screen.supportActionBar?.title} / ${screen.supportActionBar?.subtitle}")
            texts(screen.window.decorView).forEach { println(it) }
            val root = screen.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File(System.getProperty("screenshot", "target/screenshot.png"))
            file.absoluteFile.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${file.absolutePath}")
        }

        private fun idle() {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(25)
        }

        private fun <T> runUntil(result: () -> T?): T {
            repeat(400) {
                idle()
                result()?.let { return it }
            }
            throw IllegalStateException("the splash screen opened nothing")
        }

        private fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
