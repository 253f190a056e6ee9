/*
 * Checks the rules of coroutine contexts. The empty context acts as the identity for plus, a
 * single element answers only to its own key, and plus replaces an element that has the same key.
 * An interceptor always stays as the outermost element. NAME and JOB are two separate anonymous
 * key instances. Each test element carries a text label as its toString, so the string form of a
 * combined context can be compared as an ordered list of labels.
 */
package E6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CoroutineContextTest {
   static final CoroutineContextKey NAME = new CoroutineContextKey() {};
   static final CoroutineContextKey JOB = new CoroutineContextKey() {};

   /**
    * Wraps a key with a label; toString returns only the label, so the string of a combined
    * context reads like "[a, b]".
    */
   static class Element extends AbstractCoroutineContextElement {
      final String text;

      Element(CoroutineContextKey key, String text) {
         super(key);
         this.text = text;
      }

      public String toString() {
         return text;
      }
   }

   /**
    * Registers under the interceptor key, and its fixed string "dispatcher" shows where the
    * interceptor sits in a combined context's string.
    */
   static class Interceptor extends AbstractCoroutineContextElement implements ContinuationInterceptor {
      Interceptor() {
         super(ContinuationInterceptorKey.INSTANCE);
      }

      public String toString() {
         return "dispatcher";
      }
   }

   @Test
   public void emptyContextIsIdentity() {
      Element name = new Element(NAME, "name");
      assertSame(name, EmptyCoroutineContext.INSTANCE.plus(name));
      assertSame(name, name.plus(EmptyCoroutineContext.INSTANCE));
      assertNull(EmptyCoroutineContext.INSTANCE.get(NAME));
      // Folding over the empty context never calls the operation, so the initial accumulator "x"
      // comes back as it is.
      assertEquals("x", EmptyCoroutineContext.INSTANCE.fold("x", ContextFold.TO_STRING));
   }

   @Test
   public void elementMatchesOnlyItsOwnKey() {
      Element name = new Element(NAME, "name");
      assertSame(name, name.get(NAME));
      assertNull(name.get(JOB));
      // Removing the element's own key yields the shared empty instance, while removing an
      // unrelated key returns the same element object.
      assertSame(EmptyCoroutineContext.INSTANCE, name.minusKey(NAME));
      assertSame(name, name.minusKey(JOB));
   }

   @Test
   public void plusJoinsAndReplacesBySameKey() {
      CoroutineContext context = new Element(NAME, "a").plus(new Element(JOB, "b"));
      assertEquals("[a, b]", context.toString());
      CoroutineContext replaced = context.plus(new Element(NAME, "c"));
      // Adding c under NAME drops a and places c after b, so the replaced element goes to the end:
      // "[a, b]" becomes "[b, c]".
      assertEquals("[b, c]", replaced.toString());
      assertEquals("c", replaced.get(NAME).toString());
      // With JOB removed only c is left, so folding from an empty accumulator gives "c", which the
      // test wraps in brackets.
      assertEquals("[c]", "[" + replaced.minusKey(JOB).fold("", ContextFold.TO_STRING) + "]");
   }

   @Test
   public void interceptorStaysOutermost() {
      Interceptor interceptor = new Interceptor();
      // The interceptor is added first, yet it must come out as the CombinedContext's outer
      // element and print last, after a and b.
      CoroutineContext context = interceptor.plus(new Element(NAME, "a")).plus(new Element(JOB, "b"));
      assertTrue(context instanceof CombinedContext);
      assertSame(interceptor, ((CombinedContext) context).element);
      assertEquals("[a, b, dispatcher]", context.toString());
      // The interceptor also moves last when it is added after an ordinary element.
      assertEquals("[a, dispatcher]", new Element(NAME, "a").plus(interceptor).toString());
   }

   /**
    * A null key throws NullPointerException even on the empty context, which holds nothing to
    * compare against.
    */
   @Test(expected = NullPointerException.class)
   public void nullKeyIsRefused() {
      EmptyCoroutineContext.INSTANCE.get(null);
   }
}
