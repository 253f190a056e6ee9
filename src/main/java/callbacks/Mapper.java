package callbacks;

import java.util.function.Function;

// A mapping usable wherever a java.util.function.Function is wanted.
public interface Mapper extends Function<Object, Object> {
}
