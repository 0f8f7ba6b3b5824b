/*
 * Static helpers for Android views, contexts, Ktor requests and content URIs, kept in a companion
 * object and exposed to Java through @JvmStatic. The functions share no state and can be called in
 * any order. measureInParent sizes a view against the screen, and bindLikeCount styles a reaction
 * counter's colour, text and icon. requireHostActivity walks context wrappers, and
 * applyAuthHeaders picks between token and cookie headers. getFile and getContentUri read through
 * the ContentResolver: the first copies content into the cache directory, the second rewrites a
 * rotated image in place.
 */
package app.util3

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.ktor.client.request.headers
import io.ktor.http.ContentType
import androidx.exifinterface.media.ExifInterface
import app.home.channels.ChannelSelectionLambda
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.SocialReaction
import androidx.fragment.app.FragmentActivity
import app.social.ReactionIcons
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import app.logging.Logger
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import androidx.core.content.ContextCompat

/**
 * Has no instance members, so only the companion functions are used.
 */
abstract class ContextActivities {
    companion object {

        /**
         * Reads the view's resolved layout direction, whereas bindLikeCount takes its direction
         * from the default locale.
         */
        @JvmStatic
        fun isRtl(view: View): Boolean = view.layoutDirection == View.LAYOUT_DIRECTION_RTL

        /**
         * Measures the view with the display size as the parent's bounds and lays it out at the origin.
         */
        @JvmStatic
        fun measureInParent(view: View, parent: ViewGroup) {
            // getChildMeasureSpec below reads layoutParams width and height, so a view without
            // params is measured as WRAP_CONTENT in both directions.
            if (view.layoutParams == null) {
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            val displayMetrics = parent.context.resources.displayMetrics
            // The screen size stands in for the parent's size; only the parent's padding is taken
            // from the parent itself.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, View.MeasureSpec.EXACTLY)
            // Example: a 1080 px wide screen with 16 px padding on each side gives AT_MOST 1048
            // for WRAP_CONTENT, EXACTLY 1048 for MATCH_PARENT and EXACTLY 200 for a fixed width of
            // 200.
            val childWidthSpec = ViewGroup.getChildMeasureSpec(
                widthSpec,
                parent.paddingLeft + parent.paddingRight,
                view.layoutParams.width
            )
            val childHeightSpec = ViewGroup.getChildMeasureSpec(
                heightSpec,
                parent.paddingTop + parent.paddingBottom,
                view.layoutParams.height
            )
            view.measure(childWidthSpec, childHeightSpec)
            // Gives the view bounds equal to its measured size, with left and top at zero.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }

        @JvmStatic
        fun bindLikeCount(
            context: Context,
            liked: Boolean,
            reactionType: String?,
            view: TextView,
            reactions: List<SocialReaction>?,
            label: String? = null,
            color: String? = null,
            showOutlinedIcon: Boolean = true
        ) {
            try {
                // The custom colour is used only when both reactionType and color are non-blank.
                // If parseColor throws on a bad string, setTextColor is skipped and the previous
                // colour stays.
                val colorRes = if (liked) R.color.action_color else R.color.n200
                val defaultColor = ContextCompat.getColor(view.context, colorRes)
                view.setTextColor(
                    if (!reactionType.isNullOrBlank() && !color.isNullOrBlank()) Color.parseColor(color)
                    else defaultColor
                )
            } catch (e: Exception) {
                Logger.e(e)
            }
            // A null label leaves the existing text untouched.
            if (label != null) {
                view.text = label
            }
            // Clears all compound drawables when there is no like, no reaction and no outlined
            // icon is wanted.
            if (!liked && reactionType.isNullOrBlank() && !showOutlinedIcon) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                return
            }
            val isLtr = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR
            // A reaction type takes precedence over liked. Because the early return above covers
            // the other case, iconRes is null only when ReactionIcons.iconFor gives null.
            val iconRes: Int? = when {
                !reactionType.isNullOrBlank() -> ReactionIcons.iconFor(reactionType)
                liked -> R.drawable.ic_like_filled
                showOutlinedIcon -> R.drawable.ic_thumbs_up_outlined
                else -> null
            }
            if (iconRes != null) {
                // In left-to-right locales the icon goes in the start slot; otherwise it goes in
                // the end slot.
                if (isLtr) {
                    view.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
                } else {
                    view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, iconRes, 0)
                }
            } else {
                // Uses the first reaction whose type matches. When none matches or it has no
                // fallbackUnicode, the current drawables are left as they are.
                val fallbackUnicode = reactions
                    ?.firstOrNull { it.reactionType == reactionType }
                    ?.fallbackUnicode
                if (fallbackUnicode != null) {
                    val drawable = ReactionIcons.emojiDrawable(view.context, fallbackUnicode)
                    if (isLtr) {
                        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                    } else {
                        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
                    }
                }
            }
        }

        /**
         * Unwraps ContextWrapper layers until it finds a FragmentActivity. It returns null for a
         * null receiver or when the chain ends without one.
         */
        @JvmStatic
        fun Context?.requireHostActivity(): FragmentActivity? {
            var current: Context? = this
            while (current != null) {
                if (current is FragmentActivity) return current
                current = (current as? ContextWrapper)?.baseContext
            }
            return null
        }

        @JvmStatic
        fun RequestBuilder.applyAuthHeaders(
            useAccessToken: Boolean,
            accessToken: String,
            csrfToken: String,
            cookies: String
        ) {
            // set replaces any earlier Content-Type, whereas the appends below add values, so
            // repeated calls give duplicate CSRF and Cookie headers.
            headers { set("Content-Type", ContentType.Application.Json.toString()) }
            if (useAccessToken) {
                // On the token path, ChannelSelectionLambda is given the token and 2 and applied
                // to the headers builder; no CSRF or cookie header is added.
                headers { ChannelSelectionLambda(accessToken, 2)(this) }
            } else {
                headers { append("X-CSRF-TOKEN", csrfToken) }
                headers { append("Cookie", cookies) }
            }
        }

        /**
         * Copies the content behind the uri into a file in the cache directory named after its display name.
         */
        @JvmStatic
        fun getFile(context: Context, uri: Uri): File {
            val cursor = context.contentResolver.query(uri, null, null, null)
            // A null cursor yields an empty name, which the blank check turns into "temp".
            // Otherwise the name is read from the first row.
            val displayName: String? = if (cursor != null) {
                cursor.use {
                    val columnIndex = it.getColumnIndex("_display_name")
                    it.moveToFirst()
                    it.getString(columnIndex)
                }
            } else {
                ""
            }
            context.contentResolver.getType(uri)
            val input = context.contentResolver.openInputStream(uri)
            // Example: the display name "docs/a.pdf" becomes cacheDir/a.pdf. A later uri with the
            // same name truncates and overwrites that file.
            val cacheDir = context.cacheDir!!
            // only the last path segment is used so the file stays inside the cache directory
            val file = File(cacheDir, displayName?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "temp")
            if (input != null) {
                try {
                    input.use { stream ->
                        FileOutputStream(file).use { output ->
                            val buffer = ByteArray(4096)
                            // Copies in 4096-byte chunks until read returns -1 at end of stream.
                            while (true) {
                                val read = stream.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                            }
                            output.flush()
                        }
                    }
                } catch (e: Exception) {
                    // The exception is only printed, and the file is still returned, so it may be
                    // partial or may not exist.
                    e.printStackTrace()
                }
            }
            input?.close()
            return file
        }

        /**
         * Rotates the image behind the uri according to its EXIF orientation and writes it back as PNG.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getContentUri(context: Context, uri: Uri): Uri {
            val options = BitmapFactory.Options()
            // The first pass fills only outWidth and outHeight. The same options are reused for
            // the full decode with nothing else set, so the bitmap is full resolution.
            options.inJustDecodeBounds = true
            val boundsStream = context.contentResolver.openInputStream(uri)
            var rotated: Bitmap? = null
            BitmapFactory.decodeStream(boundsStream, null, options)
            boundsStream?.close()
            options.inJustDecodeBounds = false
            // Each pass opens a fresh stream because the previous decode consumed its stream.
            val decodeStream = context.contentResolver.openInputStream(uri)
            val decoded = BitmapFactory.decodeStream(decodeStream, null, options)
            decodeStream?.close()
            if (decoded != null) {
                val exifStream = context.contentResolver.openInputStream(uri)
                val exif = exifStream?.use { ExifInterface(it) }
                // EXIF values 6, 3 and 8 map to rotations of 90, 180 and 270 degrees. Any other
                // value, including the default 1 when the tag is absent, leaves rotated null.
                val orientation = exif?.getAttributeInt("Orientation", 1)
                if (orientation == 6) {
                    rotated = TransformationUtils.rotateImage(decoded, 90)
                } else if (orientation == 3) {
                    rotated = TransformationUtils.rotateImage(decoded, 180)
                } else if (orientation == 8) {
                    rotated = TransformationUtils.rotateImage(decoded, 270)
                }
            }
            // Only rotated images are written back. They are always written as PNG, whose lossless
            // encoding ignores the quality value of 100.
            if (rotated != null) {
                // Overwrites the content behind the same uri, so the provider must accept writes.
                val output = context.contentResolver.openOutputStream(uri)
                try {
                    if (output != null) {
                        rotated.compress(Bitmap.CompressFormat.PNG, 100, output)
                    }
                } catch (e: Exception) {
                    Logger.e(e)
                } finally {
                    output?.close()
                }
            }
            val path = uri.path
            if (path != null) {
                val parsed = Uri.parse(path)
                if (parsed != null) {
                    return parsed
                }
            }
            return uri
        }

    }

}
