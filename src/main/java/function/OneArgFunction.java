package function;

import core.FunctionBase;

/**
 * A function that takes one argument.
 */
public interface OneArgFunction<P1, R> extends FunctionBase<R> {
    R invoke(P1 p1);
}
