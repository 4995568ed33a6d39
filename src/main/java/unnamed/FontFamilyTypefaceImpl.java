/*
 * Builds Typeface objects by reflection on the platform class android.graphics.FontFamily. A
 * static initializer looks up the class, its no-argument constructor, its addFontWeightStyle
 * method and Typeface.createFromFamiliesWithDefault once; if any lookup fails, all four handles
 * are left null. Both creation paths make an empty family with newFamily, add one font buffer per
 * entry with addFontWeightStyle, then pass the family in a one-element array to createTypeface.
 * Any missing buffer or rejected font ends the call with null rather than a partial typeface.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CancellationSignal;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.List;

public class FontFamilyTypefaceImpl extends TypefaceCache {

    public static final Class<?> fontFamilyClass;

    public static final Constructor<?> fontFamilyConstructor;

    public static final Method addFontWeightStyleMethod;

    public static final Method createFromFamiliesMethod;

    static {
        Class<?> tempFontFamily = null;
        Constructor<?> tempFontFamilyConstructor = null;
        Method tempAddFontWeightStyle = null;
        Method tempCreateFromFamilies = null;
        try {
            // Lookups run in dependency order: the constructor and method need the class, and the
            // createFromFamiliesWithDefault signature needs the array type of that class, taken
            // here from a one-element array instance.
            tempFontFamily = Class.forName("android.graphics.FontFamily");
            tempFontFamilyConstructor = tempFontFamily.getConstructor();
            tempAddFontWeightStyle = tempFontFamily.getMethod("addFontWeightStyle",
                    ByteBuffer.class, int.class, List.class, int.class, boolean.class);
            tempCreateFromFamilies = Typeface.class.getMethod("createFromFamiliesWithDefault",
                    Array.newInstance(tempFontFamily, 1).getClass());
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            e.getClass().getName();
            // All four are reset together, so a failure after some lookups succeeded still leaves
            // every handle null and isSupported false.
            tempFontFamily = null;
            tempFontFamilyConstructor = null;
            tempAddFontWeightStyle = null;
            tempCreateFromFamilies = null;
        }
        fontFamilyConstructor = tempFontFamilyConstructor;
        fontFamilyClass = tempFontFamily;
        addFontWeightStyleMethod = tempAddFontWeightStyle;
        createFromFamiliesMethod = tempCreateFromFamilies;
    }

    /**
     * Adds a font buffer to the given family
     */
    public static boolean addFontWeightStyle(Object family, final ByteBuffer buffer, final int ttcIndex,
            final int weight, final boolean italic) {
        try {
            // The null fills the List parameter of the reflected signature, and the boxed
            // arguments follow its order: buffer, ttc index, list, weight, italic. Either
            // reflection failure is reported as false, the same as the platform method returning
            // false.
            return (Boolean) addFontWeightStyleMethod.invoke(family, buffer, Integer.valueOf(ttcIndex),
                    null, Integer.valueOf(weight), Boolean.valueOf(italic));
        } catch (IllegalAccessException ex) {
            return false;
        } catch (InvocationTargetException ex) {
            return false;
        }
    }

    /**
     * Creates a typeface from a single family
     */
    public static Typeface createTypeface(final Object family) {
        try {
            // The reflected method takes an array of FontFamily, so the untyped family goes into a
            // fresh one-element array of that class; invoke gets null as its receiver because the
            // method is static.
            final Object familyArray = Array.newInstance(fontFamilyClass, 1);
            Array.set(familyArray, 0, family);
            return (Typeface) createFromFamiliesMethod.invoke(null, familyArray);
        } catch (IllegalAccessException ex) {
            return null;
        } catch (InvocationTargetException ex) {
            return null;
        }
    }

    public static boolean isSupported() {
        // Checking one handle is enough because the static initializer sets all four or none.
        return addFontWeightStyleMethod != null;
    }

    public static Object newFamily() {
        try {
            return fontFamilyConstructor.newInstance();
        } catch (IllegalAccessException e) {
            return null;
        } catch (InstantiationException e) {
            return null;
        } catch (InvocationTargetException e) {
            return null;
        }
    }

    @Override
    public Typeface createFromResources(final Context context, final FontResourceParser.FontRequest request,
            final Resources resources, int style) {
        // The style argument is not applied on this path; the typeface comes straight from the
        // family built from the request's entries.
        final Object family = newFamily();
        if (family == null){
            return null;
        }
        for (FontResourceParser.FontFileInfo font : request.getEntries()) {
            ByteBuffer buffer = FontBufferUtil.bufferFromResource(context, resources, font.getResourceId());
            if (buffer == null){
                return null;
            }
            if (!addFontWeightStyle(family, buffer, font.getTtcIndex(), font.getWeight(), font.isItalic())) {
                return null;
            }
        }
        return createTypeface(family);
    }

    @Override
    public Typeface createFromFontInfo(final Context context, CancellationSignal cancellationSignal,
            FontProvider.FontResult fontInfos[], int style) {
        final Object family = newFamily();
        if (family == null){
            return null;
        }
        // Caches each fetched buffer by Uri, so results that share a Uri read the file only once.
        SimpleArrayMap<Uri, ByteBuffer> out = new SimpleArrayMap<>();
        for (FontProvider.FontResult font : fontInfos) {
            Uri uri = font.getUri();
            ByteBuffer buffer = out.get(uri);
            if (buffer == null) {
                buffer = FontBufferUtil.bufferFromUri(context, cancellationSignal, uri);
                out.put(uri, buffer);
            }
            if (buffer == null){
                return null;
            }
            if (!addFontWeightStyle(family, buffer, font.getTtcIndex(), font.getWeight(), font.isItalic())) {
                return null;
            }
        }
        final Typeface typeface = createTypeface(family);
        if (typeface == null){
            return null;
        }
        // Unlike createFromResources, this path derives a variant of the family typeface for the
        // requested style.
        return Typeface.create(typeface, style);
    }
}
