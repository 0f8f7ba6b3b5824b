/*
 * Event key type whose shared MESSAGING instance carries the key "messaging".
 */
package app.event.types;

public final class MessagingType extends EventKey {
   public static final MessagingType MESSAGING = new MessagingType("messaging");

   public MessagingType(String key) {
      super(key);
   }
}
