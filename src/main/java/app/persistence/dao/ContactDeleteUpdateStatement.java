/*
 * Binds Contact entities to one of two statements on the contact table for Room's delete-or-update
 * adapter: kind 0 deletes by id, and any other kind rewrites every column of the row with that id.
 * createQuery gives the SQL and bind fills its parameters in the same order, so the two must
 * always change together. Null strings bind as SQL NULL, booleans as 1 or 0, and the custom
 * properties map as JSON text. The update binds the id twice, once as the id column's value and
 * once in the WHERE clause.
 */
package app.persistence.dao;

import app.content.Contact;
import app.core.JsonMapParser;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ContactDeleteUpdateStatement extends EntityDeletionOrUpdateAdapter {
    // 0 deletes the contact by id, any other value updates all of its columns
    public final int kind;
    /**
     * The DAO is reached while the custom properties column is being bound.
     */
    public final ContactDao2 dao;

    public ContactDeleteUpdateStatement(ContactDao2 contactDao, RoomDatabase appDatabase, int i) {
        super(appDatabase);
        this.kind = i;
        this.dao = contactDao;
    }

    @Override // database.EntityWriter
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Takes one parameter, the contact id.
                return "DELETE FROM `contact` WHERE `id` = ?";
            default:
                // Takes 42 parameters: 41 column values in the order listed, then the id for the
                // WHERE clause. OR ABORT makes a constraint violation abort this statement and
                // undo its changes before an error is raised.
                return "UPDATE OR ABORT `contact` SET `id` = ?,`updatedId` = ?,`firstName` = ?,`lastName` = ?,`displayName` = ?,`active` = ?,`follow` = ?,`email` = ?,`status` = ?,`company` = ?,`jobTitle` = ?,`department` = ?,`mobile` = ?,`phone` = ?,`location` = ?,`website` = ?,`languages` = ?,`homeTown` = ?,`skype` = ?,`xing` = ?,`linkedin` = ?,`twitter` = ?,`facebook` = ?,`office` = ?,`education` = ?,`interests` = ?,`projects` = ?,`expertise` = ?,`about` = ?,`displayNameInitials` = ?,`color` = ?,`avatar` = ?,`birthday` = ?,`externalWorkspaceMember` = ?,`slug` = ?,`interactions` = ?,`customProperties` = ?,`cover` = ?,`room` = ?,`haiiloPronouns` = ?,`hasMessagingPermission` = ? WHERE `id` = ?";
        }
    }

    @Override // database.EntityWriter
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        switch (this.kind) {
            case 0:
                // Both branches cast and forward to the typed bind, which picks the parameter
                // layout by kind itself.
                bind(sqlStatement, (Contact) obj);
                return;
            default:
                bind(sqlStatement, (Contact) obj);
                return;
        }
    }

    /**
     * Parameter positions here follow createQuery for the same kind, counted from 1; moving a
     * column in one place means moving it in the other.
     */
    public final void bind(SupportSQLiteStatement sqlStatement, Contact contact) {
        int i = this.kind;
        // The id is read once and reused for parameter 1 and, in the update, for parameter 42.
        String str = contact.getId();
        switch (i) {
            case 0:
                // A null id binds NULL, and id = NULL matches no row, so the delete then removes
                // nothing.
                if (str == null) {
                    sqlStatement.bindNull(1);
                    return;
                } else {
                    sqlStatement.bindString(1, str);
                    return;
                }
            // Update layout: the columns are bound at positions 1 to 41 in the listed order, and
            // then the WHERE id is bound at 42.
            default:
                if (str == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, str);
                }
                // updatedId is numeric and is always bound, with no null branch; the same holds
                // for interactions at 36.
                sqlStatement.bindLong(2, contact.getUpdatedId());
                // Each nullable text column follows the same pattern: it binds NULL for a missing
                // value and the string otherwise, at the position the column list gives it.
                String str2 = contact.getFirstName();
                if (str2 == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, str2);
                }
                String str3 = contact.getLastName();
                if (str3 == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, str3);
                }
                String str4 = contact.getDisplayName();
                if (str4 == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, str4);
                }
                // Boolean columns are stored as 1 for true and 0 for false;
                // externalWorkspaceMember at 34 and hasMessagingPermission at 41 follow the same
                // rule.
                sqlStatement.bindLong(6, contact.getActive() ? 1L : 0L);
                sqlStatement.bindLong(7, contact.getFollow() ? 1L : 0L);
                String str5 = contact.getEmail();
                if (str5 == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindString(8, str5);
                }
                String str6 = contact.getStatus();
                if (str6 == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindString(9, str6);
                }
                String str7 = contact.getCompany();
                if (str7 == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindString(10, str7);
                }
                String str8 = contact.getJobTitle();
                if (str8 == null) {
                    sqlStatement.bindNull(11);
                } else {
                    sqlStatement.bindString(11, str8);
                }
                String str9 = contact.getDepartment();
                if (str9 == null) {
                    sqlStatement.bindNull(12);
                } else {
                    sqlStatement.bindString(12, str9);
                }
                String str10 = contact.getMobile();
                if (str10 == null) {
                    sqlStatement.bindNull(13);
                } else {
                    sqlStatement.bindString(13, str10);
                }
                String str11 = contact.getPhone();
                if (str11 == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindString(14, str11);
                }
                String str12 = contact.getLocation();
                if (str12 == null) {
                    sqlStatement.bindNull(15);
                } else {
                    sqlStatement.bindString(15, str12);
                }
                String str13 = contact.getWebsite();
                if (str13 == null) {
                    sqlStatement.bindNull(16);
                } else {
                    sqlStatement.bindString(16, str13);
                }
                String str14 = contact.getLanguages();
                if (str14 == null) {
                    sqlStatement.bindNull(17);
                } else {
                    sqlStatement.bindString(17, str14);
                }
                String str15 = contact.getHomeTown();
                if (str15 == null) {
                    sqlStatement.bindNull(18);
                } else {
                    sqlStatement.bindString(18, str15);
                }
                String str16 = contact.getSkype();
                if (str16 == null) {
                    sqlStatement.bindNull(19);
                } else {
                    sqlStatement.bindString(19, str16);
                }
                String str17 = contact.getXing();
                if (str17 == null) {
                    sqlStatement.bindNull(20);
                } else {
                    sqlStatement.bindString(20, str17);
                }
                String str18 = contact.getLinkedin();
                if (str18 == null) {
                    sqlStatement.bindNull(21);
                } else {
                    sqlStatement.bindString(21, str18);
                }
                String str19 = contact.getTwitter();
                if (str19 == null) {
                    sqlStatement.bindNull(22);
                } else {
                    sqlStatement.bindString(22, str19);
                }
                String str20 = contact.getFacebook();
                if (str20 == null) {
                    sqlStatement.bindNull(23);
                } else {
                    sqlStatement.bindString(23, str20);
                }
                String str21 = contact.getOffice();
                if (str21 == null) {
                    sqlStatement.bindNull(24);
                } else {
                    sqlStatement.bindString(24, str21);
                }
                String str22 = contact.getEducation();
                if (str22 == null) {
                    sqlStatement.bindNull(25);
                } else {
                    sqlStatement.bindString(25, str22);
                }
                String str23 = contact.getInterests();
                if (str23 == null) {
                    sqlStatement.bindNull(26);
                } else {
                    sqlStatement.bindString(26, str23);
                }
                String str24 = contact.getProjects();
                if (str24 == null) {
                    sqlStatement.bindNull(27);
                } else {
                    sqlStatement.bindString(27, str24);
                }
                String str25 = contact.getExpertise();
                if (str25 == null) {
                    sqlStatement.bindNull(28);
                } else {
                    sqlStatement.bindString(28, str25);
                }
                String str26 = contact.getAbout();
                if (str26 == null) {
                    sqlStatement.bindNull(29);
                } else {
                    sqlStatement.bindString(29, str26);
                }
                String str27 = contact.getDisplayNameInitials();
                if (str27 == null) {
                    sqlStatement.bindNull(30);
                } else {
                    sqlStatement.bindString(30, str27);
                }
                String str28 = contact.getColor();
                if (str28 == null) {
                    sqlStatement.bindNull(31);
                } else {
                    sqlStatement.bindString(31, str28);
                }
                // The avatar column at 32 is also the one ContactUpdateQuery kind 0 sets on its
                // own.
                String str29 = contact.getAvatar();
                if (str29 == null) {
                    sqlStatement.bindNull(32);
                } else {
                    sqlStatement.bindString(32, str29);
                }
                String str30 = contact.getBirthday();
                if (str30 == null) {
                    sqlStatement.bindNull(33);
                } else {
                    sqlStatement.bindString(33, str30);
                }
                sqlStatement.bindLong(34, contact.getExternalWorkspaceMember() ? 1L : 0L);
                String str31 = contact.getSlug();
                if (str31 == null) {
                    sqlStatement.bindNull(35);
                } else {
                    sqlStatement.bindString(35, str31);
                }
                // Parameter 36 holds the interaction count, the same column that
                // ContactUpdateQuery kind 2 increments in SQL; a full update overwrites any
                // increment with the entity's value.
                sqlStatement.bindLong(36, contact.getInteractions());
                this.dao.getConverters().getClass();
                // Custom properties are stored as JSON text at 37, and a null result binds NULL.
                String json = JsonMapParser.toJson(contact.getCustomProperties());
                if (json == null) {
                    sqlStatement.bindNull(37);
                } else {
                    sqlStatement.bindString(37, json);
                }
                // The cover column at 38 is also set on its own by ContactUpdateQuery kind 1.
                String str32 = contact.getCover();
                if (str32 == null) {
                    sqlStatement.bindNull(38);
                } else {
                    sqlStatement.bindString(38, str32);
                }
                String str33 = contact.getRoom();
                if (str33 == null) {
                    sqlStatement.bindNull(39);
                } else {
                    sqlStatement.bindString(39, str33);
                }
                String str34 = contact.getHaiiloPronouns();
                if (str34 == null) {
                    sqlStatement.bindNull(40);
                } else {
                    sqlStatement.bindString(40, str34);
                }
                // Parameter 41 is the last SET column, so only the WHERE id remains after it.
                sqlStatement.bindLong(41, contact.getHasMessagingPermission() ? 1L : 0L);
                // Parameter 42 repeats the id from parameter 1, so the row is matched by its
                // current id and the id column keeps that value. Example: a contact with id c1
                // binds c1 at positions 1 and 42.
                if (str == null) {
                    sqlStatement.bindNull(42);
                    return;
                } else {
                    sqlStatement.bindString(42, str);
                    return;
                }
        }
    }
}
