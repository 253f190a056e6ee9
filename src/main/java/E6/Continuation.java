/*
 * Callback carrying a context and receiving its result through resumeWith.
 */
package E6;

public interface Continuation {
   CoroutineContext getContext();

   void resumeWith(Object object);
}
