package lib.commons.utils;

/** Another name of {@link TaskExecutor}. */
public final class ThreadUtils extends TaskExecutor {
    private ThreadUtils() {
    }
}
