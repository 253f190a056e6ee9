/*
 * Keyed collection of elements that can be folded, looked up, reduced by key and combined with
 * another context.
 */
package E6;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
   Object fold(Object object, Function2 operation);

   CoroutineContextElement get(CoroutineContextKey key);

   CoroutineContext minusKey(CoroutineContextKey key);

   CoroutineContext plus(CoroutineContext coroutineContext);
}
