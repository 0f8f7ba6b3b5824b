package app.event.types;

/**
 * Base for event types identified by a fixed string key set at construction.
 */
public abstract class EventKey {
   public final String key;

   public EventKey(String key) {
      this.key = key;
   }

   public String getKey() {
      return this.key;
   }
}
