/*
 * Singleton context with no elements. Folding returns the initial value untouched, lookup finds
 * nothing and removing any key returns the same instance. Adding a context returns that context
 * itself, so this instance acts as the identity for plus.
 */
package E6;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
   public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

   public Object fold(Object initial, Function2 operation) {
      return initial;
   }

   public CoroutineContextElement get(CoroutineContextKey key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return null;
   }

   /**
    * A constant hash fits a single stateless instance with no elements.
    */
   public int hashCode() {
      return 0;
   }

   public CoroutineContext minusKey(CoroutineContextKey key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return this;
   }

   public CoroutineContext plus(CoroutineContext context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return context;
   }

   public String toString() {
      return "EmptyCoroutineContext";
   }
}
