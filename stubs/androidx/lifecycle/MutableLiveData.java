// Stand-in for androidx.lifecycle.MutableLiveData: holds a value and tells its observers of each new one; activeCount counts the observers (all active here).
package androidx.lifecycle;

import java.util.ArrayList;

public class MutableLiveData {
    static final Object NOT_SET = new Object();
    public Object value = NOT_SET;
    public final ArrayList<Observer> observers = new ArrayList<>();
    public int activeCount;

    // A new observer gets the current value at once, if one was set.
    public void observe(LifecycleOwner owner, Observer observer) {
        // Ignores the owner; the library throws when this observer is added again with another
        // owner.
        if (observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        activeCount++;
        if (value != NOT_SET) {
            observer.onChanged(value);
        }
    }

    public void setValue(Object newValue) {
        value = newValue;
        // Observers removed by an earlier observer during this dispatch are skipped.
        for (Observer observer : new ArrayList<>(observers)) {
            if (observers.contains(observer)) {
                observer.onChanged(newValue);
            }
        }
    }

    public void removeObserver(Observer observer) {
        if (observers.remove(observer)) {
            activeCount--;
        }
    }

    public Object getValue() {
        return value == NOT_SET ? null : value;
    }
}
