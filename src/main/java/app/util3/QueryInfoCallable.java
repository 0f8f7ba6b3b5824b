/*
 * Runs a work-info query as a Callable inside a database transaction and turns each cursor row
 * into an ApiClient. A first pass over the cursor builds two maps from the id in column 0 to lists
 * and hands them to owner. A second pass reads each row's fields and attaches the lists found for
 * that row's id. Finally blocks close the cursor, end the transaction and release the connection,
 * and finalize releases the query.
 */
package app.util3;

import work.WorkData;
import work.WorkState;

import android.database.Cursor;

import androidx.lifecycle.p1_2;

import database.AppDatabase;
import database.RoomSqlQuery;

import mapping.WorkStateMapper;

import collection.ArrayMap;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryInfoCallable implements Callable {
    /**
     * Chooses a branch in call and finalize, but every value currently takes the same path.
     */
    public final int kind;
    public final ApiCall owner;
    public final RoomSqlQuery query;

    public QueryInfoCallable(ApiCall owner, RoomSqlQuery query, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public Object call() {
        switch (kind) {
            default:
                return queryWorkInfos();
            case 0:
                return queryWorkInfos();
        }

    }

    /**
     * Releases the query when the garbage collector finalizes this object.
     */
    @Override
    public final void finalize() {
        switch (kind) {
            default:
                query.release();
                break;
            case 0:
                query.release();
                break;
        }


    }

    public ArrayList queryWorkInfos() {
        ((AppDatabase) this.owner.database).beginTransaction();
        try {
            Cursor _cursor = p1_2.I((AppDatabase) this.owner.database, this.query, true);
            try {
                // The first pass creates one empty list per distinct id, so rows that repeat an id
                // share one list.
                final ArrayMap _collectionZone_1 = new ArrayMap(0);
                final ArrayMap _collectionAttachment_1 = new ArrayMap(0);
                while (_cursor.moveToNext()) {
                    final String _tmpKey = _cursor.getString(0);
                    ArrayList _tmpZoneCollection = (ArrayList) _collectionZone_1.get(_tmpKey);
                    if (_tmpZoneCollection == null) {
                        _tmpZoneCollection = new ArrayList();
                        _collectionZone_1.put(_tmpKey, _tmpZoneCollection);
                    }
                    final String _tmpKey_1 = _cursor.getString(0);
                    ArrayList _tmpAttachmentCollection = (ArrayList) _collectionAttachment_1.get(_tmpKey_1);
                    if (_tmpAttachmentCollection == null) {
                        _tmpAttachmentCollection = new ArrayList();
                        _collectionAttachment_1.put(_tmpKey_1, _tmpAttachmentCollection);
                    }
                }
                // Rewinds to before the first row so the second pass sees every row again.
                _cursor.moveToPosition(-1);
                // The items built below hold these same list objects, so anything owner adds to
                // them shows up in the items.
                owner.setFirstMap(_collectionZone_1);
                owner.setSecondMap(_collectionAttachment_1);
                // Sizes the list to the row count, since each row yields exactly one item.
                ArrayList __result = new ArrayList(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final String _tmpId;
                    if (_cursor.isNull(0)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(0);
                    }
                    final WorkState _tmpState;
                    // Column 1 holds the state as an int, mapped by WorkStateMapper.fromInt.
                    // Columns 3 and 4 are read as plain ints.
                    _tmpState = WorkStateMapper.fromInt(_cursor.getInt(1));
                    final WorkData _tmpOutput;
                    final byte[] _tmp;
                    // A null blob in column 2 reaches WorkData.fromBytes as null.
                    if (_cursor.isNull(2)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getBlob(2);
                    }
                    _tmpOutput = WorkData.fromBytes(_tmp);
                    final int _tmpRunAttemptCount;
                    _tmpRunAttemptCount = _cursor.getInt(3);
                    final int _tmpGeneration;
                    _tmpGeneration = _cursor.getInt(4);
                    // A missing list falls back to a fresh empty one, so no item receives a null
                    // list.
                    ArrayList _tmpTagsCollection = (ArrayList) _collectionZone_1.get(_cursor.getString(0));
                    if (_tmpTagsCollection == null) {
                        _tmpTagsCollection = new ArrayList();
                    }
                    ArrayList _tmpProgressCollection_1 = (ArrayList) _collectionAttachment_1.get(_cursor.getString(0));
                    if (_tmpProgressCollection_1 == null) {
                        _tmpProgressCollection_1 = new ArrayList();
                    }
                    final ApiClient _item;
                    _item = new ApiClient(_tmpId, _tmpState, _tmpOutput, _tmpRunAttemptCount, _tmpGeneration, _tmpTagsCollection, _tmpProgressCollection_1);
                    __result.add(_item);
                }
                ((AppDatabase) owner.database).setTransactionSuccessful();
                return __result;
            } finally {
                // The cursor closes before the outer finally ends the transaction and releases the
                // connection.
                _cursor.close();
            }
        } finally {
            ((AppDatabase) owner.database).endTransaction();
            ((AppDatabase) owner.database).releaseConnection();
        }
    }
}
