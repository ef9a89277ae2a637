package function;

import core.FunctionBase;

/**
 * A function that takes three arguments.
 */
public interface ThreeArgFunction<P1, P2, P3, R> extends FunctionBase<R> {
}
