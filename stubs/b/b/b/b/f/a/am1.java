package b.b.b.b.f.a;

import b.b.b.b.j.f0;
import b.b.b.b.j.h;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Stand-in for the tasks library's helpers.
 */
public class am1 {
    /** Runs the callable on the executor, as a task. */
    public static <R> h<R> h(Executor executor, Callable<R> callable) {
        f0<R> task = new f0<>();
        executor.execute(() -> {
            try {
                task.future.complete(callable.call());
            } catch (Exception e) {
                task.future.completeExceptionally(e);
            }
        });
        return task;
    }

    /** A task already finished with the result. */
    public static <R> h<R> T(R result) {
        f0<R> task = new f0<>();
        task.future.complete(result);
        return task;
    }
}
