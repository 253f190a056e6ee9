package E6;

/**
 * Holds the key of the continuation interceptor.
 */
public final class ContinuationInterceptorKey implements CoroutineContextKey {
   /**
    * The single key instance; the class has no equals override, so keys match only by identity.
    */
   public static final ContinuationInterceptorKey INSTANCE = new ContinuationInterceptorKey();
}
