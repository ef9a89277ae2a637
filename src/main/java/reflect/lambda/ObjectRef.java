/*
 * Mutable holder whose element can be read and replaced through a shared reference; toString gives
 * the element's text or "null".
 */
package reflect.lambda;

import java.io.Serializable;

public final class ObjectRef<T> implements Serializable {
   public T element;

   public String toString() {
      Object value = this.element;
      return String.valueOf(value);
   }
}
