package app.event.types;

import core.KeyedMap;
import java.util.HashMap;

/**
 * Lookup table from event key strings to their registered types.
 */
public final class EventTypeMap extends KeyedMap {
   public EventTypeMap(HashMap map) {
      super(map);
   }
}
