package b.b.b.b.j;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;

/**
 * Stand-in for the class every task of the tasks library is. A CompletableFuture holds the result.
 */
public class f0<T> extends h<T> {
    public final CompletableFuture<T> future = new CompletableFuture<>();

    @Override
    public boolean j() {
        return future.isDone() && !future.isCompletedExceptionally();
    }

    @Override
    public Exception g() {
        try {
            future.getNow(null);
            return null;
        } catch (CompletionException e) {
            return (Exception) e.getCause();
        }
    }

    @Override
    public T h() {
        return future.getNow(null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> h<R> f(Executor executor, Continuation<T, R> continuation) {
        f0<R> next = new f0<>();
        future.whenCompleteAsync((result, failure) -> {
            try {
                ((f0<R>) continuation.a(this)).future.whenComplete(next::finish);
            } catch (Exception e) {
                next.future.completeExceptionally(e);
            }
        }, executor);
        return next;
    }

    /** Runs the continuation on success; a failure passes through to the returned task. */
    @SuppressWarnings("unchecked")
    public <R> f0<R> k(Executor executor, SuccessContinuation<T, R> continuation) {
        return (f0<R>) f(executor, task -> task.j() ? continuation.a(task.h()) : (h<R>) (h) task);
    }

    /** Calls the listener on the executor once this task is finished. */
    public f0<T> b(Executor executor, c_2<T> listener) {
        future.whenCompleteAsync((result, failure) -> listener.a(this), executor);
        return this;
    }

    private void finish(T result, Throwable failure) {
        if (failure == null) {
            future.complete(result);
        } else {
            future.completeExceptionally(failure);
        }
    }
}
