/*
 * Describes a configurable alert dialog as a bundle of fragment arguments and rebuilds it from
 * those arguments as a MaterialDialog. The nested Builder collects settings and writes them into a
 * Bundle. onCreate copies that Bundle back into private fields, and onCreateDialog reads those
 * fields to pick the layout, the buttons and one content mode. The content mode is a multi-choice,
 * single-choice or plain list, a text field, or a progress view. Button, item and show events go
 * first to overridable hooks, and button and item events then go to an optional listener.
 */
package de.norroria.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.checkbox.checkBoxPrompt
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.list.listItems
import com.afollestad.materialdialogs.list.listItemsMultiChoice
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import de.norroria.R
import de.norroria.utils.VibratorUtils

/**
 * Arguments are the only source of configuration, so the dialog can be rebuilt from the same
 * Bundle. Subclasses can react to clicks and to showing through the protected open hooks at the
 * end of the class.
 */
open class AlertDialogFragment : AppCompatDialogFragment {

    /**
     * The value of which is a DialogInterface button constant (BUTTON_POSITIVE is -1,
     * BUTTON_NEGATIVE -2, BUTTON_NEUTRAL -3) for buttons, or a zero-based item index for list
     * taps. Negative values therefore always mean a button.
     */
    fun interface Listener {
        fun onClick(fragment: AlertDialogFragment, which: Int)
    }

    /**
     * Receives every currently selected index of a multi-choice list, in the order the dialog
     * library reports them.
     */
    fun interface MultiChoiceListener {
        fun onClick(fragment: AlertDialogFragment, which: IntArray)
    }

    /**
     * Every setter returns the same Builder for chaining. Nothing is checked until the list
     * setters run their require checks, and the configuration only takes effect through buildArgs
     * or build.
     */
    class Builder {
        private var items: Array<String>? = null
        private var checkedItems: BooleanArray? = null
        /**
         * Stays at the INVALID_CHECKED_ITEM sentinel unless singleChoiceItems is called, so a
         * plain or multi-choice list is never treated as single choice.
         */
        private var checkedItem: Int = INVALID_CHECKED_ITEM
        private var tags: Array<String>? = null
        private var title: String? = null
        private var message: String? = null
        private var positiveButton: String? = null
        private var neutralButton: String? = null
        private var negativeButton: String? = null
        private var cancelable: Boolean = true
        private var cancelableOnTouchOutside: Boolean = true
        private var autoDismissOnSingleChoice: Boolean = true
        private var textInput: Boolean = false
        private var textInputHint: String? = null
        private var textInputType: Int = InputType.TYPE_CLASS_TEXT
        private var progress: Boolean = false
        private var checkBox: Boolean = false
        private var checkBoxChecked: Boolean = false
        /**
         * An empty text leaves the checkbox hidden even when checkBox is true, because
         * onCreateDialog only adds the prompt for non-empty text.
         */
        private var checkBoxText: String = ""
        private var bottomSheet: Boolean = false

        fun singleChoiceItems(items: List<String>, checkedItem: Int): Builder =
                singleChoiceItems(items.toTypedArray(), checkedItem)

        fun multiChoiceItems(items: List<String>, checkedItems: BooleanArray): Builder =
                multiChoiceItems(items.toTypedArray(), checkedItems)

        fun items(items: List<String>): Builder = items(items.toTypedArray())

        /**
         * Accepts -1 as a single-choice list with nothing preselected. For three items the allowed
         * values are -1, 0, 1 and 2, and anything else throws IllegalArgumentException.
         */
        fun singleChoiceItems(items: Array<String>, checkedItem: Int): Builder {
            this.items = items
            this.checkedItem = checkedItem
            require(checkedItem >= -1 && checkedItem < items.size) {
                "checkedItem must be in [0,items.length[ or -1 to indicate 'no checked item'"
            }
            return this
        }

        /**
         * Resets checkedItem so the list cannot also count as single choice. The two arrays must
         * line up index by index, or IllegalArgumentException is thrown.
         */
        fun multiChoiceItems(items: Array<String>, checkedItems: BooleanArray): Builder {
            this.items = items
            this.checkedItems = checkedItems
            this.checkedItem = INVALID_CHECKED_ITEM
            require(checkedItems.size == items.size) {
                "Items and checkedItems must not be null and have same size"
            }
            return this
        }

        fun tags(tags: List<String>): Builder = tags(tags.toTypedArray())

        /**
         * Writes every field, including nulls and defaults, so onCreate finds each key it reads.
         */
        fun buildArgs(): Bundle {
            return Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, message)
                putString(ARG_POSITIVE_BUTTON, positiveButton)
                putString(ARG_NEUTRAL_BUTTON, neutralButton)
                putString(ARG_NEGATIVE_BUTTON, negativeButton)
                putStringArray(ARG_ITEMS, items)
                putBooleanArray(ARG_CHECKED_ITEMS, checkedItems)
                putInt(ARG_CHECKED_ITEM, checkedItem)
                putStringArray(ARG_TAGS, tags)
                putBoolean(ARG_CANCELABLE, cancelable)
                putBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, cancelableOnTouchOutside)
                putBoolean(ARG_AUTO_DISMISS_ON_SINGLE_CHOICE, autoDismissOnSingleChoice)
                putBoolean(ARG_TEXT_INPUT, textInput)
                putString(ARG_TEXT_INPUT_HINT, textInputHint)
                putInt(ARG_TEXT_INPUT_TYPE, textInputType)
                putBoolean(ARG_PROGRESS, progress)
                putBoolean(ARG_CHECKBOX, checkBox)
                putString(ARG_CHECKBOX_TEXT, checkBoxText)
                putBoolean(ARG_CHECKBOX_CHECKED, checkBoxChecked)
                putBoolean(ARG_BOTTOM_SHEET, bottomSheet)
            }
        }

        /**
         * Uses the public no-argument constructor plus arguments, so the framework can recreate
         * the fragment with the same settings.
         */
        fun build(): AlertDialogFragment {
            val fragment = AlertDialogFragment()
            fragment.arguments = buildArgs()
            return fragment
        }

        fun title(title: String?): Builder = apply { this.title = title }

        fun autoDismissOnSingleChoice(autoDismissOnSingleChoice: Boolean): Builder = apply { this.autoDismissOnSingleChoice = autoDismissOnSingleChoice }

        fun cancelable(cancelable: Boolean): Builder = apply { this.cancelable = cancelable }

        fun cancelableOnTouchOutside(cancelableOnTouchOutside: Boolean): Builder = apply { this.cancelableOnTouchOutside = cancelableOnTouchOutside }

        fun progress(progress: Boolean): Builder = apply { this.progress = progress }

        fun textInput(textInput: Boolean): Builder = apply { this.textInput = textInput }

        fun bottomSheet(bottomSheet: Boolean): Builder = apply { this.bottomSheet = bottomSheet }

        fun checkBox(checkBox: Boolean): Builder = apply { this.checkBox = checkBox }

        fun checkBoxText(checkBoxText: String): Builder = apply { this.checkBoxText = checkBoxText }

        fun checkBoxChecked(checked: Boolean): Builder = apply { this.checkBoxChecked = checked }

        fun textInputType(textInputType: Int): Builder = apply { this.textInputType = textInputType }

        fun textInputHint(textInputHint: String): Builder = apply { this.textInputHint = textInputHint }

        /**
         * Clears any earlier single-choice index so the list shows as plain items with no
         * selection.
         */
        fun items(items: Array<String>): Builder = apply {
            this.items = items
            this.checkedItem = INVALID_CHECKED_ITEM
        }

        fun tags(tags: Array<String>): Builder = apply { this.tags = tags }

        fun positiveButton(positiveButton: String?): Builder = apply { this.positiveButton = positiveButton }

        fun neutralButton(neutralButton: String?): Builder = apply { this.neutralButton = neutralButton }

        fun negativeButton(negativeButton: String?): Builder = apply { this.negativeButton = negativeButton }

        fun message(message: String?): Builder = apply { this.message = message }
    }

    private var title: String? = null
    private var message: String? = null
    private var positiveButton: String? = null
    private var neutralButton: String? = null
    private var negativeButton: String? = null
    /**
     * These fields are only valid after onCreate has copied them from the arguments, and
     * onCreateDialog depends on that.
     */
    private var _items: Array<String>? = null
    private var checkedItems: BooleanArray? = null
    private var checkedItem: Int = 0
    private var _tags: Array<String>? = null
    private var _cancelable = false
    private var cancelableOnTouchOutside = false
    private var autoDismissOnSingleChoice = false
    private var textInput = false
    private var textInputHint: String? = null
    private var textInputType: Int = 0
    private var progress = false
    private var checkBox = false
    private var checkBoxChecked = false
    private var checkBoxText: String? = null
    private var bottomSheet = false

    private var listener: Listener? = null
    private var multiChoiceListener: MultiChoiceListener? = null

    /**
     * Holds the latest text from the input field. It stays null until the user types, and only a
     * caller outside the class reads it.
     */
    var editTextInput: String? = null
        private set

    companion object {
        /**
         * Integer.MIN_VALUE cannot clash with the -1 "nothing checked" value or with a real index,
         * so it marks "not a single-choice list".
         */
        private val INVALID_CHECKED_ITEM = Integer.MIN_VALUE

        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_POSITIVE_BUTTON = "positive_button"
        private const val ARG_NEUTRAL_BUTTON = "neutral_button"
        private const val ARG_NEGATIVE_BUTTON = "negative_button"
        private const val ARG_ITEMS = "items"
        private const val ARG_CHECKED_ITEMS = "checked_items"
        private const val ARG_CHECKED_ITEM = "checked_item"
        private const val ARG_TAGS = "tags"
        private const val ARG_CANCELABLE = "_cancelable"
        private const val ARG_CANCELABLE_ON_TOUCH_OUTSIDE = "cancelable_on_touch_outside"
        private const val ARG_AUTO_DISMISS_ON_SINGLE_CHOICE = "auto_dismiss_on_single_choice"
        private const val ARG_TEXT_INPUT = "text_input"
        private const val ARG_TEXT_INPUT_HINT = "text_input_hint"
        private const val ARG_TEXT_INPUT_TYPE = "text_input_type"
        private const val ARG_PROGRESS = "progress"
        private const val ARG_CHECKBOX = "checkbox"
        private const val ARG_CHECKBOX_TEXT = "checkbox_text"
        private const val ARG_CHECKBOX_CHECKED = "checkbox_checked"
        private const val ARG_BOTTOM_SHEET = "bottom_sheet"

        /**
         * Creates a new [Builder] instance to configure an [AlertDialogFragment].
         *
         * @return A new [Builder] instance.
         */
        @JvmStatic
        fun builder() = Builder()
    }


    /**
     * Fragments must keep a public no-argument constructor so the framework can re-instantiate
     * them after a configuration change or process death.
     */
    constructor()

    /**
     * Treats -1 as single choice with no preselection. For example, with items ["a","b"] a
     * checkedItem of 1 gives single choice, while MIN_VALUE or 2 falls through to a plain list.
     */
    private fun isSingleChoice(): Boolean = checkedItem != INVALID_CHECKED_ITEM && checkedItem < (_items?.size ?: 0)
    /**
     * A non-null array is enough, and onCreateDialog checks this before single choice, so
     * multi-choice wins when both could apply.
     */
    private fun isMultiChoice(): Boolean = checkedItems != null

    /**
     * Falls back to the arguments so the tags can be read before onCreate has filled the field.
     */
    val tags: Array<String>?
        get() = _tags ?: arguments?.getStringArray(ARG_TAGS)

    val items: Array<String>?
        get() = _items ?: arguments?.getStringArray(ARG_ITEMS)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fragment made without the Builder has no arguments and fails here with
        // IllegalArgumentException rather than showing an unconfigured dialog.
        arguments?.apply {
            title = getString(ARG_TITLE)
            message = getString(ARG_MESSAGE)
            positiveButton = getString(ARG_POSITIVE_BUTTON)
            neutralButton = getString(ARG_NEUTRAL_BUTTON)
            negativeButton = getString(ARG_NEGATIVE_BUTTON)
            _items = getStringArray(ARG_ITEMS)
            checkedItems = getBooleanArray(ARG_CHECKED_ITEMS)
            // Always present when built by the Builder; a missing key would read as 0 and turn the
            // list into single choice with the first item preselected.
            checkedItem = getInt(ARG_CHECKED_ITEM)
            _tags = getStringArray(ARG_TAGS)
            _cancelable = getBoolean(ARG_CANCELABLE, true)
            cancelableOnTouchOutside = getBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, true)
            autoDismissOnSingleChoice = getBoolean(ARG_AUTO_DISMISS_ON_SINGLE_CHOICE, true) // default to true
            textInput = getBoolean(ARG_TEXT_INPUT, false)
            textInputHint = getString(ARG_TEXT_INPUT_HINT, "")
            textInputType = getInt(ARG_TEXT_INPUT_TYPE, InputType.TYPE_CLASS_TEXT)
            progress = getBoolean(ARG_PROGRESS, false)
            checkBox = getBoolean(ARG_CHECKBOX, false);
            checkBoxText = getString(ARG_CHECKBOX_TEXT, "");
            checkBoxChecked = getBoolean(ARG_CHECKBOX_CHECKED, false);
            bottomSheet = getBoolean(ARG_BOTTOM_SHEET, false);
        } ?: throw IllegalArgumentException("AlertDialogFragment has to be created via its Builder")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // With the bottom-sheet flag the dialog uses the library's BottomSheet behavior with
        // wrap-content height; otherwise it uses the standard centered dialog.
        val dialog: MaterialDialog = MaterialDialog(requireContext(), if (bottomSheet) BottomSheet(LayoutMode.WRAP_CONTENT) else MaterialDialog.DEFAULT_BEHAVIOR).apply {
            cancelable(_cancelable)
            cancelOnTouchOutside(cancelableOnTouchOutside)
            setOnShowListener { onShown() }

            // Sets the fragment's own cancelable flag as well, because DialogFragment applies that
            // flag to its dialog and would otherwise override the dialog-level setting.
            this@AlertDialogFragment.setCancelable(_cancelable)
            title?.let { title(text = it) }

            // Set message only if not using progress layout
            if (!progress) {
                // Skipped in progress mode because the progress layout shows the message in its
                // own TextView further down.
                message?.let { message(text = it) }
            }

            // Each button first calls onButtonClick for subclasses and then the listener, if one
            // is set, with the matching DialogInterface constant.
            positiveButton?.let {
                positiveButton(text = it) {
                    onButtonClick(WhichButton.POSITIVE)
                    listener?.onClick(this@AlertDialogFragment, DialogInterface.BUTTON_POSITIVE)
                }
            }

            neutralButton?.let {
                neutralButton(text = it) {
                    onButtonClick(WhichButton.NEUTRAL)
                    listener?.onClick(this@AlertDialogFragment, DialogInterface.BUTTON_NEUTRAL)
                }
            }

            negativeButton?.let {
                negativeButton(text = it) {
                    onButtonClick(WhichButton.NEGATIVE)
                    listener?.onClick(this@AlertDialogFragment, DialogInterface.BUTTON_NEGATIVE)
                }
            }

            // Triggers a UI vibration whenever the dialog offers a neutral or negative choice.
            if(this@AlertDialogFragment.neutralButton != null || this@AlertDialogFragment.negativeButton != null) {
                VibratorUtils.vibrateUiAction(context)
            }

            // Checkbox
            if(checkBox && checkBoxText?.isNotEmpty() == true) {
                // Writes each toggle back into checkBoxChecked, which is what isChecked reports
                // after the dialog closes.
                checkBoxPrompt(text = checkBoxText!!, isCheckedDefault = checkBoxChecked) {
                        isChecked -> checkBoxChecked = isChecked
                }
            }

            // Item list
            val itms = _items
            // Only one content mode is used, in this order: items, then text input, then progress.
            // Items therefore hide any text input or progress settings.
            if (itms != null) {
                if (isMultiChoice()) {
                    // Turns the boolean array into the indices that are true. For example,
                    // [true,false,true] gives [0,2], and an all-false array gives an empty
                    // selection.
                    val initials = checkedItems?.indices?.filter { it < (checkedItems?.size?: 0) && checkedItems!![it] }?.toIntArray() ?: intArrayOf()
                    listItemsMultiChoice(items = itms.asList(), initialSelection = initials) { _, indices, items ->
                        multiChoiceItemCallback(indices, items.map { it.toString() })
                        multiChoiceListener?.onClick(this@AlertDialogFragment, indices)
                    }
                }
                else if (isSingleChoice()) {
                    // With auto-dismiss, the callback fires on the tap and the dialog closes
                    // itself. Without it, the library holds the choice until the positive button
                    // is pressed.
                    listItemsSingleChoice(items = itms.asList(), initialSelection = checkedItem, waitForPositiveButton = !autoDismissOnSingleChoice) { dialog, index, text ->
                        itemCallback(index, text.toString())
                        listener?.onClick(this@AlertDialogFragment, index)
                        if (autoDismissOnSingleChoice) {
                            dialog.dismiss()
                        }
                    }
                }
                else {
                    // Plain items have no selection state; each tap reports its index through the
                    // same hook and listener as single choice.
                    listItems(items = itms.asList()) { _, index, text ->
                        itemCallback(index, text.toString())
                        listener?.onClick(this@AlertDialogFragment, index)
                    }
                }
            }
            else if (textInput) {
                // With waitForPositiveButton false, the library reports the text as it changes, so
                // editTextInput follows the field. allowEmpty false keeps the positive button
                // disabled while the field is empty.
                input(hint = textInputHint, inputType = textInputType, waitForPositiveButton = false, allowEmpty = false) { _, charSequence ->
                    editTextInput = charSequence.toString()
                }
            } else if (progress) {
                // Custom layout with progress bar and message
                val progressView = LayoutInflater.from(this.context).inflate(R.layout.alert_dialog_layout_progress, null)
                // The message is shown inside the progress layout and the view collapses with GONE
                // when there is none, so no empty gap remains.
                val progressMessage: TextView = progressView.findViewById(R.id.progress_message)

                if (message != null) {
                    progressMessage.text = message
                    progressMessage.visibility = View.VISIBLE
                } else {
                    progressMessage.visibility = View.GONE
                }

                customView(view = progressView)
            }
        }
        // The dialog is shown here, before it is returned to the fragment.
        dialog.show()
        return dialog
    }

    /**
     * Reflects the checkbox's last toggled state, or the Builder's initial value if the user never
     * touched it.
     */
    val isChecked: Boolean
        get() = checkBoxChecked


    /**
     * Called before the listener for both single-choice and plain list taps, with the zero-based
     * index and the item text.
     */
    protected open fun itemCallback(which: Int, text: String) {
        // Subclasses can implement this if needed
    }

    /**
     * Called before the multi-choice listener with the selected indices and their texts in
     * matching order.
     */
    protected open fun multiChoiceItemCallback(which: IntArray, texts: List<String>) {
        // Subclasses can implement this if needed
    }

    /**
     * Called before the listener for every configured button, so an override sees the click first.
     */
    protected open fun onButtonClick(which: WhichButton) {
        // Subclasses can override to handle button clicks
    }

    /**
     * Runs from the dialog's show listener, after the dialog becomes visible.
     */
    protected open fun onShown() {
        // Subclasses can override to handle dialog show
    }
}
