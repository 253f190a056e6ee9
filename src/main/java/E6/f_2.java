package E6;

/**
 * The continuation interceptor, stored under e_2.a.
 */
public interface f_2 extends CoroutineContextElement {
}
