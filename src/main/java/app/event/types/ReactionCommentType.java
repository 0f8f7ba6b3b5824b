/*
 * Event key type whose shared REACTION_COMMENT instance carries the key "reaction.comment".
 */
package app.event.types;

public final class ReactionCommentType extends EventKey {
   public static final ReactionCommentType REACTION_COMMENT = new ReactionCommentType("reaction.comment");

   public ReactionCommentType(String key) {
      super(key);
   }
}
