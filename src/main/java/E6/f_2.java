package E6;

/**
 * The continuation interceptor, stored under ContinuationInterceptorKey.INSTANCE.
 */
public interface f_2 extends CoroutineContextElement {
}
