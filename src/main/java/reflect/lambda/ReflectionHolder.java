/*
 * Chooses the reflection factory once, when the class loads, and shares it with the reference
 * classes. It tries to create the full runtime implementation by class name and falls back to the
 * basic ReflectionFactory when that class is missing, cannot be created or has the wrong type. The
 * factory field is therefore never null.
 */
package reflect.lambda;

import reflection.ReflectedClass;

public class ReflectionHolder {
   public static final ReflectionFactory factory;
   public static final ReflectedClass[] emptyArray;

   static {
      ReflectionFactory created;
      try {
         // Reflective creation keeps the full implementation optional at run time; only its name
         // is needed here.
         Object instance = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
         created = (ReflectionFactory)instance;
      } catch (IllegalAccessException e) {
         created = null;
      } catch (InstantiationException e) {
         created = null;
      } catch (ClassCastException e) {
         created = null;
      } catch (ClassNotFoundException e) {
         created = null;
      }

      if (created == null) {
         created = new ReflectionFactory();
      }

      factory = created;
      // A shared zero-length array, so callers need not allocate a new empty array each time.
      emptyArray = new ReflectedClass[0];
   }
}
