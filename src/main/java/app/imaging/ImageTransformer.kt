/*
 * Moves captured images between pipeline stages and chooses one step by an integer kind fixed at
 * construction. The steps compress a bitmap to JPEG, decode JPEG bytes into a cropped bitmap or an
 * image proxy, or wrap a raw capture with its EXIF data and adjusted geometry. apply dispatches on
 * kind and casts its untyped input, so a mismatched input throws ClassCastException. The remaining
 * overrides hold no state and return empty results. The companion holds separate helpers: a shared
 * float array, CachedInstance reuse, a MIME lookup and a photo-picker check.
 */
package app.imaging

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.util.Size
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProcessingUtil
import app.buffers.FloatBufferHolder
import app.cache.CachedInstance
import app.camera.CameraRegistry
import app.camera.ExifCapability
import app.capture.CompressInput
import app.capture.ProcessingInput
import app.channel.ActiveChannelHolder
import app.concurrent.Future2
import app.events.ui.ImageProxyImpl
import app.events.ui.UpdateStatusContinuation
import app.exif.ExifInfo
import app.exif.ExifOrientation
import app.fonts.FontResource
import app.futures.FutureUtils
import app.imageinfo.ImageTransformHolder
import app.keys.ImageKey
import app.keys.Item
import app.media.ExifReader
import app.media.pipeline.ImageOperator
import app.media.pipeline.ProcessedImage
import app.paging.PageItem
import app.picker.ImageInput
import app.picker.MediaInput
import app.picker.OtherInput
import app.platform.PlatformExtensions
import app.timeline.TimelineFragment
import app.util.ChannelTimelineDao
import app.util.CommentStore
import app.util.ModelSyncer
import app.util.Scope
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Collections
import java.util.Objects

internal open class ImageTransformer(private val kind: Int) : ModelSyncer, ImageOperator, ChannelTimelineDao {

  // Kinds outside 3..6 and 16..28 fall back to kind 2; the second argument is not used.
  constructor(minOrderToCheck: Int, maxOrderToCheck: Int) : this(
      if (minOrderToCheck in 3..6 || minOrderToCheck in 16..28)
        minOrderToCheck
      else
        2
  )

  /**
   * Kind 9 compresses, and kinds 10 and 11 go through process(ProcessedImage), which itself splits
   * on kind 10. Every other kind, such as the fallback 2, wraps a ProcessingInput.
   */
  override fun apply(
    obj: Any?,
  ): Any? =
      when (kind) {
        9 ->
            this.compress(obj as CompressInput)
        10 -> {
          this.process(
              obj as ProcessedImage
          )
        }
        11 ->
            this.process(obj as ProcessedImage)
        else ->
            this.process(obj as ProcessingInput)
      }

  /**
   * Encodes the bitmap at input.quality into memory and keeps the packet's size, crop, rotation,
   * transform and metadata; the format becomes ImageFormat.JPEG, and a missing EXIF throws
   * NullPointerException.
   */
  private fun compress(input: CompressInput): ProcessedImage {
    val packet = input.packet
    val stream = ByteArrayOutputStream()
    (packet.data as Bitmap).compress(Bitmap.CompressFormat.JPEG, input.quality, stream)
    val jpegBytes = stream.toByteArray()
    val exif = packet.exif
    Objects.requireNonNull(exif)
    return ProcessedImage(
        jpegBytes,
        exif,
        ImageFormat.JPEG,
        packet.size,
        packet.cropRect,
        packet.rotationDegrees,
        packet.transform,
        packet.metadata,
    )
  }

  /**
   * Only kind 10 decodes to a cropped bitmap; kind 11, the other caller through apply, takes the
   * proxy path.
   */
  @Throws(ImageCaptureException::class)
  fun process(inputImageWithMetadata: ProcessedImage): ProcessedImage =
      if (this.kind == 10) {
        this.processJpeg(inputImageWithMetadata)
      } else {
        this.processYuv(inputImageWithMetadata)
      }

  private fun processYuv(image: ProcessedImage): ProcessedImage {
    // Builds a reader sized like the input in JPEG format, feeds the bytes through
    // ImageProcessingUtil, then closes the reader; the output keeps the input's crop, rotation,
    // transform and metadata.
    val processImageReader =
        UpdateStatusContinuation(
            com.bumptech.glide.d_2.k(
                image.size.width,
                image.size.height,
                ImageFormat.JPEG,
                2,
            )
        )
    val processImageOperator =
        ImageProcessingUtil.convertJpegBytesToImage(processImageReader, image.data as ByteArray)
    processImageReader.close()
    Objects.requireNonNull(processImageOperator)
    val exif = image.exif
    Objects.requireNonNull(exif)
    val proxy = processImageOperator as ImageProxyImpl
    // Size and format come from the produced proxy, not from the input image.
    val size = Size(proxy.getWidth(), proxy.getHeight())
    return ProcessedImage(
        processImageOperator,
        exif,
        proxy.getFormat(),
        size,
        image.cropRect,
        image.rotationDegrees,
        image.transform,
        image.metadata,
    )
  }

  private fun processJpeg(image: ProcessedImage): ProcessedImage {
    // Decodes the bitmap.
    val crop = image.cropRect
    val jpegData = image.data as ByteArray
    // Decodes only the crop rectangle, so the bitmap is crop-sized; a decoder that cannot be
    // created surfaces as ImageCaptureException.
    val decoder: BitmapRegionDecoder =
        try {
          BitmapRegionDecoder.newInstance(jpegData, 0, jpegData.size, false)
        } catch (e: IOException) {
          throw ImageCaptureException("Failed to decode JPEG.", e)
        }
    val bitmap =
        try {
          decoder.decodeRegion(crop, BitmapFactory.Options())
        } finally {
          // Recycling in finally frees the decoder even when decodeRegion throws.
          decoder.recycle()
        }

    // Apply our exif data to the new bitmap.
    val exif = image.exif
    Objects.requireNonNull(exif)

    // Cropping has already been applied, so the new crop covers the whole bitmap.
    return ProcessedImage(
      bitmap,
      exif,
      42,
      Size(bitmap.width, bitmap.height),
      /* crop= */ Rect(0, 0, bitmap.width, bitmap.height),
        image.rotationDegrees,
      /* transform= */ Matrix(image.transform).apply {
        // Shifts the transform by the crop's top-left corner so it maps into the cropped bitmap;
        // with a crop starting at (100, 50), a point at (100, 50) lands on (0, 0).
        postTranslate(-crop.left.toFloat(), -crop.top.toFloat())
      },
        image.metadata
    )
  }

  /**
   * Builds a [ProcessedImage] from a [ProcessingInput], reading the EXIF data of JPEG images.
   */
  private fun process(input: ProcessingInput): ProcessedImage {
    val image = input.image
    var exifInfo: ExifInfo? = null
    if (image.getFormat() == ImageFormat.JPEG) {
      try {
        // Copies the whole first plane from position 0 into an array for the EXIF reader, then
        // rewinds the plane again so later readers start at its beginning.
        val buffer: ByteBuffer = image.getPlanes()[0].getBuffer()
        buffer.rewind()
        val data = ByteArray(buffer.capacity())
        buffer.get(data)
        exifInfo = ExifInfo(ExifReader(ByteArrayInputStream(data)))
        image.getPlanes()[0].getBuffer().rewind()
      } catch (e: IOException) {
        throw ImageCaptureException("Failed to extract EXIF data.", e)
      }
    }
    // Geometry is recomputed only for JPEG images when no ExifCapability is registered; otherwise
    // the capture parameters are used as given.
    val isSurfaceProcessingRequired =
        CameraRegistry.instance.get(ExifCapability::class.java) == null &&
            image.getFormat() == ImageFormat.JPEG
    val params = input.params
    val transform: ProcessedImage =
        if (isSurfaceProcessingRequired) {
          ActiveChannelHolder.checkNotNull(
              exifInfo, "JPEG image must have exif."
          )
          val initialBufferSize = Size(image.getWidth(), image.getHeight())
          // The rotation still to apply is the requested rotation minus the EXIF rotation. For
          // example, 90 requested with EXIF 0 gives 90, which is sideways, so a 4000x3000 buffer
          // becomes 3000x4000.
          val degrees = params.rotationDegrees - exifInfo!!.rotationDegrees()
          val outputSize =
              if (ExifOrientation.isSideways((degrees % 360 + 360) % 360)) {
                Size(initialBufferSize.height, initialBufferSize.width)
              } else {
                initialBufferSize
              }
          val matrix = ExifOrientation.rotationMatrix(
              degrees,
              RectF(0f, 0f, initialBufferSize.width.toFloat(), initialBufferSize.height.toFloat()),
              RectF(0f, 0f, outputSize.width.toFloat(), outputSize.height.toFloat()),
              false
          )
          val imageCropRect = RectF(params.cropRect)
          // Maps the requested crop through the rotation; sort reorders edges that a rotation may
          // flip, and round snaps them to whole pixels.
          matrix.mapRect(imageCropRect)
          imageCropRect.sort()
          val cropRect = Rect()
          imageCropRect.round(cropRect)
          val rotationDegrees = exifInfo.rotationDegrees()
          val sensorToBufferTransform = Matrix(params.sensorToBufferTransform)
          // Appends the rotation after the existing sensor-to-buffer mapping, so sensor
          // coordinates land in the rotated output.
          sensorToBufferTransform.postConcat(matrix)
          ProcessedImage(
              image,
              exifInfo,
              image.getFormat(),
              outputSize,
              cropRect,
              rotationDegrees,
              sensorToBufferTransform,
              (image.getImageInfo() as ImageTransformHolder).metadata
          )
        } else {
          // Passes crop, rotation and transform through and reports the image's own resolution; a
          // JPEG without EXIF still fails the check below.
          val imageCropRect = params.cropRect
          val rotationDegrees = params.rotationDegrees
          val sensorToBufferTransform = params.sensorToBufferTransform
          val metadata = (image.getImageInfo() as ImageTransformHolder).metadata
          val imageResolution = Size(image.getWidth(), image.getHeight())
          if (image.getFormat() == ImageFormat.JPEG) {
            ActiveChannelHolder.checkNotNull(exifInfo, "JPEG image must have Exif.")
          }
          ProcessedImage(
              image,
              exifInfo,
              image.getFormat(),
              imageResolution,
              imageCropRect,
              rotationDegrees,
              sensorToBufferTransform,
              metadata
          )
        }
    return transform
  }

  /**
   * This override and the lifecycle and store overrides that follow do nothing; getBounds returns
   * an empty Rect and getCommentStore returns null.
   */
  override fun reset() {

  }

  override fun getBounds(): Rect {
    return Rect()
  }

  override fun setMode(mode: Int) {
  }

  /**
   * Completes at once with an empty list and ignores its arguments.
   */
  override fun submit(first: Int, second: Int, requests: List<*>): Future2<List<Any?>> {
    return FutureUtils.immediateFuture(Collections.emptyList())
  }

  override fun clear() {
  }

  override fun getCommentStore(): CommentStore? {
    return null
  }

  override fun start() {
  }

  override fun cancel() {
  }

  override fun addCommentStore(store: CommentStore) {
  }

  override fun stop() {
  }

  override fun pause() {
  }

  override fun resume() {
  }

  override fun applyScope(scope: Scope) {}

  override fun toString(): String {
    // Kind 29 prints as Empty; every other kind uses the default Object text.
    return when (this.kind) {
      29 -> "Empty"
      else -> super.toString()
    }
  }

  companion object {

    @JvmStatic
    val floatBuffer: FloatArray
      get() {
        var result = FloatBufferHolder.buffer
        if (result == null) {
          result = FloatArray(91)
          FloatBufferHolder.buffer = result
        }

        return result
      }

    // Reuses the given or the last created instance when all inputs still match.
    @JvmStatic
    fun getCachedInstance(
      bitmap: CachedInstance?,
      path: ImageKey?,
      purpose: TimelineFragment?,
      lifecycle: Item,
      memoryCategory:
      FontResource,
    ): CachedInstance {
      // The image key and font resource match by identity, the fragment by equals and the item by
      // value(), so an equal but distinct key object counts as a miss.
      if (bitmap != null &&
          path === bitmap.imageKey &&
          purpose == bitmap.fragment &&
          lifecycle.value() == bitmap.item.value() &&
          memoryCategory === bitmap.fontResource
      ) {
        return bitmap
      }
      // Next tries the last created instance. A miss builds a new one, resolving its page item
      // from purpose and path, and stores it as the new last, so only one instance is remembered.
      val terminalSyntaxOptions = CachedInstance.last
      if (terminalSyntaxOptions != null &&
          path === terminalSyntaxOptions.imageKey &&
          purpose == terminalSyntaxOptions.fragment &&
          lifecycle.value() == terminalSyntaxOptions.item.value() &&
          memoryCategory === terminalSyntaxOptions.fontResource
      ) {
        return terminalSyntaxOptions
      }
      return CachedInstance(
          path, PageItem.resolve(purpose, path), lifecycle, memoryCategory
      ).also { CachedInstance.last = it }
    }

    /**
     * ImageInput maps to any image type and OtherInput to null; the when needs no else because it
     * covers every subtype of the sealed MediaInput.
     */
    @JvmStatic
    fun getMimeType(input: MediaInput): String? =
        when (input) {
          is ImageInput -> "image/*"
          is OtherInput -> null
        }

    @JvmStatic
    fun isPhotoPickerAvailable(context: Context): Boolean {
      // The SDK checks run first and short-circuit; only when they fail does it ask the package
      // manager for an activity that handles either pick-images action.
      return Build.VERSION.SDK_INT >= 33 ||
          (Build.VERSION.SDK_INT >= 30 && PlatformExtensions.version() >= 2) ||
          context.packageManager.resolveActivity(
              Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
              1114112
          ) !=
          null ||
          context.packageManager.resolveActivity(
              Intent("com.google.android.gms.provider.action.PICK_IMAGES"),
              1114112
          ) != null
    }
  }
}
