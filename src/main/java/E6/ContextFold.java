/*
 * Two fold operations, chosen by the kind field. Kind 0 joins the text of elements into a
 * comma-separated string, and any other kind merges one element into an accumulated context. In a
 * merge, a new element replaces any existing element with the same key. A continuation interceptor
 * in the result is moved out to wrap everything else.
 */
package E6;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContextFold extends Lambda implements Function2 {
   /**
    * Both shared instances pass arity 2 to Lambda, matching the two arguments invoke takes; kind
    * alone selects the behaviour.
    */
   public static final ContextFold TO_STRING = new ContextFold(2, 0);
   public static final ContextFold MERGE = new ContextFold(2, 1);
   public final int kind;

   public ContextFold(int arity, int kind) {
      super(arity);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
         case 0: {
            String acc = (String)first;
            CoroutineContextElement element = (CoroutineContextElement)second;
            Intrinsics.checkNotNullParameter(acc, "acc");
            Intrinsics.checkNotNullParameter(element, "element");
            // An empty accumulator marks the first element, so no separator goes before it:
            // folding A then B from "" gives "A", then "A, B".
            if (acc.length() == 0) {
               return element.toString();
            } else {
               StringBuilder builder = new StringBuilder();
               builder.append(acc);
               builder.append(", ");
               builder.append(element);
               return builder.toString();
            }
         }
         default: {
            CoroutineContext acc = (CoroutineContext)first;
            CoroutineContextElement element = (CoroutineContextElement)second;
            // Returned as is when nothing remains after this element's key is removed from the
            // accumulator.
            CoroutineContext result = element;
            Intrinsics.checkNotNullParameter(acc, "acc");
            Intrinsics.checkNotNullParameter(element, "element");
            // Removing the element's key first means a later element replaces an earlier one with
            // the same key, instead of both being kept.
            CoroutineContext remaining = acc.minusKey(element.getKey());
            if (remaining != EmptyCoroutineContext.INSTANCE) {
               // the interceptor is kept as the outermost element
               ContinuationInterceptor interceptor = (ContinuationInterceptor)remaining.get(ContinuationInterceptorKey.INSTANCE);
               if (interceptor == null) {
                  result = new CombinedContext(element, remaining);
               } else {
                  CoroutineContext rest = remaining.minusKey(ContinuationInterceptorKey.INSTANCE);
                  if (rest == EmptyCoroutineContext.INSTANCE) {
                     result = new CombinedContext(interceptor, element);
                  } else {
                     result = new CombinedContext(interceptor, new CombinedContext(element, rest));
                  }
               }
            }

            return result;
         }
      }
   }
}
