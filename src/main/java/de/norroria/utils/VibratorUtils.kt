/*
 * Plays short one-shot vibrations of fixed length and strength; the three public entry points
 * differ only in the duration and amplitude they pass to vibrate.
 */
package de.norroria.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

object VibratorUtils {
    private const val UI_ACTION_VIBRATE_MILLIS = 100L
    private const val LONG_PRESS_VIBRATE_MILLIS = 200L
    private const val FULL_AMPLITUDE = 255
    private const val MEDIUM_AMPLITUDE = 100
    private const val LOW_AMPLITUDE = 50

    @JvmStatic
    fun vibrateLongPress(context: Context?) {
        vibrate(context, LONG_PRESS_VIBRATE_MILLIS, LOW_AMPLITUDE)
    }

    @JvmStatic
    fun vibrateUiAction(context: Context?) {
        vibrate(context, UI_ACTION_VIBRATE_MILLIS, MEDIUM_AMPLITUDE)
    }

    @JvmStatic
    fun vibrateUiNotify(context: Context?) {
        vibrate(context, UI_ACTION_VIBRATE_MILLIS, LOW_AMPLITUDE)
    }

    /**
     * A null context or a device without a vibrator does nothing. From API 26 the amplitude is
     * applied, with null falling back to the default; older devices use the deprecated call, which
     * ignores amplitude.
     */
    private fun vibrate(context: Context?, millis: Long, amplitude: Int? = null) {
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        if (vibrator?.hasVibrator() == true) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(millis, amplitude ?: VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(millis)
            }
        }
    }

}
