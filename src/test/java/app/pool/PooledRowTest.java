/*
 * Checks PooledRow, a reusable holder of statement text and bound arguments. Arguments bound by
 * 1-based index are replayed to a RecordSink in index order. After recycle, the next obtain hands
 * back the same object with the new text and none of the earlier bindings.
 */
package app.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import data.RecordSink;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PooledRowTest {

  /**
   * Collects each value writeTo sends as an "index value" string, in order; byte arrays are
   * recorded only by their length.
   */
  private static List<String> written(PooledRow row) {
    List<String> written = new ArrayList<>();
    row.writeTo(new RecordSink() {
      public void putNull(int i) { written.add(i + " null"); }
      public void putLong(int i, long v) { written.add(i + " " + v); }
      public void putDouble(int i, double v) { written.add(i + " " + v); }
      public void putString(int i, String v) { written.add(i + " " + v); }
      public void putBytes(int i, byte[] v) { written.add(i + " " + v.length + " bytes"); }
      public void close() { }
    });
    return written;
  }

  @Test
  public void bindsArgumentsWritesThemToASinkAndIsReused() {
    PooledRow row = PooledRow.obtain("SELECT * FROM units WHERE id = ? AND name = ? AND hp = ?", 4);
    row.putLong(1, 42);
    row.putString(2, "archer");
    row.putDouble(3, 0.5);
    row.putNull(4);
    assertEquals(List.of("1 42", "2 archer", "3 0.5", "4 null"), written(row));

    // recycle returns the row to the pool, so the next obtain, here with a different argument
    // count, gets this same instance.
    row.recycle();
    PooledRow again = PooledRow.obtain("SELECT ?", 3);
    assertSame(row, again);
    assertEquals("SELECT ?", again.getText());
    // only what the new use writes comes out, nothing left from the row's last use
    again.putString(2, "spearman");
    assertEquals(List.of("2 spearman"), written(again));
  }
}
