/*
 * Base for a context element that is also a one-element context. Folding applies the operation
 * once to this element, and lookup returns it only when the key equals its own. Removing keys and
 * adding contexts are handed to the shared ContextDefaults helpers.
 */
package E6;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractCoroutineContextElement implements CoroutineContextElement {
   public final CoroutineContextKey key;

   public AbstractCoroutineContextElement(CoroutineContextKey key) {
      this.key = key;
   }

   @Override
   public final Object fold(Object initial, Function2 operation) {
      return operation.invoke(initial, this);
   }

   @Override
   public CoroutineContextElement get(CoroutineContextKey key) {
      Intrinsics.checkNotNullParameter(key, "key");
      // Keys are compared with equals rather than by reference, so a distinct but equal key object
      // still finds this element.
      if (Intrinsics.areEqual(this.getKey(), key)) {
         return this;
      } else {
         return null;
      }
   }

   @Override
   public final CoroutineContextKey getKey() {
      return this.key;
   }

   @Override
   public CoroutineContext minusKey(CoroutineContextKey key) {
      return ContextDefaults.minusKey(this, key);
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      return ContextDefaults.plus(this, context);
   }
}
