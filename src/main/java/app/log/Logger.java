package app.log;

// Another name of logging.Logger, the app's log.
public final class Logger extends logging.Logger {
    private Logger() {
    }
}
