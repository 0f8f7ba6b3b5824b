/*
 * Event key type whose shared TIMELINE_ITEM_CREATED instance carries the key
 * "timeline.item.created", reusable through its public constructor.
 */
package app.event.types;

public final class TimelineItemCreatedType extends EventKey {
   public static final TimelineItemCreatedType TIMELINE_ITEM_CREATED = new TimelineItemCreatedType("timeline.item.created");

   public TimelineItemCreatedType(String key) {
      super(key);
   }
}
