package app.persistence.dao;

import androidx.room.SharedSQLiteStatement;
import com.quaranix.messenger.android.io.persistence.CoyoDatabase;

/**
 * Holds fixed SQL for time tracking rows; kind picks the statement and every value other than 0
 * gives the delete.
 */
public final class TimeTrackingStatement extends SharedSQLiteStatement {
  public TimeTrackingStatement(CoyoDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }
  public final int kind;
  @Override
  public final String createQuery() {
	switch (kind) {
	// Closes only the open entry, one with endTime 0, and only when it is the row with the highest
	// id; if that row is already closed, nothing is updated.
	case 0: return "UPDATE time_tracking SET endTime = ? WHERE id = (SELECT MAX(id) from time_tracking) and endTime = 0";
	// Removes closed entries and any entry with a span under 3000 in the units of startTime and
	// endTime; an open row (endTime 0, a negative difference) goes too, but for the newest, which case 0 closes.
	default: return "DELETE FROM time_tracking WHERE endTime > 0 OR ((endTime - startTime) < 3000 AND id < (SELECT MAX(id) FROM time_tracking))";
	}
  }
}
