/*
 * Supplies SQL for a Room shared statement on the communities table, picked by kind: delete by
 * localType, update subscription and member count, update membership status, delete by id and
 * localType, or for any other kind delete by id.
 */
package app.persistence.dao;

import androidx.room.SharedSQLiteStatement;
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;

public final class CommunityStatement extends SharedSQLiteStatement {
  public CommunityStatement(CoyoMemoryDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }
  public final int kind;
  @Override
  public final String createQuery() {
	switch (kind) {
	case 0: return "DELETE FROM communities WHERE localType = ?";
	case 1: return "UPDATE communities SET subscribed = ?, memberCount = ?  WHERE id = ?";
	case 2: return "UPDATE communities SET membershipStatus = ? WHERE id = ?";
	case 3: return "DELETE FROM communities WHERE id = ? AND localType =?";
	default: return "DELETE FROM communities WHERE id=?";
	}
  }
}
