package E6;

/**
 * Holds the key of the continuation interceptor.
 */
public final class e_2 implements CoroutineContextKey {
   public static final e_2 a = new e_2();
}
