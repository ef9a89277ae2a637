/*
 * Defines a single-method callback that receives one value of type T.
 */
package app.popup;

public interface Callback<T> {
    void accept(T value);
}
