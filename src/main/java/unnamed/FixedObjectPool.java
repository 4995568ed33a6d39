/*
 * Abstract ObjectPool subtype that only passes its size to the superclass.
 */
package unnamed;

public abstract class FixedObjectPool<E> extends ObjectPool<E>
{
	public FixedObjectPool(int size)
	{
		super(size);
	}
}
