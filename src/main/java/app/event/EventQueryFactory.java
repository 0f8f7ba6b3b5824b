package app.event;

import client.connect.QueryPool;

import d9.RoomSQLiteQuery;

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
				return owner.database.eventDao().eventsByStatus("ATTENDING");
			}
		}
		
		switch (index) {
			case 1: {
				return owner.database.eventDao().eventsByStatus("PENDING");
			}
		}
		
		final EventDao eventDao = owner.database.eventDao();
		// read only so that the query pool is initialised
		TreeMap pool = RoomSQLiteQuery.queryPool;
		// The query takes no bind arguments, hence the count of 0.
		RoomSQLiteQuery query = QueryPool.acquire(0, "SELECT * FROM event order by startDate");
		// Listing the event table lets the query be invalidated whenever that table changes.
		return new EventListQuery(eventDao, query, eventDao.db, new String[]{"event"}, 0);
	}
}
