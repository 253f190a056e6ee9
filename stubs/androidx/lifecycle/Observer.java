// Stand-in for androidx.lifecycle.Observer: receives each value a live data publishes.
package androidx.lifecycle;

public interface Observer {
    void onChanged(Object value);
}
