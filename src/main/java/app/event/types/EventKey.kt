package app.event.types

/**
 * Base for event types identified by a string key set at construction.
 * Subclasses may override the key and the raw value it is taken from.
 */
abstract class EventKey(key: String) {
   open val key: String = key

   open val value: String
      get() = key
}
