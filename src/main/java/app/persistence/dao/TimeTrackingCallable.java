/*
 * Callable whose kind picks the work on target with a stored timestamp. Kind 0 runs NewsItemDao's
 * deleteAdapter statement with the timestamp bound; any other kind sends target a Bundle.
 */
package app.persistence.dao;

import android.os.Bundle;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;

public final class TimeTrackingCallable implements Callable {
  public final int kind;
  public final Object target;
  public final long timestamp;

  public TimeTrackingCallable(int kind, long timestamp, Object target) {
	this.kind = kind;
    this.target = target;
    this.timestamp = timestamp;
  }

  @Override
  public final Object call() {
    switch (kind) {
      case 0: {
        final d_2 _stmt = ((NewsItemDao)target).deleteAdapter;
        final SupportSQLiteStatement _stmt_1 = _stmt.c();
        _stmt_1.D(1, timestamp);
        try {
          ((NewsItemDao)target).database.c();
          try {
            _stmt_1.q();
            ((NewsItemDao)target).database.s();
          } finally {
            ((NewsItemDao)target).database.n();
          }
        } finally {
          // This outer finally runs _stmt.f on the bound statement whether or not execution
          // throws.
          _stmt.f(_stmt_1);
        }
        return fq.t0_2.a;
      }
      default: {
        Bundle bundle = new Bundle();
        // The Bundle carries fatal set to 1 plus the timestamp, and this kind returns null.
        bundle.putInt("fatal", 1);
        bundle.putLong("timestamp", timestamp);
        ((sk.n_2)target).k.i(bundle);
        return null;
      }
    }
  }
}
