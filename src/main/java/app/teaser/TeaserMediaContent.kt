/*
 * Lays out a teaser as a Compose column: title and body text, then a row with a label that calls
 * openPostDetails and, when translation is supported, a translate action, then the attached media.
 * Image entries become ImageSource values whose URLs carry crop parameters derived from each
 * entry's dimension and focal point, shown in an ImageGallery that reports taps to the photo
 * gallery handler. For video, only the thumbnail of the first video entry is shown. All actions
 * are callbacks supplied by the caller.
 */
package app.teaser

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.p1_2
import coil.ImageLoader
import app.core.BaseUrlResolver as ImageUrlFormatter
import app.image.PhotoGalleryClickHandler
import app.theme.actionTextStyle
import app.ui.contentModifier
import app.video.VideoThumbnail
import app.worker.ImageGallery
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.ImageSource
import com.quaranix.messenger.android.io.persistence.data.TeaserMedia
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

@Composable
fun showTeaserMedia(
    readMoreLabel: String?,
    translationLabel: String?,
    supportsTranslation: Boolean?,
    title: String?,
    text: String?,
    image: List<TeaserMedia>?,
    linkMessageClickedHandler: () -> Unit,
    coilImageLoader: () -> ImageLoader,
    openPostDetails: () -> Unit,
    onTranslateClicked: () -> Unit,
    context: Context,
    imageUrlFormatter: ImageUrlFormatter,
    onClickPhotoGallery: PhotoGalleryClickHandler,
) {
    Column {
        // Null title and text become empty strings, so their slots and the spacers around them are
        // always laid out.
        p1_2.i(title ?: "", modifier = contentModifier())
        Spacer(Modifier.height(12.dp))
        p1_2.j(text ?: "", emptyList(), modifier = contentModifier(), onClick = { linkMessageClickedHandler() })
        Spacer(Modifier.height(12.dp))
        Row(
            modifier = contentModifier().fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = readMoreLabel ?: "",
                modifier = Modifier.clickable { openPostDetails() },
                color = colorResource(R.color.action_color),
                style = actionTextStyle,
            )
            // Together with SpaceBetween, the weighted spacer keeps the translate action at the
            // far end of the row.
            Spacer(Modifier.weight(1f))
            // A null supportsTranslation counts as false, so the translate action appears only for
            // an explicit true.
            if (supportsTranslation == true) {
                Row(
                    modifier = Modifier.clickable { onTranslateClicked() },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(painter = painterResource(R.drawable.translate), contentDescription = null)
                    Text(
                        text = translationLabel ?: "",
                        color = colorResource(R.color.text_color_black_hint),
                        style = actionTextStyle,
                    )
                }
            }
        }
        Spacer(Modifier.height(12.dp))

        val hasImage = !image.isNullOrEmpty() &&
                image.any { it.type == TeaserMedia.TeaserMediaType.IMAGE }

        if (hasImage) {
            val imageSources = image.map { teaserImage ->
                val dimension = teaserImage.dimension
                // width is taken from the dimension's aspectRatio and defaults to 0; height is
                // null when there is no dimension.
                val width = dimension?.aspectRatio?.toInt() ?: 0
                val height = dimension?.height?.toInt()
                val focalPoint = teaserImage.focalPoint

                // Example: focal x 0.5, height 1000 and aspectRatio 800 give horizontalFocal 0.75,
                // yc 1000 - 750 = 250 and xc 200. ycMin stays 250 because that lies within [200,
                // 800]. An entry that lacks a dimension, a focal point or a url keeps its url
                // unchanged.
                val url = if (dimension != null && focalPoint != null && teaserImage.url != null) {
                    // Crop a 2:1 area whose vertical center follows the focal point
                    val horizontalFocal = (focalPoint.x.toDouble() + 1) / 2
                    val yc = (dimension.height - (horizontalFocal * dimension.height).toInt()).roundToInt()
                    val w = dimension.aspectRatio
                    val xc = (w.toFloat() / 4).roundToInt()
                    // Clamps yc into [xc, height - xc]; when the height is below 2 * xc, the upper
                    // bound wins and the result is height - xc.
                    val ycMin = min(max(yc, xc), (dimension.height - xc).roundToInt())
                    "${teaserImage.url}?tr=ar-2-1,w-$w,cm-extract,xc-${w / 2},yc-$ycMin"
                } else teaserImage.url ?: ""

                ImageSource(
                    width = width,
                    height = height,
                    url = url,
                    mimeType = "image/jpeg"
                )
            }

            // The gallery gets a loader made by calling coilImageLoader here, and passes the
            // tapped list and index straight to onClickPhotoGallery.
            ImageGallery(imageSources, coilImageLoader(), imageUrlFormatter) { images, index ->
                onClickPhotoGallery.onClick(images, index)
            }
        }

        val hasVideo = !image.isNullOrEmpty() &&
                image.any { it.type == TeaserMedia.TeaserMediaType.VIDEO }

        if (hasVideo) {
            // Only the first VIDEO entry is used; if it has no thumbnail url, nothing is drawn for
            // video.
            val imageHeaderUrl = image.firstOrNull {
                it.type == TeaserMedia.TeaserMediaType.VIDEO
            }?.thumbnail?.url

            // VideoThumbnail receives the loader provider itself rather than a loader, at a fixed
            // size of 200 dp.
            imageHeaderUrl?.let { imageUrl ->
                VideoThumbnail(coilImageLoader, imageUrl, contentModifier().size(200.dp))
            }
        }
    }
}
