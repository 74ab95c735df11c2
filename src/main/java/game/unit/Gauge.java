/*
 * Counter that holds an amount of one item at a time, up to a capacity. Adding a different item
 * discards the old amount rather than mixing the two.
 */
package game.unit;

import resource.Resource.Item;

public class Gauge {

    // Variables: 3
    // ========================================================================

    private int capacity, count;
    private Item owner;

    // Constructors: 1
    // ========================================================================

    public Gauge(int capacity) {
        this.capacity = capacity;
        this.owner = null;
        this.count = 0;
    }

    // Methods: 5
    // ------------------------------------------------------------------------

    public void add(Item item, int count) {
        if (owner == item) {
            // For the same item, compared by reference, the count is clamped: capacity 10 holding
            // 8, plus 5, gives 10.
            this.count = Math.min(capacity, this.count + count);
        }
        else {
            // A new item replaces the old one and its count is stored as given, without clamping,
            // so adding 15 to a gauge with capacity 10 stores 15.
            this.owner = item;
            this.count = count;
        }
    }

    public void reset() {
        owner = null;
        count = 0;
    }

    public int getCount() {
        return count;
    }

    /** the count, as the save names it */
    public int getAmount() {
        return count;
    }

    public Item getItem() {
        return owner;
    }

    public boolean isFull() {
        // Because of >=, a count above capacity left by an item switch also counts as full.
        return count >= capacity;
    }
}
