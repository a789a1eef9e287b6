/*
 * Abstract statement over an fo1 connection, where subclasses bind parameters and step. The
 * default column reads first check closed and then fail, and getColumnCount reports zero columns.
 */
package unnamed;

/** Base statement whose column reads fail with "no row" unless a subclass overrides them. */
public abstract class SqlStatement implements AutoCloseable {
    public final String sql;
    public final fo1 connection;
    public boolean closed;

    public SqlStatement(fo1 connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    public abstract void bindBlob(int index, byte[] value);

    public abstract void bindText(int index, String value);

    public byte[] getBlob(int index) {
        // The closed check runs first, so a closed statement reports "statement is closed" instead
        // of "no row".
        checkNotClosed();
        j62.G(21, "no row");
        // throw null is reached only if j62.G returns normally, and it then raises a
        // NullPointerException.
        throw null;
    }

    public int getColumnCount() {
        checkNotClosed();
        // An open statement with no override reports zero columns instead of failing, unlike the
        // other column reads.
        return 0;
    }

    public String getColumnName(int index) {
        checkNotClosed();
        j62.G(21, "no row");
        throw null;
    }

    public long getLong(int index) {
        checkNotClosed();
        j62.G(21, "no row");
        throw null;
    }

    public boolean isNull(int index) {
        checkNotClosed();
        j62.G(21, "no row");
        throw null;
    }

    public String getString(int index) {
        checkNotClosed();
        j62.G(21, "no row");
        throw null;
    }

    public abstract void bindNull(int index);

    public abstract void bindLong(int index, long value);

    /**
     * The default does nothing; subclasses may override it.
     */
    public void finish() {}

    public abstract boolean step();

    /**
     * Every default accessor calls this first, so setting closed to true makes all of them fail.
     */
    public final void checkNotClosed() {
        if (closed) {
            j62.G(21, "statement is closed");
            throw null;
        }
    }
}
