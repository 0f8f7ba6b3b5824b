/*
 * Holds five shared content-type constants that are created once, when the class loads. Each comes
 * from the no-argument constructor, so in the code shown the constants differ only by object
 * identity, not by any value set here.
 */
package app.http;

import media.ContentType;

public abstract class HttpContentTypes {
   public static final ContentType textPlain;
   public static final ContentType json;
   public static final ContentType octetStream;
   public static final ContentType formUrlEncoded;
   public static final ContentType multipartFormData;

   static {
      ContentType textPlainType = new ContentType();
      textPlain = textPlainType;
      ContentType jsonType = new ContentType();
      json = jsonType;
      ContentType octetStreamType = new ContentType();
      octetStream = octetStreamType;
      ContentType formType = new ContentType();
      formUrlEncoded = formType;
      ContentType multipartType = new ContentType();
      multipartFormData = multipartType;
   }
}
