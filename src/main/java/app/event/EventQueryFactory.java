/*
 * Builds an event query on demand, chosen by index. Index 0 gives events with status ATTENDING, 1
 * gives PENDING, and any other index gives every event ordered by start date. Each call fetches
 * the DAO from the owner's database again.
 */
package app.event;

import androidx.room.RoomSQLiteQuery;


import java.util.TreeMap;

import kotlin.jvm.functions.Function0;

import app.persistence.dao.EventDao;
import app.persistence.dao.EventListQuery;

public final class EventQueryFactory implements Function0 {
	public final int index;
	public final EventRepository2 owner;

	public EventQueryFactory(EventRepository2 owner, int index) {
		this.index = index;
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		switch (index) {
			case 0: {
				return owner.getDatabase().eventDao().eventsByStatus("ATTENDING");
			}
		}
		
		switch (index) {
			case 1: {
				return owner.getDatabase().eventDao().eventsByStatus("PENDING");
			}
		}
		
		final EventDao eventDao = owner.getDatabase().eventDao();
		// read only so that the query pool is initialised
		TreeMap pool = RoomSQLiteQuery.queryPool;
		// Acquires a query with zero bound arguments and wraps it with the DAO and its database,
		// naming the event table as its source.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event order by startDate", 0);
		return new EventListQuery(eventDao, query, eventDao.database, new String[]{"event"}, 0);
	}
}
