package errors;

/** Thrown when the upgrade library is used before the application set it up. */
public final class UpgradeException extends RuntimeException {
    public UpgradeException(String message) {
        super(message);
    }
}
