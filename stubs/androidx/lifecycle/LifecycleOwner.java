// Stand-in for androidx.lifecycle.LifecycleOwner: an owner that live data observers are tied to.
package androidx.lifecycle;

/**
 * No getLifecycle here, unlike the library interface, which declares it.
 */
public interface LifecycleOwner {
}
