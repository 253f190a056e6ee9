package E6;

/**
 * The continuation interceptor, stored under ContinuationInterceptorKey.INSTANCE.
 */
public interface ContinuationInterceptor extends CoroutineContextElement {
}
