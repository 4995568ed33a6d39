/*
 * Supplies a Transition that never animates: transition returns false, and the nested factory
 * hands out the one shared instance for every data source and first-resource flag.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public class NoOpRequestListener<R>
    implements Transition<R> {
  public static final NoOpRequestListener<?> noOpListener;
  public static final TransitionFactory<?> noOpFactory;

  static
  {
    noOpFactory = new NoOpFactory<>();
    noOpListener = new NoOpRequestListener<>();
  }

  @Override
  public boolean transition(Object current, Transition.Adapter adapter)
  {
    return false;
  }

  public static <R> TransitionFactory<R> getNoOpFactory()
  {
    TransitionFactory<?> transitionFactory = noOpFactory;
    // The raw casts let one shared instance serve every R; neither class has any field of type R.
    return (TransitionFactory)transitionFactory;
  }

  public static class NoOpFactory<R>
      implements TransitionFactory<R>
  {
    @Override
    public Transition<R> build(DataSource dataSource, boolean isFirstResource)
    {
      return (Transition<R>)NoOpRequestListener.noOpListener;
    }
  }
}
