/*
 * Runnable that hands a callback to a handler. It finds the HandlerHolder on the owner's pending
 * FetchPendingContinuation and posts a CallRequest built from that holder and the callback.
 */
package audio;

import android.os.Handler;

import app.ui.HandlerHolder;

import client.connect.RoomSqlFactory;

import content.ContentInfo;

public final class HandlerPostRunnable implements Runnable {
   public final int kind;
   public final ContentInfo owner;
   public final RoomSqlFactory callback;

   public HandlerPostRunnable(ContentInfo owner, RoomSqlFactory callback, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      RoomSqlFactory callback = this.callback;
      ContentInfo owner = this.owner;
      switch (kind) {
         case 0: {
            // The cast throws ClassCastException if owner.pending holds another type.
            HandlerHolder handlerHolder = ((FetchPendingContinuation)owner.pending).handlerHolder;
            Handler handler = (Handler)handlerHolder.handler;
            // When the handler is null, nothing is posted and the callback is dropped without
            // error.
            if (handler != null) {
               handler.post(new CallRequest(handlerHolder, callback, 0));
            }
            return;
         }
         default: {
            HandlerHolder handlerHolder = ((FetchPendingContinuation)owner.pending).handlerHolder;
            Handler handler = (Handler)handlerHolder.handler;
            if (handler != null) {
               handler.post(new CallRequest(handlerHolder, callback, 0));
            }
            return;
         }
      }
   }
}
