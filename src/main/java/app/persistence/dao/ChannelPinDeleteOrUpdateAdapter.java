package app.persistence.dao;

import app.content.ChannelPinned;
import d9.g0_2;
import d9.l_2;
import j9.i_2;

/**
 * Room-style adapter that binds one ChannelPinned row either to a delete keyed by channelId or to
 * a full-row update of the same key.
 */
public final class ChannelPinDeleteOrUpdateAdapter extends l_2 {
   // 0 deletes the pin, any other value updates it
   public final int kind;

   public ChannelPinDeleteOrUpdateAdapter(g0_2 database, int kind) {
      super(database, 0);
      this.kind = kind;
   }

   @Override
   public String d() {
      String query;
      switch(this.kind) {
         case 0:
            query = "DELETE FROM `channel_pin` WHERE `channelId` = ?";
            break;
         default:
            query = "UPDATE OR ABORT `channel_pin` SET `channelId` = ?,`pinned` = ? WHERE `channelId` = ?";
      }

      return query;
   }

   @Override
   public void g(i_2 statement, Object value) {
      switch(this.kind) {
         case 0:
            this.bindEntity(statement, (ChannelPinned)value);
            break;
         default:
            this.bindEntity(statement, (ChannelPinned)value);
      }

   }

   /**
    * Placeholder indexes must match the query from d(): the update binds channelId twice, once as
    * the new value (1) and once in the WHERE clause (3).
    */
   public void bindEntity(i_2 statement, ChannelPinned entity) {
      switch(this.kind) {
         case 0:
            if (entity.channelId == null) {
               statement.a0(1);
            } else {
               statement.n(1, entity.channelId);
            }
            break;
         default:
            if (entity.channelId == null) {
               statement.a0(1);
            } else {
               statement.n(1, entity.channelId);
            }

            // pinned is written unconditionally as a primitive, so it can never be bound as SQL
            // NULL.
            statement.D(2, entity.pinned);
            if (entity.channelId == null) {
               statement.a0(3);
            } else {
               statement.n(3, entity.channelId);
            }
      }

   }
}
