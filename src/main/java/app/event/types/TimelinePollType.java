/*
 * Event key type whose shared TIMELINE_POLL instance carries the key "timeline.poll".
 */
package app.event.types;

public final class TimelinePollType extends EventKey {
   public static final TimelinePollType TIMELINE_POLL = new TimelinePollType("timeline.poll");

   public TimelinePollType(String key) {
      super(key);
   }
}
