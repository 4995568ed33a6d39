/*
 * Loads http and https Uris by turning each one into a UrlModel built from its full string and
 * handing the request to a UrlModel-to-InputStream loader. The nested factory fetches that loader
 * from the registry once, when it builds this loader. handles() filters by scheme before any load
 * data is built.
 */
package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HttpUriLoader implements ModelLoader<Uri, InputStream> {
  /**
   * Lowercase names only, so a Uri whose getScheme() returns null or "HTTP" is not handled.
   */
  public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
      new HashSet<>(Arrays.asList("http", "https")));
  public final ModelLoader<UrlModel, InputStream> urlLoader;

  public HttpUriLoader(ModelLoader<UrlModel, InputStream> urlLoader) {
    this.urlLoader = urlLoader;
  }

  @Override
  public LoadData<InputStream> buildLoadData(
      Uri model,
      int width,
      int height,
      Options options) {
    // The whole Uri string, including any query and fragment, becomes the URL, and size and
    // options pass through unchanged.
    return urlLoader.buildLoadData(new UrlModel(model.toString()), width, height, options);
  }

  @Override
  public boolean handles(Uri model) {
    return SUPPORTED_SCHEMES.contains(model.getScheme());
  }

  public static class HttpUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
    @Override
    public ModelLoader<Uri, InputStream> build(LoaderRegistry registry) {
      // The delegate is looked up once per build, not once per request.
      return new HttpUriLoader(registry.getModelLoader(UrlModel.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
