/*
 * Declares a generic interface over T and R that has no methods.
 */
package unnamed;

public interface Mapper<T, R> {

}
