/*
 * Supplies the removal used by single elements and the addition shared by contexts.
 */
package E6;

import kotlin.jvm.internal.Intrinsics;

// Default removal and addition for contexts.
public final class ContextDefaults {
   public static CoroutineContext minusKey(CoroutineContextElement element, CoroutineContextKey key) {
      return element.get(key) != null ? EmptyCoroutineContext.INSTANCE : element;
   }

   public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
      Intrinsics.checkNotNullParameter(other, "context");
      // Adding the empty context returns context unchanged; otherwise each element of other is
      // merged in, starting from context.
      return other == EmptyCoroutineContext.INSTANCE ? context : (CoroutineContext) other.fold(context, ContextFold.MERGE);
   }
}
