package app.ui

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/**
 * The fade ContactImageLoader gives its requests (GenericTransitionOptions.with): the loaded image
 * cross-fades over the placeholder in Glide's default 300 ms.
 */
class ImageTransitionFactory : DrawableCrossFadeFactory(300, true)
