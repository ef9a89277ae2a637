/*
 * Checks that an object is a function value taking the expected number of arguments and returns it
 * unchanged, or throws ClassCastException. The argument count comes first from
 * ArityFunction.getArity and otherwise from whichever of the 0 to 22 argument marker interfaces
 * the object implements. A null object skips every check and is returned as null. Any non-Function
 * object fails the check and throws. A Function with no known count keeps the value -1, so it
 * passes only when the expected count is also -1.
 */
package reflect.lambda;

import function.ZeroArgFunction;
import function.OneArgFunction;
import function.TwoArgFunction;
import function.ThreeArgFunction;
import function.FourArgFunction;
import function.FiveArgFunction;
import function.SixArgFunction;
import function.SevenArgFunction;
import function.EightArgFunction;
import function.NineArgFunction;
import function.TenArgFunction;
import function.ElevenArgFunction;
import function.TwelveArgFunction;
import function.ThirteenArgFunction;
import function.FourteenArgFunction;
import function.FifteenArgFunction;
import function.SixteenArgFunction;
import function.SeventeenArgFunction;
import function.EighteenArgFunction;
import function.NineteenArgFunction;
import function.TwentyArgFunction;
import function.TwentyOneArgFunction;
import function.TwentyTwoArgFunction;

import functionbase.Function;

import app.upgrade.dialog.UpgradeDialogHelper;

public class FunctionTypeCheck {
    /**
     * Example: a TwoArgFunction passes with expectedArity 2 and throws with 3.
     */
    public static Object castToFunctionType(Object obj, int expectedArity) {
        // The labeled block lets a match break straight to the return, skipping the exception
        // code.
        check: {
            if (obj != null) {
                // -1 marks "no arity found" and is also the value non-Function objects keep.
                int arity = -1;
                int found;
                if (obj instanceof Function) {
                    // ArityFunction is checked first, so a Lambda's stored arity wins over any
                    // marker interface it also implements.
                    if (obj instanceof ArityFunction) {
                        found = ((ArityFunction)obj).getArity();
                    } else if (obj instanceof ZeroArgFunction) {
                        found = 0;
                    } else if (obj instanceof OneArgFunction) {
                        found = 1;
                    } else if (obj instanceof TwoArgFunction) {
                        found = 2;
                    } else if (obj instanceof ThreeArgFunction) {
                        found = 3;
                    } else if (obj instanceof FourArgFunction) {
                        found = 4;
                    } else if (obj instanceof FiveArgFunction) {
                        found = 5;
                    } else if (obj instanceof SixArgFunction) {
                        found = 6;
                    } else if (obj instanceof SevenArgFunction) {
                        found = 7;
                    } else if (obj instanceof EightArgFunction) {
                        found = 8;
                    } else if (obj instanceof NineArgFunction) {
                        found = 9;
                    } else if (obj instanceof TenArgFunction) {
                        found = 10;
                    } else if (obj instanceof ElevenArgFunction) {
                        found = 11;
                    } else if (obj instanceof TwelveArgFunction) {
                        found = 12;
                    } else if (obj instanceof ThirteenArgFunction) {
                        found = 13;
                    } else if (obj instanceof FourteenArgFunction) {
                        found = 14;
                    } else if (obj instanceof FifteenArgFunction) {
                        found = 15;
                    } else if (obj instanceof SixteenArgFunction) {
                        found = 16;
                    } else if (obj instanceof SeventeenArgFunction) {
                        found = 17;
                    } else if (obj instanceof EighteenArgFunction) {
                        found = 18;
                    } else if (obj instanceof NineteenArgFunction) {
                        found = 19;
                    } else if (obj instanceof TwentyArgFunction) {
                        found = 20;
                    } else if (obj instanceof TwentyOneArgFunction) {
                        found = 21;
                    } else if (obj instanceof TwentyTwoArgFunction) {
                        found = 22;
                    } else {
                        found = arity;
                    }

                    arity = found;
                }

                boolean matches = false;
                boolean sameArity;
                // Both tests are needed: a non-Function object keeps -1, and without the
                // instanceof check it would pass when expectedArity is -1.
                if (obj instanceof Function && arity == expectedArity) {
                    sameArity = true;
                } else {
                    sameArity = false;
                }

                if (sameArity) {
                    matches = true;
                }

                if (matches) {
                    break check;
                }

                // The message combines the object's class name and the expected arity.
                String functionName = androidx.appcompat.widget.v.e("kotlin.jvm.functions.Function", expectedArity);
                String message = androidx.fragment.app.m_2.e(obj.getClass().getName(), " cannot be cast to ", functionName);
                ClassCastException exception = new ClassCastException(message);
                Class checkClass = FunctionTypeCheck.class;
                UpgradeDialogHelper.trimStackTrace((Throwable)exception, checkClass.getName());
                throw exception;
            }
        }

        // Reached on a match or when obj is null.
        return obj;
    }

}
