/*
 * Wraps a raw Map of event types, handing it directly to KeyedMap's constructor.
 */
package app.event.types;

import core.KeyedMap;
import java.util.Map;

public class EventTypeMap extends KeyedMap {
   public EventTypeMap(Map map) {
      super(map);
   }
}
