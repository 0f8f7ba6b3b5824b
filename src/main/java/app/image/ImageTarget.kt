package app.image

import com.bumptech.glide.request.target.Target

/** A Glide load's target (the attachment rows keep theirs to clear it when the row is reused). */
typealias ImageTarget = Target<*>
