/*
 * Mutable holder for one value of type T with a plain getter and setter.
 */
package unnamed;

public class ValueHolder2<T> {
   public T value;

   public T getValue() {
      return this.value;
   }

   public void setLabel(String label) {
   }

   public void setValue(T value) {
      this.value = value;
   }
}
