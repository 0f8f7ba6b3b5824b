/*
 * Creates the coroutine scope kept alongside the given ResolveFontLoader. Every instance shares
 * one handler that discards exceptions. Each scope joins that handler with the main dispatcher and
 * a SupervisorJob, so a failing child job neither cancels its siblings nor gets reported.
 */
package font;

import coroutines.CoroutineContext;
import coroutines.EmptyContext;

import coroutines.android.MainDispatchers;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

public final class FontCoroutineScope {
   public static final IgnoringExceptionHandler EXCEPTION_HANDLER;
   public final ResolveFontLoader fontLoader;
   public final CoroutineScope scope;

   static {
      CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
      EXCEPTION_HANDLER = new IgnoringExceptionHandler(key);
   }

   public FontCoroutineScope(ResolveFontLoader fontLoader) {
      CoroutineContext context = EmptyContext.INSTANCE;
      this.fontLoader = fontLoader;
      MainCoroutineDispatcher dispatcher = MainDispatchers.MAIN;
      scope = CoroutineScopeKt.CoroutineScope(EXCEPTION_HANDLER.plus(dispatcher).plus(context)
            .plus(SupervisorKt.SupervisorJob((Job) context.get(Job.Key))));
   }
}
