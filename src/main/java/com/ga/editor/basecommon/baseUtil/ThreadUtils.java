/*
 * Supplies one shared single-thread executor, cached in poolCache under outer key 1 and inner key
 * 5. The executor pairs a custom queue with a thread factory: execute counts every task it
 * submits, and afterExecute lowers the count when a task finishes.
 */
package com.ga.editor.basecommon.baseUtil;

import android.os.Handler;
import android.os.Looper;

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

import text.StringBuilderUtils;

public abstract  class ThreadUtils {

    /**
     * Guarded by synchronizing on itself, and the inner maps are ConcurrentHashMaps.
     */
    public static final HashMap<Integer, Map<Integer, ExecutorService>> poolCache;

    static {
        new Handler(Looper.getMainLooper());
        poolCache = new HashMap<>();
        new ConcurrentHashMap<>();
        Runtime.getRuntime().availableProcessors();
        new Timer();
    }

    public static ExecutorService getExecutorService() {
        ExecutorService service;
        HashMap<Integer, Map<Integer, ExecutorService>> hashMap = poolCache;
        // The lock makes concurrent first callers share one pool instead of each making their own.
        synchronized (hashMap) {
            Map<Integer, ExecutorService> map = hashMap.get(1);
            if (map == null) {
                ConcurrentHashMap<Integer, ExecutorService> concurrentHashMap = new ConcurrentHashMap<>();
                // The first call creates the pool, and later calls return the same instance until
                // the map entry is removed.
                service = ThreadPoolExecutor4Util.createSinglePool();
                concurrentHashMap.put(5, service);
                hashMap.put(1, concurrentHashMap);
            } else {
                ExecutorService executorService = map.get(5);
                if (executorService == null) {
                    executorService = ThreadPoolExecutor4Util.createSinglePool();
                    map.put(5, executorService);
                }
                service = executorService;
            }
        }
        return service;
    }


    /**
     * Unbounded queue that can refuse a task so the pool starts a new thread instead of queueing
     * it.
     */
    public static final class LinkedBlockingQueue4Util extends LinkedBlockingQueue<Runnable> {

        public final int capacity;
        public volatile ThreadPoolExecutor4Util executor;

        public LinkedBlockingQueue4Util() {
            super();
            this.capacity = Integer.MAX_VALUE;
        }


        @Override
        public boolean offer(Runnable runnable) {
            // The refusal applies only once the queue is at capacity and the executor link has
            // been set by the executor constructor.
            if (capacity <= size() && executor != null) {
                if (executor.getPoolSize() < executor.getMaximumPoolSize()) {
                    // Returning false makes ThreadPoolExecutor try adding a worker thread, up to
                    // the maximum pool size.
                    return false;
                }
            }
            return super.offer(runnable);
        }
    }
    /**
     * The inherited AtomicLong value is this factory's thread counter, starting at 0.
     */
    public static final class UtilsThreadFactory extends AtomicLong implements ThreadFactory {
        /**
         * Shared by all factories, so each new factory gets the next pool number.
         */
        public static final AtomicInteger poolNumber = new AtomicInteger(1);
        public final String namePrefix;
        public final int priority;

        public UtilsThreadFactory(String prefix) {
            // With prefix "fixed(1)" and pool number 3, threads are named
            // "fixed(1)-pool-3-thread-0", "-1", and so on.
            this.namePrefix = StringBuilderUtils.newBuilder(prefix, "-pool-").append(poolNumber.getAndIncrement()).append("-thread-").toString();
            this.priority = 5;
        }


        @Override
        public Thread newThread(final Runnable r) {
            Thread t = new Thread(r, namePrefix + getAndIncrement()) {
                @Override
                public void run() {
                    // Any Throwable from the task is caught here, so it does not end the worker
                    // thread.
                    try {
                        super.run();
                    } catch (Throwable t) {
                    }
                }
            };
            // Non-daemon threads keep the JVM alive while the pool is running, and priority 5 is
            // the normal thread priority.
            t.setDaemon(false);
            t.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

                @Override
                public void uncaughtException(final Thread thread, final Throwable ex) {

                    System.out.println(ex);
                }
            });
            t.setPriority(priority);
            return t;
        }

    }
    public static final class ThreadPoolExecutor4Util extends ThreadPoolExecutor {

        public final LinkedBlockingQueue4Util queue;
        /**
         * Counts tasks accepted by execute that have not yet finished.
         */
        public final AtomicInteger activeCount = new AtomicInteger();

        public static ExecutorService createSinglePool() {
            final LinkedBlockingQueue4Util queue = new LinkedBlockingQueue4Util();
            final ThreadPoolExecutor4Util poolExecutor
                    = new ThreadPoolExecutor4Util(1, 1, 0L, TimeUnit.MILLISECONDS, queue, new UtilsThreadFactory("fixed(1)"));
            return poolExecutor;
        }

        public ThreadPoolExecutor4Util(int corePoolSize,//线程池的核心线程数
                                int maximumPoolSize,//线程池的最大能容纳的线程数
                                long keepAliveTime, //空闲线程的存活时间
                                TimeUnit unit,//时间单位
                                LinkedBlockingQueue4Util workQueue,//阻塞队列
                                ThreadFactory threadFactory) {//创建新线程时使用的工厂

            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue,
                    threadFactory);

            // Gives the queue its executor link, which its offer check needs to read the pool
            // size.
            workQueue.executor = this;
            this.queue = workQueue;
        }

        @Override
        public void execute(final Runnable command) {
            // Tasks submitted after shutdown are dropped without error and are not counted.
            if (isShutdown()) {
                return;
            }
            activeCount.incrementAndGet();

            /**
             *  execute提交操作
             *  core满了 提交队列
             *  队列满了 maxThread max满了 拒绝
             */

            try {
                super.execute(command);
            } catch (RejectedExecutionException e) {
                // When the executor rejects a task, it is pushed straight onto the queue, and the
                // count stays raised until it runs.
                queue.offer(command);//排队
            } catch (Throwable t) {
                // On any other failure the task was never accepted, so the earlier increment is
                // undone.
                activeCount.decrementAndGet();
            }
        }


        @Override
        public void afterExecute(Runnable r, Throwable t) {
            // Balances the increment made in execute for each task that ran, whether it threw or
            // not.
            activeCount.decrementAndGet();
            super.afterExecute(r, t);
        }
    }

}
