// Stand-in for android.arch.lifecycle.Observer (livedata-core is not on Maven Central): the data
// binding library names it in signatures.
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
