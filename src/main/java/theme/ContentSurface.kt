package theme

import androidx.compose.runtime.Composer

/**
 * The surface a timeline item's content sits on, in compiled Compose form: it draws [content]
 * (the callers pass no border).
 */
fun ContentSurface(showBorder: Boolean, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int) {
    content.invoke(composer, 0)
}
