/*
 * Event key type whose shared TIMELINE_ITEM instance carries the key "timeline.item".
 */
package app.event.types;

public final class TimelineItemType2 extends EventKey {
   public static final TimelineItemType2 TIMELINE_ITEM = new TimelineItemType2("timeline.item");

   public TimelineItemType2(String key) {
      super(key);
   }
}
