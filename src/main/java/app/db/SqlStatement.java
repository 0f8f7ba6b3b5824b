/*
 * Compiled SQLite program that runs either as an update/delete, returning an int, or as an insert,
 * returning a long.
 */
package app.db;

public interface SqlStatement extends SqliteProgram {

    int executeUpdateDelete();

    long executeInsert();
}
