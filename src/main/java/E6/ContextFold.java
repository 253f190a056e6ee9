package E6;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContextFold extends Lambda implements Function2 {
   /**
    * Shared fold operations: kind 0 joins element strings, kind 1 merges contexts.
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
            String text;
            // The first element is written bare; later ones get a ", " separator, giving "a, b"
            // for two elements.
            if (acc.length() == 0) {
               text = element.toString();
            } else {
               StringBuilder builder = new StringBuilder();
               builder.append(acc);
               builder.append(", ");
               builder.append(element);
               text = builder.toString();
            }

            return text;
         }
         default: {
            CoroutineContext acc = (CoroutineContext)first;
            CoroutineContextElement element = (CoroutineContextElement)second;
            CoroutineContext result = element;
            Intrinsics.checkNotNullParameter(acc, "acc");
            Intrinsics.checkNotNullParameter(result, "element");
            // Removes any existing element with the same key first, so the newer element replaces
            // it.
            CoroutineContext remaining = acc.minusKey(element.getKey());
            EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
            // If nothing remains, the element alone is the result.
            if (remaining != empty) {
               // the interceptor is kept as the outermost element
               ContinuationInterceptorKey interceptorKey = ContinuationInterceptorKey.INSTANCE;
               ContinuationInterceptor interceptor = (ContinuationInterceptor)remaining.get(interceptorKey);
               if (interceptor == null) {
                  result = new CombinedContext(element, remaining);
               } else {
                  CoroutineContext rest = remaining.minusKey(interceptorKey);
                  // With only the interceptor left, the result is just interceptor plus element.
                  if (rest == empty) {
                     result = new CombinedContext(interceptor, result);
                  } else {
                     // Otherwise the element sits inside, with the interceptor wrapped around the
                     // rest.
                     result = new CombinedContext(interceptor, new CombinedContext(element, rest));
                  }
               }
            }

            return result;
         }
      }
   }
}
