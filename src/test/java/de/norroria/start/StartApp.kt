package de.norroria.start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import de.norroria.activities.SplashActivity
import de.norroria.frame
import de.norroria.installProviders
import de.norroria.settle
import de.norroria.waitFor
import java.io.File
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import kotlin.system.exitProcess

/**
 * Starts the app the way its users do, with Robolectric as the host: the launcher activity
 * (SplashActivity, with the target_fragment extra when one is given), then the activity it opens.
 * Prints the texts on the screen and writes a screenshot. Not a test; the test run leaves it out.
 *
 * Arguments: [target_fragment] [taps]: taps, separated by |, are the texts of the views to tap
 * in turn (in the dialog on top, if one shows), hint=text to type into a field, or back. The
 * screenshot goes to the screenshot system property's path, by default target/screenshot.png.
 * The app's data is kept in target/app-data (system property app.data) from one start to the next.
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        args.firstOrNull()?.takeIf { it.isNotBlank() }?.let { System.setProperty("start.target", it) }
        System.setProperty("start.taps", args.drop(1).joinToString("|"))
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
            installProviders()
            // The device keeps the app's data (preferences, database) from one start to the next.
            val app = RuntimeEnvironment.getApplication()
            val kept = File(System.getProperty("app.data", "target/app-data"))
            if (kept.isDirectory) kept.copyRecursively(app.dataDir, overwrite = true)
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            System.getProperty("start.target")?.let { launch.putExtra("target_fragment", it) }
            val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
            val next = waitFor { shadowOf(splash).nextStartedActivity }
            val screen = Robolectric.buildActivity(next.component!!.className.let { Class.forName(it) }
                .asSubclass(AppCompatActivity::class.java), next).setup().get()
            // Lets the screen's data arrive and its animations end.
            settle(screen, 80)
            // What a person does next: taps on the view that shows each text, or back.
            System.getProperty("start.taps").split("|").filter { it.isNotBlank() }.forEach { tap ->
                println("-- $tap")
                val window = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window ?: screen.window
                val (hint, typed) = tap.split("=", limit = 2).let { it[0] to it.getOrNull(1) }
                when {
                    tap == "back" -> screen.onBackPressed()
                    typed != null -> field(window.decorView, hint)?.setText(typed)
                        ?: throw IllegalStateException("no field on the screen asks for \"$hint\"")
                    else -> click(find(window.decorView, tap)
                        ?: throw IllegalStateException("nothing on the screen shows \"$tap\""))
                }
                settle(screen, 80)
            }

            println("== ${screen.javaClass.simpleName}: ${screen.supportActionBar?.title} / ${screen.supportActionBar?.subtitle}")
            texts(screen.window.decorView).forEach { println(it) }
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
                println("== dialog")
                texts(dialog.window!!.decorView).forEach { println(it) }
            }
            generateSequence { shadowOf(screen).nextStartedActivity }.forEach {
                println("== started ${it.action ?: it.component?.className} ${it.data ?: ""}")
            }
            val root = screen.window.decorView
            val bitmap = frame(root)
            root.draw(Canvas(bitmap))
            val file = File(System.getProperty("screenshot", "target/screenshot.png"))
            file.absoluteFile.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${file.absolutePath}")
            kept.deleteRecursively()
            app.dataDir.copyRecursively(kept)
        }

        /** The view that shows [text], or the text field that asks for it. */
        private fun find(view: View, text: String): View? = when {
            view.visibility != View.VISIBLE -> null
            view is EditText && view.text.isEmpty() && view.hint?.toString() == text -> view
            view is TextView && view.text.toString().equals(text, ignoreCase = true) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
            else -> null
        }

        /** The text field whose hint is [hint]. */
        private fun field(view: View, hint: String): EditText? = when {
            view is EditText && view.hint?.toString() == hint -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { field(view.getChildAt(it), hint) }
            else -> null
        }

        /** Taps [view]: a text field takes the focus, a list row through its list, anything else through its clickable holder. */
        private fun click(view: View) {
            if (view is EditText) {
                view.requestFocus()
                return
            }
            for (holder in generateSequence(view) { it.parent as? View }) {
                val list = holder.parent as? AdapterView<*>
                if (list != null) {
                    val position = list.getPositionForView(holder)
                    list.performItemClick(holder, position, list.getItemIdAtPosition(position))
                    return
                }
                if (holder.isClickable) {
                    holder.performClick()
                    return
                }
            }
        }

        private fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is WebView -> listOf("web page ${shadowOf(view).lastLoadedUrl}")
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
