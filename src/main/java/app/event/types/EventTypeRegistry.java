/*
 * Builds a lookup table of event types for one of three families, chosen by an integer kind: 1
 * gives story types, 2 gives chat types, and anything else gives timeline item states. Each
 * family's values() are inserted into a LinkedHashMap in declaration order, and the map is then
 * wrapped in an EventTypeMap held in the public types field.
 */
package app.event.types;

import chat.ChatEventType;
import java.util.LinkedHashMap;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class EventTypeRegistry {
   /**
    * Assigned exactly once by whichever constructor branch runs, and never null once construction
    * finishes.
    */
   public final EventTypeMap types;

   // Kinds other than 1 and 2 fall back to the default registry (kind 0).
   public EventTypeRegistry(int kind, int mask) {
      this(kind != 1 ? (kind != 2 ? 0 : 2) : 1);
   }

   public EventTypeRegistry(int kind) {
      int index = 0;
      if (kind != 1) {
         if (kind != 2) {
            TimelineItemState[] states = TimelineItemState.values();
            // The initial capacity is Kotlin's mapCapacity for the constant count, raised to at
            // least 16.
            LinkedHashMap map = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(states.length), 16));
            int length = states.length;

            for(; index < length; ++index) {
               TimelineItemState state = states[index];
               // A later constant with an equal key replaces the earlier one.
               map.put(state.key, state);
            }

            this.types = new EventTypeMap(map);
            return;
         }

         ChatEventType[] chatTypes = ChatEventType.values();
         LinkedHashMap map = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(chatTypes.length), 16));
         int length = chatTypes.length;

         for(; index < length; ++index) {
            ChatEventType chatType = chatTypes[index];
            map.put(chatType.key, chatType);
         }

         this.types = new EventTypeMap(map);
         return;
      }

      StoryEventType[] storyTypes = StoryEventType.values();
      LinkedHashMap map = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(storyTypes.length), 16));
      int length = storyTypes.length;

      // Every story type is registered under the same key.
      for(; index < length; ++index) {
         StoryEventType storyType = storyTypes[index];
         // Each put replaces the previous value, so the map ends with one entry that holds the
         // last story type.
         map.put("story-post", storyType);
      }

      this.types = new EventTypeMap(map);
   }
}
