/*
 * Event key type whose shared LIKE_FILE instance carries the key "like.file".
 */
package app.event.types;

public final class LikeFileType extends EventKey {
   public static final LikeFileType LIKE_FILE = new LikeFileType("like.file");

   public LikeFileType(String key) {
      super(key);
   }
}
