/*
 * Binds typed values to the numbered parameters of a compiled SQLite program. It is Closeable so
 * the program can be freed. bindBlob takes the value before the index.
 */
package app.db;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {

    void bindLong(int index, long value);

    void bindBlob(byte[] value, int index);

    void bindNull(int index);

    void bindString(int index, String value);

    void bindDouble(int index, double value);
}
