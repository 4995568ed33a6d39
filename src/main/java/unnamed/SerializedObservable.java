/*
 * serialized() wraps this in a SerializedSubject, or returns this unchanged if it already is one,
 * so wrapping never nests.
 */
package unnamed;

public abstract class SerializedObservable<T> extends Observable<T> implements Observer<T> {
   public final SerializedObservable<T> serialized() {
      SerializedObservable<T> result;
      if(this instanceof SerializedSubject) {
         result = this;
      } else {
         result = new SerializedSubject<>(this);
      }

      return result;
   }
}
