package collect;

import java.util.AbstractList;
import java.util.List;

import functions.Transformer;

// List helpers.
public final class Transforms {
    // A live view of from with each element passed through function on every read.
    public static List<Object> transform(List<?> from, Transformer function) {
        return new AbstractList<Object>() {
            @Override
            public Object get(int index) {
                // function runs again on every get; results are not cached.
                return function.apply(from.get(index));
            }

            @Override
            public int size() {
                // The size always follows from, so changes to from show in the view.
                return from.size();
            }
        };
    }
}
