// Stand-in for the data transport's shared executors (not served): the common background pool.
package workers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WorkerPools {
    public static final ExecutorService COMMON = Executors.newCachedThreadPool();

    private WorkerPools() {
    }
}
