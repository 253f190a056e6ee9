package E6;

/**
 * Key under which an element is stored in a context.
 */
public interface CoroutineContextKey {
}
