package lib.commons.utils;

/** Another name of {@link TaskExecutor}. */
public final class HandlerUtils extends TaskExecutor {
    private HandlerUtils() {
    }
}
