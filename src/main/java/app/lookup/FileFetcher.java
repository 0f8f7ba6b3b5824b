/*
 * Wraps a local file as an ra.n_2 source on the p_2.a file system and tags it with a MIME type
 * looked up from the file's extension.
 */
package app.lookup;

import android.webkit.MimeTypeMap;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;

import ou.a0_2;
import ou.p_2;
import ou.w_2;

public final class FileFetcher implements Fetcher {
   public final File file;

   public FileFetcher(File file) {
      this.file = file;
   }

   @Override
   public final Object fetch(Continuation continuation) {
      String s = a0_2.I;
      File file = this.file;
      a0_2 path = bu.d_2.w(file);
      w_2 fileSystem = p_2.a;
      ra.n_2 source = new ra.n_2(path, fileSystem, null, null);
      // MimeTypeMap returns null for an unknown or empty extension, so the result can carry no
      // MIME type.
      String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilesKt.getExtension(file));
      return new AttachmentDao(source, mimeType, 3);
   }
}
