/*
 * Finds a locale's script code after filling in likely subtags, with the approach chosen by API
 * level. From 24 it uses android.icu ULocale, on 21 to 23 a reflective libcore ICU call that takes
 * a Locale, and below 21 reflective ICU calls that take strings. The static block looks up only
 * the methods the running level needs, so both Method fields stay null from 24 upward.
 */
package unnamed;

import android.icu.util.ULocale;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public final class LocaleScriptCompat {

  @Nullable
  public static Method addLikelySubtagsMethod;

  @Nullable
  public static Method getScriptMethod;

  static {
    int sdkInt = Build.VERSION.SDK_INT;
    if (sdkInt < 21) {
      try {
        Class<?> icuClass = Class.forName("libcore.icu.ICU");
        if (icuClass != null) {
          getScriptMethod = icuClass.getMethod("getScript", String.class);
          addLikelySubtagsMethod = icuClass.getMethod("addLikelySubtags", String.class);
        }
      } catch (Exception e) {
        // Below 21 a failed lookup only leaves both fields null, so the string helpers fall back
        // instead of throwing.
        getScriptMethod = null;
        addLikelySubtagsMethod = null;
      }
    } else if (sdkInt < 24) {
      try {
        Class<?> icuClass = Class.forName("libcore.icu.ICU");
        addLikelySubtagsMethod = icuClass.getMethod("addLikelySubtags", Locale.class);
      } catch (Exception e) {
        // On 21 to 23 a failed lookup is rethrown, which makes initialisation of the class itself
        // fail.
        throw new IllegalStateException(e);
      }
    }
  }

  public static String scriptForLocale(Locale locale) {
    int sdkInt = Build.VERSION.SDK_INT;
    if (sdkInt >= 24) {
      // For example, a plain English locale gains the Latin script, giving "Latn".
      return ULocale.addLikelySubtags(ULocale.forLocale(locale)).getScript();
    } else if (sdkInt >= 21) {
      try {
        return ((Locale) addLikelySubtagsMethod.invoke(null, new Object[]{locale})).getScript();
      } catch (InvocationTargetException | IllegalAccessException e) {
        // If the reflective call fails, the locale's own script is used instead. That is empty
        // when the locale has no script set.
        return locale.getScript();
      }
    } else {
      // Below 21 the locale string goes through addLikelySubtags and then getScript; a null from
      // either step gives null.
      String likelySubtag = addLikelySubtags(locale);
      if (likelySubtag != null) {
        return getScript(likelySubtag);
      }
    }
    return null;
  }

  public static String addLikelySubtags(Locale locale) {
    String localeString = locale.toString();
    try {
      if (addLikelySubtagsMethod != null) {
        // Returns the input string unchanged when the method is absent or the call fails.
        return (String) addLikelySubtagsMethod.invoke(null, localeString);
      }
    } catch (IllegalAccessException | InvocationTargetException e) {
      // fall through
    }
    return localeString;
  }

  public static @Nullable String getScript(@NonNull String localeStr) {
    try {
      if (getScriptMethod != null) {
        return (String) getScriptMethod.invoke(null, localeStr);
      }
    } catch (IllegalAccessException | InvocationTargetException e) {
      // fall through
    }
    // Returns null when no method was found or the call fails.
    return null;
  }
}
