/*
 * Coroutine exception handler whose handleException does nothing, so any uncaught exception handed
 * to it is dropped. It registers under whatever key the constructor receives.
 */
package font;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class IgnoringExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   public IgnoringExceptionHandler(CoroutineContext.Key key) {
      super(key);
   }

   @Override
   public final void handleException(CoroutineContext context, Throwable exception) {
   }
}
