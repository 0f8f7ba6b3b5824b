/*
 * Each instance makes its own RoomSqlFactory, built with argument 0, and its own FontCache.
 */
package font;

import cache.FontCache;

import client.connect.RoomSqlFactory;

public final class FontDependencies {
   public final RoomSqlFactory dispatcher;
   public final FontCache cache;

   public FontDependencies() {
      this.dispatcher = new RoomSqlFactory(0);
      this.cache = new FontCache();
   }
}
