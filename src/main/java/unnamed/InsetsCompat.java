package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;

import androidx.annotation.Nullable;

/**
 * Immutable pixel insets that compare by value, usable on API levels that lack the platform Insets
 * class.
 */
public final class InsetsCompat {

  /**
   * An immutable insets instance with all insets set to zero.
   */
  public static final InsetsCompat EMPTY = new InsetsCompat(0, 0, 0, 0);

  /**
   * {@code left} amount of pixels.
   */
  public final int left;

  /**
   * {@code top} amount of pixels.
   */
  public final int top;

  /**
   * {@code right} amount of pixels.
   */
  public final int right;

  /**
   * {@code bottom} amount of pixels.
   */
  public final int bottom;

  public InsetsCompat(int left, int top, int right, int bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  /**
   * Return an Insets instance with the appropriate values.
   *
   * @param left the left Inset in pixels
   * @param top the top Inset in pixels
   * @param right the right Inset in pixels
   * @param bottom the bottom Inset in pixels
   * @return Insets instance with the appropriate values
   */
  public static InsetsCompat of(int left, int top, int right, int bottom) {
    // All-zero input reuses the shared EMPTY instance instead of allocating. equals still compares
    // values, so callers must not rely on identity.
    if (left == 0 && top == 0 && right == 0 && bottom == 0) {
      return EMPTY;
    } else {
      return new InsetsCompat(left, top, right, bottom);
    }
  }

  /**
   * Return an Insets instance equivalent to the supplied Rect
   *
   * @param r the {@code Rect} containing the desired borders for the resulting {@code Insets}
   * @return an Insets object
   */
  public static InsetsCompat fromRect(Rect r) {
    // Rect values are copied as they are. Nothing is clamped or normalized, so negative values
    // pass through.
    return of(r.left, r.top, r.right, r.bottom);
  }

  /**
   * Returns the equivalent Platform {@link Insets} object.
   * 返回对应平台的{@link Insets}对象
   */
  public Insets toPlatformInsets() {
    // android.graphics.Insets exists only from API 29, so call this only there.
    return Insets.of(left, top, right, bottom);
  }

  /**
   * Return a string representation of this object.
   *
   * @see Object#toString()
   */
  @Override
  public String toString() {
    return "Insets{" + "left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom
        + '}';
  }

  @Override
  public boolean equals(@Nullable Object object) {
    if (this == object) {
      return true;
    } else if (object == null || getClass() != object.getClass()) {
      return false;
    }
    InsetsCompat insets = (InsetsCompat) object;
    return (bottom == insets.bottom
        && left == insets.left
        && right == insets.right
        && top == insets.top);
  }

  @Override
  public int hashCode() {
    // Combines fields with the usual 31 multiplier, so equal insets always give equal hashes,
    // matching equals.
    int result = left;
    result = 31 * result + top;
    result = 31 * result + right;
    result = 31 * result + bottom;
    return result;
  }
}
