/*
 * Presents an int array as a List of Integer, boxing each value on get; the array is stored as
 * given, so writes to it show through.
 */
package collect;

import java.util.AbstractList;

// List view over an int array.
public final class IntSequence extends AbstractList<Integer> {
    public final int[] values;

    public IntSequence(int[] values) {
        this.values = values;
    }

    @Override
    public Integer get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
