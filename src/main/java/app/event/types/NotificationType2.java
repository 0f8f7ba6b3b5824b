/*
 * Event key type whose shared NOTIFICATION instance carries the key "notification".
 */
package app.event.types;

public final class NotificationType2 extends EventKey {
   public static final NotificationType2 NOTIFICATION = new NotificationType2("notification");

   public NotificationType2(String key) {
      super(key);
   }
}
