/*
 * Hands out a lazily created, shared single-thread executor stored under type 1 and normal
 * priority in a nested pool map, and defines the thread factory, queue and executor it is built
 * from. getThreadPool locks the outer map, so concurrent callers get the same pool. The executor
 * counts submitted tasks, drops new tasks once shut down and pushes rejected ones straight onto
 * its queue. The queue can decline offers so the executor adds threads first, and factory threads
 * log throwables from their work.
 */
package com.velbetec.basecommon.baseUtil;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class ThreadUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * The outer key is a pool type and the inner key a thread priority; getThreadPool uses only
     * type 1 with Thread.NORM_PRIORITY. This is a plain HashMap, so getThreadPool synchronizes on
     * the map itself.
     */
    public static final HashMap<Integer, Map<Integer, ExecutorService>> TYPE_PRIORITY_POOLS = new HashMap<>();
    private static final Map<String, Boolean> TASKS = new ConcurrentHashMap<>();
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final Timer TIMER = new Timer();

    public static ExecutorService getThreadPool() {
        // Holding the map's lock makes check-then-create atomic, so two callers cannot each build
        // a pool.
        synchronized (TYPE_PRIORITY_POOLS) {
            Map<Integer, ExecutorService> priorityPools = TYPE_PRIORITY_POOLS.get(1);
            if (priorityPools == null) {
                priorityPools = new ConcurrentHashMap<>();
                ExecutorService pool = ThreadPoolExecutor4Util.createFixedPool();
                priorityPools.put(Thread.NORM_PRIORITY, pool);
                TYPE_PRIORITY_POOLS.put(1, priorityPools);
                return pool;
            } else {
                // An existing inner map with no normal-priority entry gets a fresh pool.
                ExecutorService pool = priorityPools.get(Thread.NORM_PRIORITY);
                if (pool == null) {
                    pool = ThreadPoolExecutor4Util.createFixedPool();
                    priorityPools.put(Thread.NORM_PRIORITY, pool);
                }
                return pool;
            }
        }
    }

    /**
     * The factory extends AtomicLong so that it is itself the counter numbering its threads.
     */
    public static final class UtilsThreadFactory extends AtomicLong implements ThreadFactory {
        public static final AtomicInteger poolNumber = new AtomicInteger(1);
        public final String namePrefix;
        public final int priority;

        public UtilsThreadFactory(String prefix) {
            // For prefix "fixed(1)" from the first factory created, names read
            // "fixed(1)-pool-1-thread-0", then "-thread-1", and so on, because poolNumber starts
            // at 1 and this counter starts at 0.
            namePrefix = prefix + "-pool-" +
                poolNumber.getAndIncrement() +
                "-thread-";
            priority = Thread.NORM_PRIORITY;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, namePrefix + getAndIncrement()) {
                @Override
                public void run() {
                    // Throwables from super.run() are logged and swallowed here, so the uncaught
                    // handler below only sees what escapes outside this block.
                    try {
                        super.run();
                    } catch (Throwable t) {
                        Log.e("ThreadUtils", "Request threw uncaught throwable", t);
                    }
                }
            };
            // Non-daemon threads keep the JVM running while they are alive.
            t.setDaemon(false);
            t.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    System.out.println(e);
                }
            });
            t.setPriority(priority);
            return t;
        }
    }

    public static final class LinkedBlockingQueue4Util extends LinkedBlockingQueue<Runnable> {
        public final int capacity;

        /**
         * Set by the ThreadPoolExecutor4Util constructor; volatile so offer on any thread sees it.
         * While it is null, offer always queues.
         */
        public volatile ThreadPoolExecutor4Util executor;

        public LinkedBlockingQueue4Util() {
            super();
            capacity = Integer.MAX_VALUE;
        }

        @Override
        public boolean offer(Runnable runnable) {
            // The offer is declined only when the queue is full and the pool is below its maximum,
            // which makes ThreadPoolExecutor start a new thread instead. With capacity
            // Integer.MAX_VALUE this practically never happens, so the queue acts as unbounded.
            if (capacity <= size()
                && executor != null && executor.getPoolSize() < executor.getMaximumPoolSize()) {
                return false;//线程池未满就创建线程
            }
            return super.offer(runnable);
        }
    }

    public static final class ThreadPoolExecutor4Util extends ThreadPoolExecutor {

        /**
         * Tasks accepted by execute and not yet finished; afterExecute decrements it, as does an
         * unexpected failure in execute.
         */
        public final AtomicInteger submittedCount = new AtomicInteger();

        public final LinkedBlockingQueue4Util workQueue;

        public ThreadPoolExecutor4Util(int corePoolSize, int maximumPoolSize,
                                       long keepAliveTime, TimeUnit unit,
                                       LinkedBlockingQueue4Util workQueue, ThreadFactory threadFactory) {
            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
            // Links the queue back to this executor so its offer can compare pool size with the
            // maximum.
            workQueue.executor = this;
            this.workQueue = workQueue;
        }

        public static ExecutorService createFixedPool() {
            // One core and one maximum thread with an unbounded queue, so tasks run one at a time
            // in submission order.
            return new ThreadPoolExecutor4Util(1, 1,
                0, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue4Util(), new UtilsThreadFactory("fixed(1)"));
        }

        @Override
        public void afterExecute(Runnable r, Throwable t) {
            submittedCount.decrementAndGet();
            super.afterExecute(r, t);
        }

        @Override
        public void execute(Runnable command) {
            // After shutdown the command is dropped without running and without touching
            // submittedCount.
            if (isShutdown()) {
                return;//线程池关闭不再接受新任务
            } else {
                submittedCount.incrementAndGet();
            }
            try {
                super.execute(command);
            } catch (RejectedExecutionException e) {
                // On rejection the command goes straight onto the queue, bypassing the executor's
                // checks, and submittedCount stays incremented.
                workQueue.offer(command);
            } catch (Throwable t) {
                // Any other failure, such as the NullPointerException for a null command, undoes
                // the increment.
                submittedCount.decrementAndGet();
            }
        }
    }
}
