/*
 * Shows AlertDialogFragment instances built by its Builder inside a plain AppCompatActivity and
 * checks the MaterialDialog each one produces. A Recording subclass logs every hook it overrides
 * as a string, so a test can assert both which callbacks fired and in what order. show() passes
 * the builder's arguments, shows the fragment and settles the activity before returning the
 * dialog.
 */
package de.norroria

import android.content.Context
import android.os.Vibrator
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.checkbox.getCheckBoxPrompt
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.list.getRecyclerView
import de.norroria.fragments.AlertDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 12: AlertDialogFragment's builder, each kind of dialog, and the subclass hooks. */
@RunWith(RobolectricTestRunner::class)
class DialogTest {
    /**
     * Each entry names the hook and its arguments; for example, item 1 b stands for row 1 with the
     * text b.
     */
    class Recording : AlertDialogFragment() {
        val events = mutableListOf<String>()
        override fun itemCallback(which: Int, text: String) { events += "item $which $text" }
        override fun multiChoiceItemCallback(which: IntArray, texts: List<String>) { events += "multi ${which.toList()} $texts" }
        override fun onButtonClick(which: WhichButton) { events += "button $which" }
        override fun onShown() { events += "shown" }
    }

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun show(builder: AlertDialogFragment.Builder): Pair<Recording, MaterialDialog> {
        val fragment = Recording().apply { arguments = builder.buildArgs() }
        fragment.show(activity.supportFragmentManager, null)
        settle(activity, 5)
        // The dialog is cast to MaterialDialog because the tests use its extension getters.
        return fragment to fragment.dialog as MaterialDialog
    }

    private fun MaterialDialog.clickRow(index: Int) {
        // This throws if the row has not been bound yet, which is why show() settles the activity
        // first.
        getRecyclerView().findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        settle(activity, 2)
    }

    @Test
    fun aMessageDialogReportsItsButtonsAndVibratesForANegativeOne() {
        val vibrator = shadowOf(activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        val (fragment, dialog) = show(AlertDialogFragment.builder().title("Title").message("Message")
            .positiveButton("Yes").negativeButton("No"))
        assertNotNull(dialog.view.withText("Message"))
        // The dialog vibrates for 100 ms when it has a negative button; the next test shows that a
        // positive-only dialog does not.
        assertEquals(100L, vibrator.milliseconds)
        dialog.getActionButton(WhichButton.NEGATIVE).performClick()
        // shown is logged first, when the dialog appears, before any button event.
        assertEquals(listOf("shown", "button NEGATIVE"), fragment.events)
    }

    @Test
    fun aDialogWithoutNeutralOrNegativeButtonDoesNotVibrate() {
        val vibrator = shadowOf(activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        show(AlertDialogFragment.builder().message("Message").positiveButton("OK"))
        assertEquals(0L, vibrator.milliseconds)
    }

    @Test
    fun theProgressDialogShowsItsMessageInItsOwnView() {
        val (_, dialog) = show(AlertDialogFragment.builder().progress(true).message("Loading"))
        assertEquals(R.id.progress_message, dialog.view.withText("Loading")?.id)
    }

    @Test
    fun listsReportTheChosenItems() {
        val (plain, plainDialog) = show(AlertDialogFragment.builder().items(listOf("a", "b", "c")))
        plainDialog.clickRow(1)
        assertEquals("item 1 b", plain.events.last())

        val (single, singleDialog) = show(AlertDialogFragment.builder().singleChoiceItems(listOf("a", "b"), -1))
        singleDialog.clickRow(1)
        assertEquals("item 1 b", single.events.last())
        // A single-choice pick reports the item and closes the dialog; the -1 meant no row was
        // preselected.
        assertFalse(singleDialog.isShowing)

        val (multi, multiDialog) = show(AlertDialogFragment.builder()
            .multiChoiceItems(listOf("a", "b", "c"), booleanArrayOf(true, false, false)).positiveButton("OK"))
        multiDialog.clickRow(2)
        multiDialog.getActionButton(WhichButton.POSITIVE).performClick()
        // Row 0 was preselected and row 2 is tapped, so the choice is [0, 2]. It is reported after
        // the button event, once the positive button is pressed.
        assertEquals(listOf("shown", "button POSITIVE", "multi [0, 2] [a, c]"), multi.events)
    }

    @Test
    fun textInputCheckboxAndBottomSheetKeepWhatIsEntered() {
        val (input, inputDialog) = show(AlertDialogFragment.builder().textInput(true).textInputHint("Name").positiveButton("OK"))
        // The positive button stays disabled while the input is empty and turns on once text is
        // entered. The fragment mirrors that text in editTextInput.
        assertFalse(inputDialog.getActionButton(WhichButton.POSITIVE).isEnabled)
        inputDialog.getInputField().setText("Villa")
        assertEquals("Villa", input.editTextInput)
        assertTrue(inputDialog.getActionButton(WhichButton.POSITIVE).isEnabled)

        val (box, boxDialog) = show(AlertDialogFragment.builder().message("Sure?").checkBox(true).checkBoxText("Always"))
        assertFalse(box.isChecked)
        boxDialog.getCheckBoxPrompt().performClick()
        // Tapping the prompt flips the fragment's isChecked.
        assertTrue(box.isChecked)

        val (_, sheet) = show(AlertDialogFragment.builder().message("Sheet").bottomSheet(true))
        assertTrue(sheet.dialogBehavior is BottomSheet)
        assertTrue(sheet.isShowing)
    }

    @Test
    fun theBuilderRejectsInconsistentChoicesAndTheFragmentNeedsIt() {
        // With one item, 1 lies outside [0, 1), so the builder throws at once rather than when the
        // dialog is shown.
        assertEquals("checkedItem must be in [0,items.length[ or -1 to indicate 'no checked item'",
            runCatching { AlertDialogFragment.builder().singleChoiceItems(listOf("a"), 1) }.exceptionOrNull()?.message)
        assertTrue(runCatching { AlertDialogFragment.builder().multiChoiceItems(listOf("a"), booleanArrayOf()) }.isFailure)
        val bare = runCatching {
            AlertDialogFragment().show(activity.supportFragmentManager, null)
            settle(activity, 2)
        }
        // A fragment shown without Builder arguments fails with this message.
        assertEquals("AlertDialogFragment has to be created via its Builder", bare.exceptionOrNull()?.message)
        // build() with no list set leaves items null.
        assertNull(AlertDialogFragment.builder().build().items)
    }
}
