package unnamed;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Loads an {@link InputStream} for a {@link UrlModel} through an OkHttp {@link Call.Factory}.
 */
public class OkHttpUrlLoader implements ModelLoader<UrlModel, InputStream> {

  public final Call.Factory callFactory;

  @SuppressWarnings("WeakerAccess")
  public OkHttpUrlLoader(Call.Factory client) {
    this.callFactory = client;
  }

  @Override
  public boolean handles(UrlModel url) {
    // Accepts every UrlModel, so this loader is never skipped for a model of that type.
    return true;
  }

  @Override
  public LoadData<InputStream> buildLoadData(UrlModel model, int width,
                                             int height, Options options) {
    // width, height and options are not used. Every load gets a new fetcher that shares this call
    // factory.
    return new LoadData<>(model, new OkHttpFetcher(callFactory, model));
  }

  @SuppressWarnings("WeakerAccess")
  public static class OkHttpUrlLoaderFactory implements ModelLoaderFactory<UrlModel, InputStream> {

    public static volatile Call.Factory client;

    public final Call.Factory callFactory;

    public static Call.Factory getClient() {
      // Double-checked locking: volatile ensures other threads see a fully built client. Only one
      // OkHttpClient is ever created here, and it is shared by every factory built without
      // arguments.
      if (client == null) {
        synchronized (OkHttpUrlLoaderFactory.class) {
          if (client == null) {
            client = new OkHttpClient();
          }
        }
      }
      return client;
    }

    public OkHttpUrlLoaderFactory() {
      this(getClient());
    }

    /**
     * Creates a factory whose loaders run requests with the given call factory.
     *
     * @param callFactory the okhttp call client to use for creating new requests.
     */
    public OkHttpUrlLoaderFactory(Call.Factory callFactory) {
      this.callFactory = callFactory;
    }

    @Override
    public ModelLoader<UrlModel, InputStream> build(
            LoaderRegistry registry) {
      return new OkHttpUrlLoader(callFactory);
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }
}
