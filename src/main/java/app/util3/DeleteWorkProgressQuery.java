/*
 * Gives a shared statement the SQL that deletes WorkProgress rows.
 */
package app.util3;

import database.AppDatabase;

import sql.SharedSqlStatement;

public final class DeleteWorkProgressQuery extends SharedSqlStatement {
    public final int variant;
    public DeleteWorkProgressQuery(AppDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public String createQuery() {
        // Variant 0 binds one work_spec_id and deletes only that spec's rows. Any other value
        // clears the whole table and takes no parameters.
        switch (variant) {
            default:
                return "DELETE FROM WorkProgress";
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
        }
    }
}
