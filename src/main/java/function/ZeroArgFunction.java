package function;

import kotlin.jvm.functions.Function0;

/**
 * A function that takes no arguments.
 */
public interface ZeroArgFunction<R> extends Function0<R> {
    R invoke();
}
