/*
 * Tasks run either on a cached pool of daemon threads or, with a priority, on one single-thread
 * executor per priority that runs its tasks in turn. Each Task moves through an atomic state, so
 * at most one outcome (success, error or cancel) is posted to the main thread, and onFinished
 * follows it. runOnUiThread runs at once on the main thread and otherwise posts to handler;
 * removeCallbacks can only drop those posts.
 */
package lib.commons.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs tasks on background threads and hands their results to the main thread. ThreadUtils,
 * TaskRunner, AsyncTasks, Async, ThreadHelper, UiThreadUtils and HandlerUtils are other names of
 * this class.
 */
public class TaskExecutor {

    private static final String TAG = "TaskExecutor";

    public static final Handler handler = new Handler(Looper.getMainLooper());

    /** Main-thread handler for the results of tasks and the ends of toasts, apart from {@link #handler}. */
    static final Handler DELIVER = new Handler(Looper.getMainLooper());
    /**
     * Threads are created as needed and reused when idle, named task-thread-1, task-thread-2 and
     * so on.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool(new Factory("task", Thread.NORM_PRIORITY));
    /**
     * Holds one executor per clamped priority, created on first use and kept. Access is guarded by
     * locking the map itself.
     */
    private static final Map<Integer, ExecutorService> SERIAL_POOLS = new HashMap<>();

    protected TaskExecutor() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable has finished before this returns; from other threads it
        // is queued and runs later.
        if (isMainThread()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /** Drops the runnable if it waits in the queue of {@link #runOnUiThread}. */
    public static void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    /** Runs the task on a shared pool of background threads. */
    public static <T> void execute(Task<T> task) {
        POOL.execute(task);
    }

    /**
     * Runs the task on the single thread kept for this priority (1 to 10), after the tasks given
     * to it before.
     */
    public static <T> void execute(Task<T> task, int priority) {
        // Clamps to 1 to 10: priority 0 uses the priority-1 thread, and 15 uses the priority-10
        // thread.
        int p = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority));
        ExecutorService pool;
        // The lock stops two callers from creating two executors for the same priority.
        synchronized (SERIAL_POOLS) {
            pool = SERIAL_POOLS.get(p);
            if (pool == null) {
                pool = Executors.newSingleThreadExecutor(new Factory("serial-" + p, p));
                SERIAL_POOLS.put(p, pool);
            }
        }
        pool.execute(task);
    }

    static final class Factory implements ThreadFactory {
        private final AtomicInteger count = new AtomicInteger();
        private final String prefix;
        private final int priority;

        Factory(String prefix, int priority) {
            this.prefix = prefix;
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, prefix + "-thread-" + count.incrementAndGet());
            // Each thread is a daemon, named prefix-thread-N with N counting from 1 per factory,
            // and runs at the factory's priority.
            t.setDaemon(true);
            t.setPriority(priority);
            return t;
        }
    }

    /**
     * Work done by doInBackground on a background thread; onSuccess, onError or onCancel follows
     * on the main thread, then onFinished.
     */
    public abstract static class Task<T> implements Runnable {
        public static final int NEW = 0;
        public static final int RUNNING = 1;
        public static final int FAILED = 2;
        public static final int COMPLETED = 3;
        public static final int CANCELLED = 4;
        public static final int INTERRUPTED = 5;

        /**
         * The order of the values matters: cancel, isDone and isCancelled compare them
         * numerically, and every state above RUNNING is final.
         */
        public final AtomicInteger state = new AtomicInteger(NEW);
        /**
         * Set only while doInBackground runs, so that cancel can interrupt that thread.
         */
        private volatile Thread runner;

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public void onCancel() {
        }

        public void onError(Throwable t) {
        }

        public void onFinished() {
        }

        @Override
        public void run() {
            // A task runs at most once. One that has already started, finished or been cancelled
            // before starting does nothing here; for a cancelled task, cancel has already posted
            // onCancel.
            if (!state.compareAndSet(NEW, RUNNING)) {
                return;
            }
            runner = Thread.currentThread();
            try {
                final T result = doInBackground();
                // If cancel won while doInBackground ran, the state is CANCELLED and the result is
                // dropped, because cancel has already posted onCancel.
                if (state.compareAndSet(RUNNING, COMPLETED)) {
                    DELIVER.post(new Runnable() {
                        @Override
                        public void run() {
                            onSuccess(result);
                            onFinished();
                        }
                    });
                }
            } catch (final Throwable t) {
                // An interrupt after cancel moves CANCELLED to INTERRUPTED. Either way the next
                // compareAndSet fails and no onError is posted. An interrupt without a cancel
                // still ends as FAILED.
                if (t instanceof InterruptedException) {
                    state.compareAndSet(CANCELLED, INTERRUPTED);
                }
                if (state.compareAndSet(RUNNING, FAILED)) {
                    DELIVER.post(new Runnable() {
                        @Override
                        public void run() {
                            onError(t);
                            onFinished();
                        }
                    });
                }
            } finally {
                // Cleared so that a cancel arriving after the work ended finds no thread to
                // interrupt, since the pool thread may by then run another task.
                runner = null;
            }
        }

        public void cancel(boolean mayInterruptIfRunning) {
            int s;
            // Only NEW or RUNNING can be cancelled. The loop retries when the state changes
            // between the read and the compareAndSet; for example, RUNNING becoming COMPLETED
            // makes it return.
            do {
                s = state.get();
                if (s > RUNNING) {
                    return;
                }
            } while (!state.compareAndSet(s, CANCELLED));
            // A task cancelled before it started has no runner, so nothing is interrupted, and its
            // later run returns at once.
            Thread t = runner;
            if (mayInterruptIfRunning && t != null) {
                t.interrupt();
            }
            // Only the one cancel call that won the compareAndSet gets here, so onCancel is posted
            // once.
            DELIVER.post(new Runnable() {
                @Override
                public void run() {
                    onCancel();
                    onFinished();
                }
            });
        }

        /**
         * Both CANCELLED (4) and INTERRUPTED (5) count as cancelled.
         */
        public boolean isCancelled() {
            return state.get() >= CANCELLED;
        }

        /**
         * Any state after RUNNING counts as done, including CANCELLED while doInBackground may
         * still be running.
         */
        public boolean isDone() {
            return state.get() > RUNNING;
        }
    }

    /** A task that logs cancellation and failure. */
    public abstract static class SimpleTask<T> extends Task<T> {
        /**
         * The log entry names the task by its toString.
         */
        @Override
        public void onCancel() {
            Log.w(TAG, "task cancelled: " + this);
        }

        @Override
        public void onError(Throwable t) {
            Log.e(TAG, "task failed: " + this, t);
        }
    }
}
