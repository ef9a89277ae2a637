package listeners;

import lib.commons.utils.Callbacks;

/** Receives a chosen setting value. */
public interface StringCallback extends Callbacks.Callback<String> {
}
