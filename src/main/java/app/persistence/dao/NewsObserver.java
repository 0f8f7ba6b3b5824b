/*
 * Paging factory that hands out a new data source on each create call, built by createObservable
 * over the NewsDao database and the stored query.
 */
package app.persistence.dao;

import androidx.room.RoomSQLiteQuery;

public final class NewsObserver extends androidx.paging.DataSource.Factory {
  public NewsObserver(NewsDao holder, RoomSQLiteQuery query, int kind) {
	this.kind = kind;
    this.holder = holder;
    this.query = query;
  }
  public final int kind;
  public final NewsDao holder;
  public final RoomSQLiteQuery query;

  @Override
  public final androidx.paging.DataSource create() {
	switch (kind) {
	case 0: {
      return createObservable();
      }
	default: {
      return createObservable();
      }
	}
  }
  public final ChannelCursorReader createObservable() {
	final ChannelCursorReader map;
	switch (kind) {
	case 0: {
		// Both kinds pass news as the table list and differ only in the final integer given to
		// ChannelCursorReader.
		map = new ChannelCursorReader(this, holder.database,query, false, new String[]{"news"}, 13);
	  break;
      }
	default: {
		map = new ChannelCursorReader(this, holder.database,query, false, new String[]{"news"}, 14);
      break;
	  }
	}
    return map;
  }
}
