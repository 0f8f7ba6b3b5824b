/*
 * Writes channel pin entities to a Room database, each write in its own transaction. Every write
 * method opens a transaction on the shared database and hands the entity or list to an insertion
 * adapter, the update adapter, the inherited upsert or a shared delete statement. It then marks
 * the transaction successful and ends it in a finally block, so an exception leaves the
 * transaction unmarked and Room rolls it back.
 */
package app.persistence.dao;

import app.content.ChannelPinned;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import adapter.EntityInsertionAdapter;
import app.util3.UpdateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ChannelPinDaoImpl extends BaseDao {
   public final RoomDatabase __db;
   public final EntityInsertionAdapter __insertAdapter;
   public final ChannelPinDeleteOrUpdateAdapter __updateAdapter;
   /**
    * Used as a Room shared statement by deleteByChannelId, which acquires it, binds it and
    * releases it on each call instead of compiling the SQL every time.
    */
   public final UpdateAdapter deleteStatement;

   public ChannelPinDaoImpl(RoomDatabase database) {
      this.__db = database;
      this.__insertAdapter = new EntityInsertionAdapter(this, database, 16);
      new ChannelPinDeleteOrUpdateAdapter(database, 0);
      // The update variant (kind 1) backs both update methods.
      this.__updateAdapter = new ChannelPinDeleteOrUpdateAdapter(database, 1);
      this.deleteStatement = new UpdateAdapter(this, database, 4);
   }

   @Override
   public void update(Object item) {
      ChannelPinned entity = (ChannelPinned)item;
      RoomDatabase database = this.__db;
      database.assertNotSuspendingTransaction();
      database.beginTransaction();

      try {
         // Binds the entity into the UPDATE OR ABORT statement keyed by channelId; when no row
         // matches, zero rows change and no error is raised.
         this.__updateAdapter.handle(entity);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

   }

   @Override
   public void update(ArrayList items) {
      RoomDatabase database = this.__db;
      database.assertNotSuspendingTransaction();
      database.beginTransaction();

      try {
         // All items are updated in the same transaction, so a failure on one item rolls back the
         // earlier ones too.
         this.__updateAdapter.handleMultiple(items);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

   }

   @Override
   public Object upsert(Object item) {
      ChannelPinned entity = (ChannelPinned)item;
      RoomDatabase database = this.__db;
      database.beginTransaction();

      try {
         // upsert runs the inherited logic inside one transaction, so its steps commit or roll back
         // together.
         super.upsert(entity);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

      return entity;
   }

   public void deleteByChannelId(String channelId) {
      RoomDatabase database = this.__db;
      database.assertNotSuspendingTransaction();
      androidx.room.SharedSQLiteStatement statement = this.deleteStatement;
      SupportSQLiteStatement boundStatement = statement.acquire();
      // Parameter 1 takes the channel id; a null id is bound as SQL NULL instead of being passed
      // to bindString.
      if (channelId == null) {
         boundStatement.bindNull(1);
      } else {
         boundStatement.bindString(1, channelId);
      }

      // Release sits in the outer finally, so the statement goes back to the shared slot even when
      // the transaction or the delete throws.
      try {
         database.beginTransaction();

         try {
            boundStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }
      } finally {
         statement.release(boundStatement);
      }

   }

   @Override
   public long insert(Object item) {
      ChannelPinned entity = (ChannelPinned)item;
      RoomDatabase database = this.__db;
      database.assertNotSuspendingTransaction();
      database.beginTransaction();

      long id;
      try {
         // The id is returned only after the transaction is marked successful; if insertion
         // throws, the exception propagates and the insert rolls back.
         id = this.__insertAdapter.insertAndReturnId(entity);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

      return id;
   }

   @Override
   public List insert(List items) {
      RoomDatabase database = this.__db;
      database.assertNotSuspendingTransaction();
      database.beginTransaction();

      List ids;
      try {
         // Ids for the whole list come from one transaction, so either all rows commit or none do.
         ids = this.__insertAdapter.insertAndReturnIdsList(items);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

      return ids;
   }
}
