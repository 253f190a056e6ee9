package E6;

/**
 * A context element: a context holding just itself under its key.
 */
public interface CoroutineContextElement extends CoroutineContext {
   /**
    * The key this element is stored under; a merge replaces any older element with the same key.
    */
   CoroutineContextKey getKey();
}
