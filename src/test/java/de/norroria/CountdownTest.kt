/*
 * Drives MainActivity's countdown screen in Robolectric against a fake backend, checking what it
 * shows and what it stores in the default shared preferences. Each test opens the screen through
 * countdown(), which starts MainActivity with the target_fragment extra and settles it. Helpers
 * read which of the two masks is visible and pick a delivery day through the real date picker
 * dialog. Preferences persist between activities opened within one test, which is how reopening is
 * checked.
 */
package de.norroria

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import java.io.ByteArrayInputStream
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Job 11: the countdown to the delivery day, reached as target_fragment countdown. */
@RunWith(RobolectricTestRunner::class)
class CountdownTest {
    /**
     * JUnit makes a new instance per test, so these initialisers run for every test and each test
     * gets its own started backend, which stopBackend stops.
     */
    private val backend = FakeBackend().start().withSample()
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun startProviders() = installProviders()

    @After
    fun stopBackend() = backend.stop()

    private fun countdown(): MainActivity {
        val intent = Intent(app, MainActivity::class.java).putExtra("target_fragment", "countdown")
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { settle(it) }
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * The screen swaps masks by visibility. A shown timer mask with an INVISIBLE input mask means
     * the countdown runs; the reverse means input is expected.
     */
    private fun MainActivity.timerShown() = findViewById<View>(R.id.mask1layout).visibility == View.VISIBLE &&
        findViewById<View>(R.id.mask2layout).visibility == View.INVISIBLE
    private fun MainActivity.inputShown() = findViewById<View>(R.id.mask1layout).visibility == View.INVISIBLE &&
        findViewById<View>(R.id.mask2layout).visibility == View.VISIBLE
    private fun MainActivity.tap(id: Int) = findViewById<Button>(id).performClick().also { settle(this) }

    /** Opens the date picker as a tap on the date field does, and picks the day [days] from today. */
    private fun MainActivity.pickDay(days: Int): Calendar {
        findViewById<EditText>(R.id.etDate).requestFocus()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        // minDate must be tomorrow. Both sides are cut to whole minutes, so the milliseconds
        // between the two Calendar readings only matter if a minute boundary falls between them.
        assertEquals(tomorrow.timeInMillis / 60000, picker.datePicker.minDate / 60000)
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(this, 2)
        // The returned day is set to 07:00:00, the time expected in the stored delivery date. Its
        // milliseconds stay as read, which is why callers compare whole seconds.
        return day.apply { set(Calendar.HOUR_OF_DAY, 7); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }
    }

    @Test
    fun aHouseTypeAndADateStartACountdownThatReopeningRestoresAndResetClears() {
        val screen = countdown()
        assertTrue(screen.inputShown())
        assertEquals(screen.getString(R.string.COUNTDOWN_START), screen.text(R.id.btnReset))
        screen.findViewById<EditText>(R.id.etHousetype).setText("Villa")
        val delivery = screen.pickDay(2)
        screen.tap(R.id.btnReset)

        assertEquals("Villa", prefs.getString("housetype", null))
        assertEquals(delivery.timeInMillis / 1000, prefs.getLong("deliverydate", 0) / 1000)
        assertTrue(screen.timerShown())
        assertEquals(screen.getString(R.string.COUNTDOWN_LABEL_TIMER, "Villa"), screen.text(R.id.tvDeliveryTime))
        // For example, at 22:00 a delivery two days on at 07:00 is 33 hours away, so tvUntilT
        // shows 01 and tvUntilSt shows 09.
        val left = (delivery.timeInMillis - System.currentTimeMillis()) / 1000
        assertEquals(String.format("%02d", left / 86400), screen.text(R.id.tvUntilT))
        assertEquals(String.format("%02d", left / 3600 % 24), screen.text(R.id.tvUntilSt))

        val reopened = countdown()
        assertTrue(reopened.timerShown())
        assertEquals(screen.getString(R.string.COUNTDOWN_LABEL_TIMER, "Villa"), reopened.text(R.id.tvDeliveryTime))
        // On a running countdown the same button resets: the preferences are cleared and the input
        // mask comes back.
        reopened.tap(R.id.btnReset)
        assertTrue(reopened.inputShown())
        assertNull(prefs.getString("housetype", null))
        assertEquals(reopened.getString(R.string.COUNTDOWN_START), reopened.text(R.id.btnReset))
    }

    @Test
    fun leavingTheCountdownStopsItsTimer() {
        prefs.edit().putString("housetype", "Villa").putLong("deliverydate", System.currentTimeMillis() + 86400000).commit()
        val screen = countdown()
        val seconds = screen.findViewById<TextView>(R.id.tvUntilSe)
        assertTrue(seconds.text.isNotEmpty())
        screen.tapRow(2)
        // The text is cleared by hand after leaving the screen. If the timer still ticked,
        // settling would write a new value, so a field that stays empty shows the timer stopped.
        seconds.text = ""
        settle(screen)
        assertEquals("", seconds.text.toString())
    }

    @Test
    fun startingWithoutHouseTypeOrDateShowsTheError() {
        val screen = countdown()
        screen.tap(R.id.btnReset)
        assertEquals(screen.getString(R.string.COUNTDOWN_ERROR), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        screen.findViewById<EditText>(R.id.etHousetype).setText("Villa")
        // A house type alone is still not enough: the error dialog shows again and nothing is
        // stored.
        screen.tap(R.id.btnReset)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        assertTrue(screen.inputShown())
        assertNull(prefs.getString("housetype", null))
    }

    @Test
    fun aDeliveryDateAlreadyPastShowsTheAlertAndReturnsToTheInput() {
        // A delivery date one second in the past triggers the alert on opening. Its neutral button
        // clears the stored values and returns to the input.
        prefs.edit().putString("housetype", "Villa").putLong("deliverydate", System.currentTimeMillis() - 1000).commit()
        val screen = countdown()
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(screen.getString(R.string.COUNTDOWN_ALERT_TITLE), shadowOf(alert).title)
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        settle(screen)
        assertTrue(screen.inputShown())
        assertNull(prefs.getString("housetype", null))
    }

    @Test
    fun aBackgroundPictureIsPickedOnceStorageIsGrantedAndCanBeReset() {
        val gallery = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery.app"; name = "Pick" } }
        // Registering a handler for ACTION_PICK on images gives the screen a gallery to aim its
        // chooser at.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery)
        val screen = countdown()
        screen.tap(R.id.btnSetPicture)
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(500, asked.requestCode)
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), asked.requestedPermissions.toList())

        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // Robolectric does not answer permission requests, so the grant is delivered by calling
        // onRequestPermissionsResult with the same request code.
        screen.onRequestPermissionsResult(500, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        val chooser = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        assertEquals("gallery.app", chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.`package`)

        val picture = Uri.parse("content://gallery.app/pictures/1")
        // An empty stream is registered for the picked URI so that the screen can open it.
        shadowOf(app.contentResolver).registerInputStream(picture, ByteArrayInputStream(ByteArray(0)))
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(picture))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btnResetPicture).visibility)
        screen.tap(R.id.btnResetPicture)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.btnResetPicture).visibility)
    }
}
