/*
 * Builds Typefaces with the platform Font, FontFamily and CustomFallbackBuilder classes. The
 * best-match and stream methods throw. createFromResources and createFromFontInfo load each listed
 * font, skip any that fail with an IOException, and gather the rest into one FontFamily. They
 * return null when no font loaded. In the requested style, bit 1 picks weight 700 over 400 and bit
 * 2 picks the italic slant.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public class FontProviderTypefaceBuilder extends TypefaceCache {

    @Override
    public FontFileResult findBestFontInfo(FontFileResult[] fonts, int style) {
        // Picking one font file is not supported on this path; createFromFontInfo puts every font
        // into a family instead.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromStream(Context context, InputStream inputStream) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromResourceFile(Context context, Resources resources, int id, String path, int style) {
        try {
            // The resource is read directly, and the resulting typeface takes its style from the
            // loaded font itself.
            Font font = (new Font.Builder(resources, id)).build();
            FontFamily family = (new FontFamily.Builder(font)).build();
            Typeface.CustomFallbackBuilder fallbackBuilder = new Typeface.CustomFallbackBuilder(family);
            Typeface.CustomFallbackBuilder styledBuilder = fallbackBuilder.setStyle(font.getStyle());
            return styledBuilder.build();
        } catch (IOException e) {
            // A resource that cannot be read gives null instead of an exception.
            return null;
        }
    }

    @Override
    public Typeface createFromResources(Context context, g6.b familyEntry, Resources resources, int style) {
        FontFileInfo[] fontFiles = familyEntry.a();
        FontFamily.Builder builder = null;
        int count = fontFiles.length;
        for (int i = 0; i < count; i++) {
            FontFileInfo fontFile = fontFiles[i];
            try {
                // Weight, slant, collection index and variation settings come from the entry.
                // Slant 1 is italic and 0 is upright, matching the FontStyle slant values.
                Font font = new Font.Builder(resources, fontFile.getResourceId()).setWeight(fontFile.getWeight()).setSlant(fontFile.isItalic() ? 1 : 0).setTtcIndex(fontFile.getTtcIndex()).setFontVariationSettings(fontFile.getVariationSettings()).build();
                // The first font that loads starts the family builder and later ones are added to
                // it, so a failed first font still leaves room for a family.
                if (builder == null) {
                    builder = new FontFamily.Builder(font);
                } else {
                    builder.addFont(font);
                }
            } catch (IOException e) {
                // fonts that fail to load are skipped
            }
        }
        if (builder == null) {
            return null;
        }
        // Example: style 3, bold and italic, gives FontStyle(700, 1), while style 0 gives
        // FontStyle(400, 0).
        return new Typeface.CustomFallbackBuilder(builder.build()).setStyle(new FontStyle((style & 1) != 0 ? 700 : 400, (style & 2) != 0 ? 1 : 0)).build();
    }

    @Override
    public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, FontFileResult[] fonts, int style) {
        ContentResolver contentResolver = context.getContentResolver();
        FontFamily.Builder builder = null;
        int count = fonts.length;
        for (int i = 0; i < count; i++) {
            FontFileResult fontFile = fonts[i];
            try {
                // The cancellation signal lets opening be aborted. A null descriptor means there
                // is nothing to read, so that font is skipped.
                ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(fontFile.getUri(), "r", cancellationSignal);
                if (null == descriptor) {
                    if (descriptor != null) {
                        descriptor.close();
                    }
                } else {
                    try {
                        Font.Builder fontBuilder = new Font.Builder(descriptor);
                        fontBuilder.setWeight(fontFile.getWeight());
                        fontBuilder.setSlant(fontFile.isItalic() ? 1 : 0);
                        fontBuilder.setTtcIndex(fontFile.getTtcIndex());
                        Font font = fontBuilder.build();
                        if (builder == null) {
                            builder = new FontFamily.Builder(font);
                        } else {
                            builder.addFont(font);
                        }
                    } catch (Throwable e) {
                        try {
                            descriptor.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                        }
                        throw e;
                    }
                    descriptor.close();
                }
            } catch (IOException e) {
                // fonts that fail to load are skipped
            }
        }
        if (builder == null) {
            return null;
        }
        // Uses the same style mapping as createFromResources: style 1 gives weight 700 with an
        // upright slant.
        return new Typeface.CustomFallbackBuilder(builder.build()).setStyle(new FontStyle((style & 1) != 0 ? 700 : 400, (style & 2) != 0 ? 1 : 0)).build();

    }
}
