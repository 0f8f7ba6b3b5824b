package app.event.types;

import com.quaranix.messenger.android.io.model.receive.WebSocketBaseResponse;
import com.quaranix.messenger.android.io.model.receive.WebSocketEventType;

public abstract class WebSocketEvent extends WebSocketBaseResponse {
   private final WebSocketEventType type;

   public WebSocketEvent(WebSocketEventType type) {
      // Every base response field takes its default (the 7 mask of the defaults constructor); the
      // event type is kept separately.
      super();
      this.type = type;
   }

   /**
    * Returns the type given at construction, which is never reassigned.
    */
   public final WebSocketEventType getType() {
      return this.type;
   }
}
