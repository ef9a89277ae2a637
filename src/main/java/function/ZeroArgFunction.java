package function;

import core.FunctionBase;

/**
 * A function that takes no arguments.
 */
public interface ZeroArgFunction<R> extends FunctionBase<R> {
    R invoke();
}
