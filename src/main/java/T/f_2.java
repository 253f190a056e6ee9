package T;

import E6.CoroutineContext;
import E6.EmptyCoroutineContext;
import E6.ContextFold;
import E6.CoroutineContextElement;
import E6.CoroutineContextKey;
import kotlin.jvm.internal.Intrinsics;

// Default removal and addition for contexts.
public final class f_2 {
    public static CoroutineContext z(CoroutineContextElement element, CoroutineContextKey key) {
        return element.get(key) != null ? EmptyCoroutineContext.INSTANCE : element;
    }

    public static CoroutineContext B(CoroutineContext context, CoroutineContext other) {
        Intrinsics.checkNotNullParameter(other, "context");
        return other == EmptyCoroutineContext.INSTANCE ? context : (CoroutineContext) other.fold(context, ContextFold.MERGE);
    }
}
