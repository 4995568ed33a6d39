/*
 * Pairs a value with its encoder and load options so that the disk cache can write it to a file
 * later. writeTo hands all three to the encoder and returns the encoder's result.
 */
package unnamed;

import java.io.File;

public class DataCacheWriter<DataType> implements DiskCacheStore.FileWriter2 {
    public final DataEncoder<DataType> encoder;
    public final DataType data;
    public final LoadOptions options;

    public DataCacheWriter(DataEncoder<DataType> encoder, DataType data, LoadOptions options) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }

    @Override
    public boolean writeTo(File file) {
        return encoder.encode(data, file, options);
    }
}
