/*
 * Holds one eagerly created instance, which getInstance returns typed as SharedStore.
 */
package unnamed;

public class ViewModelSingleton extends SharedStore {
    public static ViewModelSingleton instance = new ViewModelSingleton();

    public static SharedStore getInstance() {
        return instance;
    }
}
