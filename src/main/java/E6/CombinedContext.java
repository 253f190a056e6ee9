/*
 * Stores a context as a chain of nodes, each pairing one element with the rest; lookups, folds and
 * removal recurse down rest until a single element or the empty context ends it.
 */
package E6;

import kotlin.jvm.functions.Function2;

/**
 * Two-part context: an element around the rest, which is folded first.
 */
public final class CombinedContext implements CoroutineContext {
   public final CoroutineContextElement element;
   public final CoroutineContext rest;

   public CombinedContext(CoroutineContextElement element, CoroutineContext rest) {
      this.element = element;
      this.rest = rest;
   }

   /**
    * Folds rest before this element, so the deepest element is combined first and this one last.
    */
   public Object fold(Object initial, Function2 operation) {
      return operation.invoke(this.rest.fold(initial, operation), this.element);
   }

   public CoroutineContextElement get(CoroutineContextKey key) {
      CoroutineContextElement found = this.element.get(key);
      // This node's element wins over any match further down rest.
      return found != null ? found : this.rest.get(key);
   }

   public CoroutineContext minusKey(CoroutineContextKey key) {
      if (this.element.get(key) != null) {
         return this.rest;
      }
      CoroutineContext left = this.rest.minusKey(key);
      // An unchanged rest means the key was absent, so the same instance is returned.
      if (left == this.rest) {
         return this;
      }
      // When removal leaves rest empty, the node collapses to its bare element.
      return left == EmptyCoroutineContext.INSTANCE ? this.element : new CombinedContext(this.element, left);
   }

   public CoroutineContext plus(CoroutineContext context) {
      return ContextDefaults.plus(this, context);
   }

   public String toString() {
      return "[" + this.fold("", ContextFold.TO_STRING) + "]";
   }
}
