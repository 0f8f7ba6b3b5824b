package app.lookup;

/** Factory interface for creating new [Fetcher] instances. */
public interface FetcherFactory {

   /**
    * Returns a fetcher for the input, using the request options and loader.
    */
   Fetcher create(Object input, za.l_2 options, pa.i_2 loader);

}
