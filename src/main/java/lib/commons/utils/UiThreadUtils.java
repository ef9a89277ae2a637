package lib.commons.utils;

/** Another name of {@link TaskExecutor}. */
public final class UiThreadUtils extends TaskExecutor {
    private UiThreadUtils() {
    }
}
