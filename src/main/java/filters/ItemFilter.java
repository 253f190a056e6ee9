package filters;

import java.util.function.Predicate;

// Picks the items a removal takes out.
public interface ItemFilter<T> extends Predicate<T> {
}
