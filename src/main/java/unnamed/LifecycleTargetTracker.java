/*
 * Keeps a weakly held set of targets and passes each lifecycle start, stop and destroy call on to
 * every tracked target. Targets join through track and leave through untrack or clear, or drop out
 * of the set once nothing else holds them.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleTargetTracker implements LifecycleListener {
   /**
    * Backed by a WeakHashMap, so the set alone does not keep a target alive, and it is not
    * synchronized.
    */
   public final Set<Target<?>> targets = Collections.newSetFromMap(new WeakHashMap());

   public void clear() {
      this.targets.clear();
   }

   public List<Target<?>> getTargets() {
      return Util.getSnapshot(this.targets);
   }

   public void onDestroy() {
      // Loops over the list from Util.getSnapshot rather than over the live set.
      Iterator iterator = Util.getSnapshot(this.targets).iterator();

      while(iterator.hasNext()) {
         ((Target)iterator.next()).onDestroy();
      }

   }

   public void onStart() {
      Iterator iterator = Util.getSnapshot(this.targets).iterator();

      while(iterator.hasNext()) {
         ((Target)iterator.next()).onStart();
      }

   }

   public void onStop() {
      Iterator iterator = Util.getSnapshot(this.targets).iterator();

      while(iterator.hasNext()) {
         ((Target)iterator.next()).onStop();
      }

   }

   public void track(Target<?> target) {
      this.targets.add(target);
   }

   public void untrack(Target<?> target) {
      this.targets.remove(target);
   }
}
