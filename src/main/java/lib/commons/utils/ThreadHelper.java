package lib.commons.utils;

/** Another name of {@link TaskExecutor}. */
public final class ThreadHelper extends TaskExecutor {
    private ThreadHelper() {
    }
}
