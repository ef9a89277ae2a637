/*
 * Read-only iterator over an array that walks it once, from index 0, through a public cursor
 * field.
 */
package reflect.lambda;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator<T> implements Iterator<T> {
   /**
    * Index of the next element to return; it equals array.length once the iterator is exhausted.
    */
   public int index;
   public final T[] array;

   public ArrayIterator(T[] array) {
      this.array = array;
   }

   public boolean hasNext() {
      return this.index < this.array.length;
   }

   public T next() {
      Object element;
      try {
         // The post-increment runs before the bounds check fails, so the catch steps the index
         // back to length and later calls keep throwing NoSuchElementException.
         element = this.array[this.index++];
      } catch (ArrayIndexOutOfBoundsException e) {
         --this.index;
         NoSuchElementException exception = new NoSuchElementException(e.getMessage());
         throw exception;
      }

      return (T)element;
   }

   /**
    * Always throws, because the iterator never changes the array.
    */
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
