/*
 * Event key type whose shared REACTION_FILE instance carries the key "reaction.file".
 */
package app.event.types;

public final class ReactionFileType extends EventKey {
   public static final ReactionFileType REACTION_FILE = new ReactionFileType("reaction.file");

   public ReactionFileType(String key) {
      super(key);
   }
}
