package b.b.b.b.j;

import java.util.concurrent.Executor;

/**
 * Stand-in for a task of the tasks library: an asynchronous result. Every task is an f0.
 */
public abstract class h<T> {
    /** Whether the task finished with a result. */
    public abstract boolean j();

    /** The exception the task failed with, or null. */
    public abstract Exception g();

    /** The task's result, or null while it runs. */
    public abstract T h();

    /**
     * Runs the continuation on the executor once this task is finished, and finishes with the task
     * the continuation returns.
     */
    public abstract <R> h<R> f(Executor executor, Continuation<T, R> continuation);

    /** Takes a finished task and returns the next one. */
    public interface Continuation<T, R> {
        h<R> a(h<T> task) throws Exception;
    }

    /** Takes the result of a successful task and returns the next one. */
    public interface SuccessContinuation<T, R> {
        h<R> a(T result) throws Exception;
    }
}
