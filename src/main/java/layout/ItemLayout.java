package layout;

// Places items 1 to 8 in a grid of four 100-unit columns, row by row.
public final class ItemLayout {
    /**
     * Item 6: x = (5 % 4) * 100 = 100, y = (5 / 4) * 100 = 100.
     */
    public static int offsetX(int item) {
        return (item - 1) % 4 * 100;
    }

    public static int offsetY(int item) {
        return (item - 1) / 4 * 100;
    }
}
