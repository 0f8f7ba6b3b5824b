package app.lookup;

import kotlin.coroutines.Continuation;

/**
 * Fetch image data from a data source.
 */
public interface Fetcher {

   /**
    * Suspending call; may return the coroutine suspension marker instead of a result.
    */
   public Object fetch(Continuation continuation);

}
