package app.db;

public interface SqliteQuery {

    String getSql();

    /**
     * Copies this query's argument values into the program's placeholders.
     */
    void bindTo(SqliteProgram programStatement);

    /**
     * Get the number of arguments of the statement.
     *
     * @return The number of arguments in the statement.
     */
    int getArgCount();
}
