package app.attachments2

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.keyframes
import androidx.compose.ui.graphics.Color

// Goes from the start color to the end color at 500 ms and back to the start color at 1500 ms
fun colorKeyframes(
    startColor: Color,
    endColor: Color
): KeyframesSpec<Color> = keyframes {
    // The total duration must match the last keyframe at 1500 so the return to the start color
    // lands exactly on the end.
    durationMillis = 1500
    startColor at 0 with LinearEasing
    endColor at 500 with LinearEasing
    startColor at 1500 with LinearEasing
}
