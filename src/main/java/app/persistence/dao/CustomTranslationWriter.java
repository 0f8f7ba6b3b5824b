/*
 * Binds a TranslationsEntity into a statement on custom_translations, chosen by kind: 0 deletes by
 * id, and any other value updates customTranslation for that id. Room compiles createQuery once
 * per statement and calls bind for each entity, so the slot numbers in bindEntity follow the
 * chosen query.
 */
package app.persistence.dao;

import app.content.TranslationsEntity;
import com.quaranix.messenger.android.io.persistence.CoyoDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CustomTranslationWriter extends EntityDeletionOrUpdateAdapter
{
    public CustomTranslationWriter(CoyoDatabase coyodatabase, int i)
    {
        super(coyodatabase);
        kind = i;
    }

    @Override
    public final String createQuery()
    {
        switch (kind)
        {
        case 0:
            // The delete has a single slot, filled by the kind 0 branch of bindEntity.
            return "DELETE FROM `custom_translations` WHERE `id` = ?";

        default:
            return "UPDATE OR ABORT `custom_translations` SET `id` = ?,`customTranslation` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlstatement, Object obj)
    {
        switch (kind)
        {
        case 0:
            bindEntity(sqlstatement, (TranslationsEntity)obj);
            break;

        default:
            bindEntity(sqlstatement, (TranslationsEntity)obj);
            break;
        }
    }

    public final void bindEntity(SupportSQLiteStatement sqlstatement, TranslationsEntity translationsentity)
    {
        switch (kind)
        {
        case 0:
            // A null id binds NULL, which in SQL matches no row, so such an entity deletes
            // nothing.
            if (translationsentity.id == null)
            {
                sqlstatement.bindNull(1);
                return;
            } else
            {
                sqlstatement.bindString(1, translationsentity.id);
                return;
            }

        default:
            if (translationsentity.id == null)
            {
                sqlstatement.bindNull(1);
            } else
            {
                sqlstatement.bindString(1, translationsentity.id);
            }
            // A null customTranslation is written as SQL NULL rather than skipped.
            if (translationsentity.customTranslation == null)
            {
                sqlstatement.bindNull(2);
            } else
            {
                sqlstatement.bindString(2, translationsentity.customTranslation);
            }
            // Slot 3 is the WHERE id and gets the same value as slot 1, so the id itself stays as
            // it was.
            if (translationsentity.id == null)
            {
                sqlstatement.bindNull(3);
                return;
            } else
            {
                sqlstatement.bindString(3, translationsentity.id);
                return;
            }
        }
    }

    public final int kind;
}
