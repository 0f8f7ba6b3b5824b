/*
 * Event key type whose shared TIMELINE_ITEM_SHARED instance carries the key
 * "timeline.item.shared", reusable through its public constructor.
 */
package app.event.types;

public final class TimelineItemSharedType extends EventKey {
   public static final TimelineItemSharedType TIMELINE_ITEM_SHARED = new TimelineItemSharedType("timeline.item.shared");

   public TimelineItemSharedType(String key) {
      super(key);
   }
}
