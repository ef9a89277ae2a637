package function;

import kotlin.jvm.functions.Function2;

/**
 * A function that takes two arguments.
 */
public interface TwoArgFunction<P1, P2, R> extends Function2<P1, P2, R> {
    R invoke(P1 p1, P2 p2);
}
