package image

import coil.ImageLoader

/**
 * Hands the app's coil [ImageLoader] to the homepage's sections (HomepageFragment reads it through
 * getImageLoader()).
 */
class CoilImageLoader(private val imageLoader: ImageLoader) {
    fun getImageLoader(): ImageLoader = imageLoader
}
