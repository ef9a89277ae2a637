package lib.commons.utils;

/** Another name of {@link TaskExecutor}. */
public final class TaskRunner extends TaskExecutor {
    private TaskRunner() {
    }
}
