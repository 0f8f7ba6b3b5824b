/*
 * Binds WidgetEntity values into Room delete or update statements for the widget table, with the
 * constructor's int choosing which. Kind 0 deletes by id and binds only the id. Any other kind
 * rewrites all nine columns, storing the type enum by name and the settings as JSON from the
 * owning ReactionDao's converters, then binds the id again for the WHERE clause.
 */
package app.persistence.dao;

import androidx.room.RoomDatabase;

import app.content.WidgetEntity;
import app.content.WidgetSettings;
import app.content.WidgetType;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WidgetWriteAdapter
extends EntityDeletionOrUpdateAdapter {
    /**
     * 0 selects the delete, and any other value selects the full-row update.
     */
    public final int kind;
    /**
     * Its converters field turns the settings into JSON.
     */
    public final ReactionDao owner;

    public WidgetWriteAdapter(ReactionDao widgetDao, RoomDatabase coyoMemoryDatabase, int n) {
        super(coyoMemoryDatabase);
        this.kind = n;
        this.owner = widgetDao;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `widget` WHERE `id` = ?";
            default:
                // Ten placeholders: the nine SET columns in entity order, then the id for WHERE.
                // OR ABORT makes a constraint clash abort just this statement.
                return "UPDATE OR ABORT `widget` SET `id` = ?,`parentId` = ?,`parentType` = ?,`type` = ?,`key` = ?,`slot` = ?,`priority` = ?,`settings` = ?,`revisionNumber` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        // Both branches cast the same way; a value that is not a WidgetEntity fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                this.bindValues(statement, (WidgetEntity)object);
                return;
            default:
                this.bindValues(statement, (WidgetEntity)object);
                return;
        }
    }

    public final void bindValues(SupportSQLiteStatement statement, WidgetEntity widgetEntity) {
        switch (this.kind) {
            case 0: {
                String id = widgetEntity.getId();
                // The delete query has only placeholder 1. A null id binds NULL, which matches no
                // row.
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                return;
            }
            default: {
                String id = widgetEntity.getId();
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String parentId = widgetEntity.getParentId();
                if (parentId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, parentId);
                }
                String parentType = widgetEntity.getParentType();
                if (parentType == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, parentType);
                }
                ReactionDao widgetDao = this.owner;
                // This call only checks that converters is non-null; its result is discarded.
                widgetDao.converters.getClass();
                WidgetType type = widgetEntity.getType();
                String typeName;
                // The enum is stored by its constant name, so renaming a constant changes what is
                // written. A null type binds NULL.
                if (type != null) {
                    typeName = type.name();
                } else {
                    typeName = null;
                }
                if (typeName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, typeName);
                }
                String key = widgetEntity.getKey();
                if (key == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, key);
                }
                String slot = widgetEntity.getSlot();
                if (slot == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, slot);
                }
                // priority is bound as a long with no null case.
                statement.bindLong(7, widgetEntity.getPriority());
                WidgetSettings settings = widgetEntity.getSettings();
                // The settings go to the converters even when null, and a null JSON result binds
                // NULL in column 8.
                String settingsJson = widgetDao.converters.widgetSettingsToJson(settings);
                if (settingsJson == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, settingsJson);
                }
                Integer revisionNumber = widgetEntity.getRevisionNumber();
                if (revisionNumber == null) {
                    statement.bindNull(9);
                } else {
                    // revisionNumber is nullable: null binds NULL, and otherwise its int value is
                    // widened to long.
                    statement.bindLong(9, revisionNumber.intValue());
                }
                // The id is read again for placeholder 10. Because the same id is written to
                // column 1, the row's key stays unchanged.
                String whereId = widgetEntity.getId();
                if (whereId == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, whereId);
                }
                return;
            }
        }
    }
}
