package E6;

/**
 * A context element: a context holding just itself under its key.
 */
public interface g_2 extends CoroutineContext {
   CoroutineContextKey getKey();
}
