/*
 * A resource encoder that also reports which Glide encode strategy applies for given options.
 */
package unnamed;

import com.bumptech.glide.load.EncodeStrategy;

public interface EncodeStrategySelector<T> extends DataEncoder<LoadedResource<T>>{
    EncodeStrategy getEncodeStrategy(LoadOptions options);
}
