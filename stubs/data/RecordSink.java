package data;

import java.io.Closeable;

/** Stand-in for the androidx SQLite program that takes a query's arguments by 1-based index. */
public interface RecordSink extends Closeable {
    void putNull(int index);

    void putLong(int index, long value);

    void putDouble(int index, double value);

    void putString(int index, String value);

    void putBytes(int index, byte[] value);
}
