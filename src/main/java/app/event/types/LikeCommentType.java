/*
 * Event key type whose shared LIKE_COMMENT instance carries the key "like.comment".
 */
package app.event.types;

public final class LikeCommentType extends EventKey {
   public static final LikeCommentType LIKE_COMMENT = new LikeCommentType("like.comment");

   public LikeCommentType(String key) {
      super(key);
   }
}
