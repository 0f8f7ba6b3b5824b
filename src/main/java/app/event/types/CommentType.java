/*
 * Event key type whose shared COMMENT instance carries the key "comment".
 */
package app.event.types;

public final class CommentType extends EventKey {
   public static final CommentType COMMENT = new CommentType("comment");

   public CommentType(String key) {
      super(key);
   }
}
