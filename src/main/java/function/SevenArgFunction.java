/*
 * Type for a seven-argument function returning R; it adds nothing to FunctionBase.
 */
package function;

import core.FunctionBase;

public interface SevenArgFunction<P1, P2, P3, P4, P5, P6, P7, R> extends FunctionBase<R> {
}
