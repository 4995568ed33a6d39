/*
 * Abstract generic subclass of ProducerNodeHolder that declares no members of its own.
 */
package unnamed;

public abstract class ListBase<E> extends ProducerNodeHolder<E> {

}
