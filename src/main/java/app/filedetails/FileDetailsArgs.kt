/*
 * Reads one launch argument from the file details activity's intent extras when invoked, and the
 * kind given at construction picks which one.
 */
package app.filedetails

import com.quaranix.messenger.android.feature.fileDetails.FileDetailsActivity

class FileDetailsArgs(private val activity: FileDetailsActivity, private val kind: Int) : Function0<Any> {
   override fun invoke(): Any {
      when (kind) {
         0 -> {
            // Kind 0 returns the serialized file entry; a missing extras bundle or entry makes the
            // non-null cast throw.
            val fileInfo = activity.intent.extras?.getSerializable("file")
            return fileInfo as FileInfo
         }
         else -> {
            // Bundle.getBoolean gives false for an absent key, so only a missing extras bundle
            // throws here.
            val hideDownloadButton = activity.intent.extras?.getBoolean("hideDownloadButton")
            return hideDownloadButton as Boolean
         }
      }
   }
}
