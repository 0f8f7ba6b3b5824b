package font;

import coroutines.AbstractContextElement;
import coroutines.ContextKey;
import coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Exception handler that drops every exception, so a failed font job does not crash the app.
 */
public final class IgnoringExceptionHandler extends AbstractContextElement implements CoroutineExceptionHandler {
   public IgnoringExceptionHandler(ContextKey key) {
      super(key);
   }

   @Override
   public final void handleException(CoroutineContext context, Throwable exception) {
   }
}
