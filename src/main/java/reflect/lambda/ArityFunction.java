/*
 * A function type that reports its argument count, which FunctionTypeCheck reads before any marker
 * interface.
 */
package reflect.lambda;

import functionbase.Function;

public interface ArityFunction<R> extends Function<R> {
   int getArity();
}
