/*
 * Lazily builds two shared executors on the one static instance: a main-thread executor wrapping a
 * Handler on the main Looper, and a background thread pool. Both getters use double-checked
 * locking on the instance's lock object. The fields are volatile, so a thread that sees a non-null
 * field also sees the fully built executor.
 */
package app.push;

import app.executor.HandlerExecutor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 任务线程池和主线程Executor的提供类
 */
public final class ExecutorProvider {

    /**
     * 创建线程池需要的锁
     */
    public final Object lock;

    /**
     * 主线程Executor
     */
    public volatile HandlerExecutor mainExecutor;

    /**
     * 后台线程池
     */
    public volatile ThreadPoolExecutor backgroundPool;

    public static final ExecutorProvider instance = new ExecutorProvider();

    public ExecutorProvider() {
        lock = new Object();
    }


    public static Executor getMainExecutor() {

        // The fast path skips the lock once the executor exists. The second null check inside the
        // lock stops two racing threads from each creating one.
        if (null == instance.mainExecutor) {
            Object mainExecutor = instance.lock;
            synchronized(mainExecutor) {
                if (null == instance.mainExecutor) {
                    instance.mainExecutor = new HandlerExecutor(new Handler(Looper.getMainLooper()), 4);
                }
            }
        }
        return instance.mainExecutor;
    }

    /**
     * 返回后台线程池,通过类内部变量的方式保持单例
     *
     * @return 返回后台线程池
     */
    public static ExecutorService getBackgroundExecutor() {
        if (null == instance.backgroundPool) {
            synchronized (instance.lock) {
                if (null == instance.backgroundPool) {
                    // One core thread and a maximum of 10. Because the LinkedBlockingQueue is
                    // unbounded, offers never fail, so extra threads are never started and tasks
                    // queue behind the single core thread.
                    ThreadPoolExecutor backgroundExecutor =
                        new ThreadPoolExecutor(1, 10, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
                    //设置核心线程在闲置的时候也可以被回收
                    backgroundExecutor.allowCoreThreadTimeOut(true);
                    // The field is published only after allowCoreThreadTimeOut is set, so other
                    // threads never see a half-configured pool.
                    instance.backgroundPool = backgroundExecutor;
                }
            }
        }
        return instance.backgroundPool;
    }
}
