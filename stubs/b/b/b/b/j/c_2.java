package b.b.b.b.j;

/**
 * Stand-in for a listener that is called once a task is finished.
 */
public interface c_2<T> {
    void a(h<T> task);
}
