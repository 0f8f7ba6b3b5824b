/*
 * A decoder factory that builds an ImageSource from the source's direction and the request, taking
 * nothing from the image loader argument.
 */
package app.ui.bindings

import app.lookup.CacheKey
import app.ui.state2.ImageRequest
import app.coil.CoilImageLoader
import app.coil.Decoder
import app.coil.DecoderFactory
import app.coil.ImageSource

object ResultSourceFactory : DecoderFactory {
    override fun create(imageSource: CacheKey, target: ImageRequest, imageLoader: CoilImageLoader): Decoder {
        return ImageSource(imageSource.direction, target)
    }
}
