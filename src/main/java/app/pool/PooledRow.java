package app.pool;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import data.Record;
import data.RecordSink;

/**
 * A pooled {@link Record}: values are stored by column index (1-based) in
 * primitive arrays, avoiding per-value allocations. Use as both a
 * {@link RecordSink} for writing and as a {@link Record} for reading.
 *
 * The order in which values were written is not kept; iteration proceeds by
 * index.
 */
public class PooledRow implements Record, RecordSink {

  private static final int TYPE_NULL = 1;
  private static final int TYPE_LONG = 2;
  private static final int TYPE_DOUBLE = 3;
  private static final int TYPE_STRING = 4;
  private static final int TYPE_BLOB = 5;

  private static final int POOL_MAX = 15;
  private static final int POOL_SHRINK = 10;

  /** Keyed by size so {@code ceilingEntry(...)} returns the smallest fit. */
  static final TreeMap<Integer, PooledRow> pool = new TreeMap<>();

  /** Column-value type tags, indexed by column index (1-based). */
  private final int[] types;

  final long[] longs;
  final double[] doubles;
  final String[] strings;
  final byte[][] blobs;

  final int size;
  private volatile String text;
  int count;

  private PooledRow(int size) {
    this.size = size;
    // Slot 0 is never used, so 1-based ids up to size index directly. An id outside 1..size throws
    // ArrayIndexOutOfBoundsException.
    int n = size + 1;
    this.types = new int[n];
    this.longs = new long[n];
    this.doubles = new double[n];
    this.strings = new String[n];
    this.blobs = new byte[n][];
  }

  /** Drops the largest entries until {@link #POOL_SHRINK} remain. */
  private static void trimPool() {
    if (pool.size() > POOL_MAX) {
      // Example: 16 pooled rows exceed POOL_MAX, so the six largest are removed and 10 remain.
      int toPop = pool.size() - POOL_SHRINK;
      Iterator<Integer> iterator = pool.descendingKeySet().iterator();
      while (toPop-- > 0) {
        iterator.next();
        iterator.remove();
      }
    }
  }

  /** Obtains the smallest fitting row from the pool or creates a new one. */
  public static PooledRow obtain(String text, int size) {
    synchronized (pool) {
      // This is the smallest pooled row whose size is at least the request. It may be larger;
      // count limits writeTo to the requested columns.
      Map.Entry<Integer, PooledRow> found = pool.ceilingEntry(size);
      if (found != null) {
        pool.remove(found.getKey());
        PooledRow result = found.getValue();
        result.init(text, size);
        return result;
      }
    }
    // Allocation happens outside the lock; only pool access is synchronized.
    PooledRow result = new PooledRow(size);
    result.init(text, size);
    return result;
  }

  void init(String text, int size) {
    this.text = text;
    this.count = size;
    Arrays.fill(types, 0);
  }

  /** Returns this row to the pool. */
  public void recycle() {
    synchronized (pool) {
      // The pool holds one row per size, so recycling a row whose size is already present replaces
      // the pooled one.
      pool.put(size, this);
      trimPool();
    }
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public void close() {
    // no-op
  }

  /** Re-emits all values into {@code sink} by 1-based index and type. */
  @Override
  public void writeTo(RecordSink sink) {
    for (int i = 1; i <= count; i++) {
      switch (types[i]) {
        case TYPE_NULL:
          sink.putNull(i);
          break;
        case TYPE_LONG:
          sink.putLong(i, longs[i]);
          break;
        case TYPE_DOUBLE:
          sink.putDouble(i, doubles[i]);
          break;
        case TYPE_STRING:
          sink.putString(i, strings[i]);
          break;
        case TYPE_BLOB:
          sink.putBytes(i, blobs[i]);
          break;
        // A tag of 0, which init gives every column, matches no case, so that column is skipped.
        default:
          break;
      }
    }
  }

  @Override
  public void putString(int id, String value) {
    types[id] = TYPE_STRING;
    strings[id] = value;
  }

  @Override
  public void putNull(int id) {
    types[id] = TYPE_NULL;
  }

  @Override
  public void putDouble(int id, double value) {
    types[id] = TYPE_DOUBLE;
    doubles[id] = value;
  }

  @Override
  public void putLong(int id, long value) {
    types[id] = TYPE_LONG;
    longs[id] = value;
  }

  @Override
  public void putBytes(int id, byte[] value) {
    types[id] = TYPE_BLOB;
    blobs[id] = value;
  }
}
