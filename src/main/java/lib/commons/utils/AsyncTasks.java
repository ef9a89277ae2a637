package lib.commons.utils;

/** Another name of {@link TaskExecutor}. */
public final class AsyncTasks extends TaskExecutor {
    private AsyncTasks() {
    }
}
