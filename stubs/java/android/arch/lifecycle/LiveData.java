// Stand-in for android.arch.lifecycle.LiveData (livedata-core is not on Maven Central): the data
// binding library observes it; this one keeps its value and tells its observers of each change.
package android.arch.lifecycle;

import java.util.ArrayList;
import java.util.List;

public abstract class LiveData<T> {
    private final List<Observer<T>> observers = new ArrayList<>();
    private T value;

    /**
     * The owner is ignored here, unlike the library, which delivers changes only while the owner
     * is started.
     */
    public void observe(LifecycleOwner owner, Observer<T> observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer<T> observer) {
        observers.remove(observer);
    }

    public T getValue() {
        return value;
    }

    protected void setValue(T value) {
        this.value = value;
        for (Observer<T> observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }
}
