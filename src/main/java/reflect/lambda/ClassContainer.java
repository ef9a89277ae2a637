/*
 * A declaration container that can return the Java class behind it.
 */
package reflect.lambda;

import reflection.DeclarationContainer;

public interface ClassContainer extends DeclarationContainer {
   Class<?> getJClass();
}
