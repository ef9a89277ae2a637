package function;

import core.FunctionBase;

/**
 * A function that takes two arguments.
 */
public interface TwoArgFunction<P1, P2, R> extends FunctionBase<R> {
    R invoke(P1 p1, P2 p2);
}
