/*
 * Declares two decode options by string key: the decode format, defaulting to
 * DecodeFormat.DEFAULT, and a flag that disables animation, defaulting to false.
 */
package unnamed;

import com.bumptech.glide.load.DecodeFormat;

public final class GifOptions {

  public static final Option<DecodeFormat> DECODE_FORMAT =
      Option.create("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
          DecodeFormat.DEFAULT);
  public static final Option<Boolean> DISABLE_ANIMATION =
      Option.create("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
