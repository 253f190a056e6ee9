package E6;

/**
 * Holds the key of the continuation interceptor.
 */
public final class e_2 implements h_2 {
   public static final e_2 a = new e_2();
}
