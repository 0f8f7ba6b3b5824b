package app.event.types;

import com.quaranix.messenger.android.io.model.receive.WebSocketBaseResponse;
import com.quaranix.messenger.android.io.model.receive.WebSocketEventType;

public abstract class WebSocketEvent extends WebSocketBaseResponse {
   private final WebSocketEventType type;

   public WebSocketEvent(WebSocketEventType type) {
      // Every base response field is passed as null; the 7 is the mask passed alongside them, with
      // the event type kept separately.
      super(null, null, null, 7, null);
      this.type = type;
   }

   /**
    * Returns the type given at construction, which is never reassigned.
    */
   public final WebSocketEventType getType() {
      return this.type;
   }
}
