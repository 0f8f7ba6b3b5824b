/*
 * Gives a shared statement the SQL that deletes SystemIdInfo rows for one work spec id.
 */
package app.util3;

import database.AppDatabase;

import sql.SharedSqlStatement;

public final class DeleteSystemIdInfoQuery extends SharedSqlStatement {
    public final int variant;
    public DeleteSystemIdInfoQuery(AppDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }


    @Override
    public String createQuery() {
        // Variant 0 adds generation as a second parameter, so only that generation's row is
        // deleted. Any other value deletes every generation for the id.
        switch (variant) {
            default:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
        }
    }
}
