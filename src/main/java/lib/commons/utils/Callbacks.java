package lib.commons.utils;

/**
 * Result callbacks shared by the camera, ads and task code. AppContext extends this class, so
 * AppContext.Callback names the same interface.
 */
public class Callbacks {

    public interface Callback<T> {
        void onResult(T result);
    }

    public interface ResultCallback<T> extends Callback<T> {
    }
}
