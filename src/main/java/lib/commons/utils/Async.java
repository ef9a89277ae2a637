package lib.commons.utils;

/** Another name of {@link TaskExecutor}. */
public final class Async extends TaskExecutor {
    private Async() {
    }
}
