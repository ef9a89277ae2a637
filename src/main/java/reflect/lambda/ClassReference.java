/*
 * Wraps a Java class as a declaration container with identity based only on that class. The module
 * name is checked for null but not stored, so it has no effect on equality, hashing or the string
 * form.
 */
package reflect.lambda;

import app.upgrade.dialog.UpgradeDialogHelper;

public final class ClassReference implements ClassContainer {
   public final Class<?> jClass;

   /**
    * Equal only to another ClassReference whose class compares equal through objectsEqual; any
    * other type gives false.
    */
   public boolean equals(Object obj) {
      Class<?> ownClass;
      if (obj instanceof ClassReference) {
         ownClass = jClass;
         ClassReference other = (ClassReference)obj;
         if (UpgradeDialogHelper.objectsEqual(ownClass, other.jClass)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Hashes the same class as equals compares, so equal references share a hash.
    */
   public int hashCode() {
      return jClass.hashCode();
   }

   /**
    * The suffix marks that only this basic wrapper is in use.
    */
   public String toString() {
      String text = jClass.toString();
      return text + " (Kotlin reflection is not available)";
   }

   public ClassReference(Class<?> jClass, String moduleName) {
      UpgradeDialogHelper.checkParameterNotNull(jClass, "jClass");
      UpgradeDialogHelper.checkParameterNotNull(moduleName, "moduleName");
      this.jClass = jClass;
   }

   public Class<?> getJClass() {
      return this.jClass;
   }
}
