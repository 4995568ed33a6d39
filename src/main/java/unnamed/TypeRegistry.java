/*
 * Keeps an ordered list of class-to-DataEncoder registrations and finds the encoder for a given
 * class; both operations lock on the registry itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TypeRegistry {
   public final List<Entry<?>> entries = new ArrayList();

   public synchronized <T> void register(Class<T> cls, DataEncoder<T> factory) {
      this.entries.add(new Entry(cls, factory));
   }

   /**
    * Returns the encoder of the first registration whose class is cls or a supertype of it, or
    * null if none matches; order decides, so registering Object before String makes
    * find(String.class) return the Object encoder.
    */
   public synchronized <T> DataEncoder<T> find(Class<T> cls) {
      Iterator<Entry<?>> iterator = this.entries.iterator();

      DataEncoder result;
      do {
         boolean hasNext = iterator.hasNext();
         if(!hasNext) {
            result = null;
            break;
         }

         Entry entry = iterator.next();
         boolean matches = entry.matches(cls);
         if(matches) {
            DataEncoder factory = entry.factory;
            result = factory;
            break;
         }
      } while(true);

      return result;
   }

   public static final class Entry<T> {
      public final Class<T> type;
      public final DataEncoder<T> factory;

      public Entry(Class<T> cls, DataEncoder<T> factory) {
         this.type = cls;
         this.factory = factory;
      }

      public boolean matches(Class<?> cls) {
         return this.type.isAssignableFrom(cls);
      }
   }
}
