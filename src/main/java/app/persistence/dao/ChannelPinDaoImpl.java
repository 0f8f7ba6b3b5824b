package app.persistence.dao;

import app.content.ChannelPinned;
import d9.g0_2;
import j9.i_2;
import ja.b_2;
import ja.v_2;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for channel_pin; every write runs inside its own transaction that is committed only after
 * the write succeeds.
 */
public final class ChannelPinDaoImpl extends BaseDao {
   public final g0_2 __db;
   public final b_2 __insertAdapter;
   public final ChannelPinDeleteOrUpdateAdapter __updateAdapter;
   public final v_2 deleteStatement;

   public ChannelPinDaoImpl(g0_2 database) {
      this.__db = database;
      this.__insertAdapter = new b_2(this, database, 16);
      // The delete adapter is built but not kept; deletes go through deleteStatement instead.
      new ChannelPinDeleteOrUpdateAdapter(database, 0);
      this.__updateAdapter = new ChannelPinDeleteOrUpdateAdapter(database, 1);
      this.deleteStatement = new v_2(this, database, 4);
   }

   @Override
   public void G(Object item) {
      ChannelPinned entity = (ChannelPinned)item;
      g0_2 database = this.__db;
      // Checks the database state before opening a transaction; s() marks success and n() ends it,
      // rolling back if s() was never reached.
      database.b();
      database.c();

      try {
         this.__updateAdapter.h(entity);
         database.s();
      } finally {
         database.n();
      }

   }

   @Override
   public void H(ArrayList items) {
      g0_2 database = this.__db;
      database.b();
      database.c();

      try {
         this.__updateAdapter.i(items);
         database.s();
      } finally {
         database.n();
      }

   }

   @Override
   public Object J(Object item) {
      ChannelPinned entity = (ChannelPinned)item;
      g0_2 database = this.__db;
      database.c();

      try {
         // J runs the inherited logic inside one transaction, so its steps commit or roll back
         // together.
         super.J(entity);
         database.s();
      } finally {
         database.n();
      }

      return entity;
   }

   public void deleteByChannelId(String channelId) {
      g0_2 database = this.__db;
      database.b();
      m.d_2 statement = this.deleteStatement;
      // Acquires a pooled statement and binds channelId; a null id binds NULL, which matches no
      // rows.
      i_2 boundStatement = statement.c();
      if (channelId == null) {
         boundStatement.a0(1);
      } else {
         boundStatement.n(1, channelId);
      }

      try {
         database.c();

         try {
            boundStatement.q();
            database.s();
         } finally {
            database.n();
         }
      } finally {
         // The statement is returned to its pool even when execution fails.
         statement.f(boundStatement);
      }

   }

   @Override
   public long r(Object item) {
      ChannelPinned entity = (ChannelPinned)item;
      g0_2 database = this.__db;
      database.b();
      database.c();

      long id;
      try {
         id = this.__insertAdapter.k(entity);
         database.s();
      } finally {
         database.n();
      }

      return id;
   }

   @Override
   public List s(List items) {
      g0_2 database = this.__db;
      database.b();
      database.c();

      List ids;
      try {
         ids = this.__insertAdapter.l(items);
         database.s();
      } finally {
         database.n();
      }

      return ids;
   }
}
