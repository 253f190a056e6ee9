package E6;

import N6.p_2;

/**
 * Keyed set of elements supporting fold, lookup, removal and merge.
 */
public interface CoroutineContext {
   Object fold(Object object, p_2 operation);

   g_2 get(h_2 key);

   CoroutineContext minusKey(h_2 key);

   CoroutineContext plus(CoroutineContext coroutineContext);
}
