/*
 * Wraps text in Unicode directional marks and embedding characters so that a string whose
 * direction differs from the formatter's context displays correctly. A formatter holds a context
 * direction, flags and a default DirectionalityCheck. wrapWith asks the check for the text's
 * direction, embeds the text when that direction differs from the context, and adds marks chosen
 * from the entry and exit directions that DirectionalityEstimator finds. Builder takes its
 * defaults from the default locale and returns the shared LTR or RTL instance when nothing else is
 * changed.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import java.util.Locale;

public final class TextDirectionFormatter {
    /**
     * Builder.build compares against this by reference to decide whether it can return a shared
     * instance.
     */
    public static final DirectionalityCheck defaultStrategy = TextDirectionStrategies.DEFAULT;

    /**
     * Unicode格式的字符串，左到右标记 {@code (U+200E) LEFT-TO-RIGHT MARK}.
     */
    public static final String ltrMark = Character.toString('\u200E');

    /**
     * Unicode格式的字符串，右到左标记 {@code (U+200F) RIGHT-TO-LEFT MARK}.
     */
    public static final String rtlMark = Character.toString('\u200F');

    /**
     * Stateless formatter with LTR context.
     */
    public static final TextDirectionFormatter LTR = new TextDirectionFormatter(false, 2, defaultStrategy);

    /**
     * Stateless formatter with RTL context.
     */
    public static final TextDirectionFormatter RTL = new TextDirectionFormatter(true, 2, defaultStrategy);

    /**
     * Direction of the surrounding context: true means right-to-left.
     */
    public final boolean isRtl;
    /**
     * Bit 2 is the only bit read here, by isStereoReset.
     */
    public final int flags;
    public final DirectionalityCheck strategy;

    /**
     * Static helper method to determine whether a locale is
     * right-to-left.
     *
     * @param locale The Locale in question.
     * @return {@code true} if the locale's layout direction is right-to-left,
     * otherwise {@code false}.
     */
    public static boolean isRtlLocale(Locale locale) {
        return LocaleDirectionUtils.getLayoutDirection(locale)
                == 1;
    }

    /**
     * The builder's defaults match the prebuilt formatters, so this returns the shared LTR or RTL
     * instance for the default locale instead of allocating a new one.
     */
    public static TextDirectionFormatter getInstance() {
        return new Builder().build();
    }

    /**
     * Entry direction of the text with HTML skipping turned off.
     */
    public static int detectDirection(CharSequence str) {
        return new DirectionalityEstimator(str, false).getEntryDirection();
    }

    /**
     * Exit direction of the text, found by scanning from the end with HTML skipping turned off.
     */
    public static int detectExitDirection(CharSequence str) {
        return new DirectionalityEstimator(str, false).getExitDirection();
    }

    public TextDirectionFormatter(boolean isRtl, int flags, DirectionalityCheck strategy) {
        this.isRtl = isRtl;
        this.flags = flags;
        this.strategy = strategy;
    }

    /**
     * True for the LTR and RTL instances and for the builder defaults, which all use flags 2. It
     * controls whether wrapWith adds the leading mark.
     */
    public boolean isStereoReset() {
        return (flags & 2) != 0;
    }

    /**
     * Get trailing unicode directional mark if necessary.
     */
    public final String getTrailingMark(CharSequence str, DirectionalityCheck strategy) {
        // The strategy parameter shadows the field. Example: in an LTR context, text that the
        // check calls left-to-right but whose exit direction is 1 still gets the LTR mark, while
        // text whose exit direction is -1 gets an empty string.
        boolean strRtl = strategy.isRtl(str, 0, str.length());
        if (!isRtl && (strRtl || detectExitDirection(str) == 1)) {
            return ltrMark;
        }
        if (isRtl && (!strRtl || detectExitDirection(str) == -1)) {
            return rtlMark;
        }
        return "";
    }

    /**
     * Get leading unicode directional mark if necessary.
     */
    public final String getLeadingMark(CharSequence str, DirectionalityCheck strategy) {
        // Same rule as getTrailingMark, but decided by the entry direction, so it depends on the
        // start of the text instead of the end.
        boolean strRtl = strategy.isRtl(str, 0, str.length());
        if (!isRtl && (strRtl || detectDirection(str) == 1)) {
            return ltrMark;
        }
        if (isRtl && (!strRtl || detectDirection(str) == -1)) {
            return rtlMark;
        }
        return "";
    }

    /**
     * Uses the formatter's own strategy and always isolates, so a trailing mark check always runs.
     */
    public CharSequence unicodeWrap(CharSequence str) {
        return wrapWith(str, strategy, true);
    }

    /**
     * Returns a new SpannableStringBuilder, or null for null input. Example: an LTR-context
     * formatter given text that its strategy reports as right-to-left appends the RLE character,
     * the text and the PDF character, then a trailing mark if isolate is true. Text in the
     * context's own direction is appended unchanged.
     */
    public CharSequence wrapWith(CharSequence str, DirectionalityCheck strategy, boolean isolate) {
        if (str == null) {
            return null;
        }
        boolean strRtl = strategy.isRtl(str, 0, str.length());
        SpannableStringBuilder result = new SpannableStringBuilder();
        // The leading and trailing marks are checked with the fixed LTR or RTL strategy chosen
        // from strRtl, not with the caller's strategy.
        if (isStereoReset() && isolate) {
            result.append(getLeadingMark(str, strRtl ? TextDirectionStrategies.RTL : TextDirectionStrategies.LTR));
        }
        if (strRtl != isRtl) {
            // embed with RLE or LRE and close with PDF
            result.append(strRtl ? '\u202B' : '\u202A');
            result.append(str);
            result.append('\u202C');
        } else {
            result.append(str);
        }
        if (isolate) {
            result.append(getTrailingMark(str, strRtl ? TextDirectionStrategies.RTL : TextDirectionStrategies.LTR));
        }
        return result;
    }

    /**
     * Helper class to estimate directionality of the text.
     * Directions are reported as -1 for left-to-right, 1 for right-to-left and 0 if unknown.
     */
    public static class DirectionalityEstimator {
        private static final int dirTypeForward = Character.DIRECTIONALITY_LEFT_TO_RIGHT;
        private static final int dirTypeBackward = Character.DIRECTIONALITY_RIGHT_TO_LEFT;
        private static final int dirTypeEntering_LTR = Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING;
        private static final int dirTypeEntering_RTL = Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING;
        private static final int dirTypeEnteringOverride_LTR = Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE;
        private static final int dirTypeEnteringOverride_RTL = Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE;
        private static final int dirTypeExiting = Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT;

        /**
         * Directionality of every char value below 0x700, filled once when the class loads.
         */
        public static final byte[] directionalityTable = new byte[0x700];

        static {
            for (int codepoint = 0; codepoint < directionalityTable.length; ++codepoint) {
                directionalityTable[codepoint] = Character.getDirectionality(codepoint);
            }
        }

        /**
         * Values at or above 0x700 go to Character.getDirectionality.
         */
        public static byte charDirectionality(char ch) {
            return ch < 0x700 ? directionalityTable[ch] : Character.getDirectionality(ch);
        }

        public final CharSequence text;
        public final boolean isHtml;
        public final int length;
        /**
         * A cursor shared by the forward and backward scans. The backward pass in
         * getEntryDirection resumes from where its forward pass stopped.
         */
        public int pos;
        /**
         * The last character read. The tag and entity skippers restore it when they back out.
         */
        public char lastChar;

        public DirectionalityEstimator(CharSequence text, boolean isHtml) {
            this.text = text;
            this.isHtml = isHtml;
            length = text.length();
        }

        /**
         * Requires pos < length. A high surrogate consumes its whole code point, so pos can
         * advance by 2. In HTML mode a '<' or '&' may consume a whole tag or entity and report it
         * as one directionality.
         */
        public byte nextDirectionality() {
            byte directionality;
            lastChar = text.charAt(pos);
            if (Character.isHighSurrogate(lastChar)) {
                int codePoint = Character.codePointAt(text, pos);
                pos += Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            }
            else {
                pos++;
                directionality = charDirectionality(lastChar);
                if (isHtml) {
                    if (lastChar == '<') {
                        directionality = skipTagForward();
                    }
                    else if (lastChar == '&') {
                        directionality = skipEntityForward();
                    }
                }
            }
            return directionality;
        }

        /**
         * Mirror of nextDirectionality. It requires pos > 0, steps back over a low surrogate's
         * whole pair, and in HTML mode treats '>' and ';' as possible ends of a tag or entity.
         */
        public byte previousDirectionality() {
            byte directionality;
            lastChar = text.charAt(pos - 1);
            if (Character.isLowSurrogate(lastChar)) {
                int codePoint = Character.codePointBefore(text, pos);
                pos -= Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            }
            else {
                pos--;
                directionality = charDirectionality(lastChar);
                if (isHtml) {
                    if (lastChar == '>') {
                        directionality = skipTagBackward();
                    }
                    else if (lastChar == ';') {
                        directionality = skipEntityBackward();
                    }
                }
            }
            return directionality;
        }

        /**
         * Returns 0 for empty text. Example: for "123 abc", the digits and the space fall to the
         * default branch at level 0, which leaves embeaddingLevelLast at 0 so the scan continues.
         * 'a' then returns -1.
         */
        public int getEntryDirection() {
            int embeaddingLevel = 0;
            int embeaddingLevelLast = 0;
            int defaultDir = 0;
            pos = 0;
            // The loop stops as soon as a character inside an embedding records its depth in
            // embeaddingLevelLast.
            while (pos < length && embeaddingLevelLast == 0) {
                switch (nextDirectionality()) {
                    case dirTypeForward:
                        if (embeaddingLevel == 0) {
                            return -1;
                        }
                        embeaddingLevelLast = embeaddingLevel;
                        break;
                    case dirTypeBackward:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                        if (embeaddingLevel == 0) {
                            return 1;
                        }
                        embeaddingLevelLast = embeaddingLevel;
                        break;
                    case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                        break;
                    case dirTypeEntering_LTR:
                    case dirTypeEnteringOverride_LTR:
                        embeaddingLevel++;
                        defaultDir = -1;
                        break;
                    case dirTypeEntering_RTL:
                    case dirTypeEnteringOverride_RTL:
                        embeaddingLevel++;
                        defaultDir = 1;
                        break;
                    // A pop clears defaultDir, so a character found after it is resolved by the
                    // backward pass.
                    case dirTypeExiting:
                        embeaddingLevel--;
                        defaultDir = 0;
                        break;
                    default:
                        embeaddingLevelLast = embeaddingLevel;
                        break;
                }
            }
            if (embeaddingLevelLast == 0) {
                return 0;
            }
            // A nonzero defaultDir means no pop came after the last opened embedding, so that
            // embedding holds the found character. Example: RLE followed by 'a' sets level 1 and
            // defaultDir 1, so this returns 1.
            if (defaultDir != 0) {
                return defaultDir;
            }
            // Walks back, undoing pops and initiators, until it reaches the initiator at the found
            // character's depth.
            while (pos > 0) {
                switch (previousDirectionality()) {
                    case dirTypeEntering_LTR:
                    case dirTypeEnteringOverride_LTR:
                        if (embeaddingLevelLast == embeaddingLevel) {
                            return -1;
                        }
                        embeaddingLevel--;
                        break;
                    case dirTypeEntering_RTL:
                    case dirTypeEnteringOverride_RTL:
                        if (embeaddingLevelLast == embeaddingLevel) {
                            return 1;
                        }
                        embeaddingLevel--;
                        break;
                    case dirTypeExiting:
                        embeaddingLevel++;
                        break;
                    default:
                }
            }
            return 0;
        }

        /**
         * Scans from the end. Read backward, a PDF raises the depth and an initiator lowers it.
         * Example: for "abc" + RLE + "x" + PDF, the PDF makes the depth 1, 'x' records 1, and the
         * RLE at depth 1 returns 1. Empty text returns 0.
         */
        public int getExitDirection() {
            int embeaddingLevel = 0;
            int embeaddingLevelLast = 0;
            pos = length;
            while (pos > 0) {
                switch (previousDirectionality()) {
                    case dirTypeForward:
                        if (embeaddingLevel == 0) {
                            return -1;
                        }
                        if (embeaddingLevelLast == 0) {
                            embeaddingLevelLast = embeaddingLevel;
                        }
                        break;
                    case dirTypeBackward:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                        if (embeaddingLevel == 0) {
                            return 1;
                        }
                        if (embeaddingLevelLast == 0) {
                            embeaddingLevelLast = embeaddingLevel;
                        }
                        break;
                    case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                        break;
                    case dirTypeEntering_LTR:
                    case dirTypeEnteringOverride_LTR:
                        if (embeaddingLevelLast == embeaddingLevel) {
                            return -1;
                        }
                        embeaddingLevel--;
                        break;
                    case dirTypeEntering_RTL:
                    case dirTypeEnteringOverride_RTL:
                        if (embeaddingLevelLast == embeaddingLevel) {
                            return 1;
                        }
                        embeaddingLevel--;
                        break;
                    case dirTypeExiting:
                        embeaddingLevel++;
                        break;
                    // Any other type records the current depth once. At depth 0 that records
                    // nothing, so neutrals and numbers there are passed over.
                    default:
                        if (embeaddingLevelLast == 0) {
                            embeaddingLevelLast = embeaddingLevel;
                        }
                        break;
                }
            }
            return 0;
        }

        /**
         * Entered after '<' has been consumed. It moves pos past the closing '>' and reports the
         * tag as whitespace, and it skips quoted values so that a '>' inside quotes does not end
         * the tag. With no closing '>', it restores pos and lastChar and reports the '<' as other
         * neutral.
         */
        public final byte skipTagForward() {
            int initialPos = pos;
            while (pos < length) {
                char currentChar = text.charAt(pos++);
                lastChar = currentChar;

                if (currentChar == '>') {
                    return Character.DIRECTIONALITY_WHITESPACE;
                }
                if (currentChar == '"' || currentChar == '\'') {
                    char quote = currentChar;
                    while (pos < length) {
                        currentChar = text.charAt(pos++);
                        lastChar = currentChar;
                        if (currentChar == quote) {
                            break;
                        }
                    }
                }
            }
            pos = initialPos;
            lastChar = '<';
            return Character.DIRECTIONALITY_OTHER_NEUTRALS;
        }

        /**
         * Backward mirror, entered after '>' has been consumed. Finding '<' reports whitespace.
         * Meeting another '>' first means this '>' closes no tag, so the position is restored.
         */
        public final byte skipTagBackward() {
            int initialPos = pos;
            while (pos > 0) {
                char currentChar = text.charAt(--pos);
                lastChar = currentChar;

                if (currentChar == '<') {
                    return Character.DIRECTIONALITY_WHITESPACE;
                }
                if (currentChar == '>') {
                    break;
                }
                if (currentChar == '"' || currentChar == '\'') {
                    char quote = currentChar;
                    while (pos > 0) {
                        currentChar = text.charAt(--pos);
                        lastChar = currentChar;
                        if (currentChar == quote) {
                            break;
                        }
                    }
                }
            }
            pos = initialPos;
            lastChar = '>';
            return Character.DIRECTIONALITY_OTHER_NEUTRALS;
        }

        /**
         * Consumes up to and including ';', or to the end of the text, and always reports
         * whitespace. Unlike the other skippers, it never restores pos.
         */
        public final byte skipEntityForward() {
            while (pos < length) {
                char currentChar = text.charAt(pos++);
                lastChar = currentChar;
                if (currentChar == ';') {
                    break;
                }
            }
            return Character.DIRECTIONALITY_WHITESPACE;
        }

        /**
         * Looks back for the '&' that starts an entity. Another ';' or the start of the text means
         * none was found, and the ';' is then reported as other neutral at its restored position.
         */
        public final byte skipEntityBackward() {
            int initialPos = pos;
            while (pos > 0) {
                char currentChar = text.charAt(--pos);
                lastChar = currentChar;
                if (currentChar == '&') {
                    return Character.DIRECTIONALITY_WHITESPACE;
                }
                if (currentChar == ';') {
                    break;
                }
            }
            pos = initialPos;
            lastChar = ';';
            return Character.DIRECTIONALITY_OTHER_NEUTRALS;
        }
    }

    /**
     * Collects the settings for a formatter. Its fields are public, so changing flags or strategy
     * makes build allocate a new instance.
     */
    public static final class Builder {
        public boolean isRtl;
        public int flags;
        public DirectionalityCheck strategy;

        public Builder() {
            setDefaults(isRtlLocale(Locale.getDefault()));
        }

        public final void setDefaults(boolean isRtlContext) {
            isRtl = isRtlContext;
            strategy = defaultStrategy;
            flags = 2;
        }

        /**
         * @return New instance with parameters specified by this builder instance.
         * With the default flags and strategy one of the prebuilt LTR and RTL instances is returned.
         */
        public TextDirectionFormatter build() {
            // The strategy is compared by reference, so a distinct check object always produces a
            // new instance.
            if (flags == 2 && strategy == defaultStrategy) {
                return of(isRtl);
            }
            return new TextDirectionFormatter(isRtl, flags, strategy);
        }

        public static TextDirectionFormatter of(boolean isRtlContext) {
            return (isRtlContext ? RTL : LTR);
        }
    }
}
