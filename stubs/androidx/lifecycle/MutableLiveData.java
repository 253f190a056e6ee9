// Stand-in for androidx.lifecycle.MutableLiveData: e observes, i sets, j removes an observer, d reads, c counts observers.
package androidx.lifecycle;

import java.util.ArrayList;

public class MutableLiveData {
    static final Object NOT_SET = new Object();
    public Object value = NOT_SET;
    public final ArrayList<Observer> observers = new ArrayList<>();
    public int c;

    // A new observer gets the current value at once, if one was set.
    public void e(LifecycleOwner owner, Observer observer) {
        if (observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        c++;
        if (value != NOT_SET) {
            observer.onChanged(value);
        }
    }

    public void i(Object newValue) {
        value = newValue;
        // Observers removed by an earlier observer during this dispatch are skipped.
        for (Observer observer : new ArrayList<>(observers)) {
            if (observers.contains(observer)) {
                observer.onChanged(newValue);
            }
        }
    }

    public void j(Observer observer) {
        if (observers.remove(observer)) {
            c--;
        }
    }

    public Object d() {
        return value == NOT_SET ? null : value;
    }
}
