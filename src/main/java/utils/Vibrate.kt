package utils

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/** A short vibration (the password screen's wrong-input cue). */
fun Context.vibrate() {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? ?: return
    vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE))
}
