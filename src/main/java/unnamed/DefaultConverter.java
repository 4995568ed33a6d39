/*
 * Concrete converter that inherits all of its behaviour from BaseConverter unchanged.
 */
package unnamed;

public class DefaultConverter extends BaseConverter {
}
