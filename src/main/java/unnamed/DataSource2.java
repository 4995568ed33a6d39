/*
 * Combines BaseDataSource<T> and StreamSubscription into one type, adding no members.
 */
package unnamed;

public interface DataSource2<T> extends BaseDataSource<T>, StreamSubscription {

}
