/*
 * Type for a four-argument function returning R; it adds nothing to FunctionBase.
 */
package function;

import core.FunctionBase;

public interface FourArgFunction<P1, P2, P3, P4, R> extends FunctionBase<R> {
}
