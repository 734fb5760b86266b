/*
 * Immutable record of text layout counts (total words, words per line and number of lines)
 * together with whether the text overflows. Equality compares all four fields.
 */
package app.design2;

import app.draw.DrawUtils;

public final class TextCharsSizeInfo {
    public final int totalWords;
    public final int wordsPerLine;
    public final int numberOfLines;
    public final boolean isOverflow;

    public TextCharsSizeInfo(int totalWords, int wordsPerLine, int numberOfLines, boolean isOverflow) {
        this.totalWords = totalWords;
        this.wordsPerLine = wordsPerLine;
        this.numberOfLines = numberOfLines;
        this.isOverflow = isOverflow;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextCharsSizeInfo)) {
            return false;
        }
        TextCharsSizeInfo other2 = (TextCharsSizeInfo) other;
        return this.totalWords == other2.totalWords && this.wordsPerLine == other2.wordsPerLine && this.numberOfLines == other2.numberOfLines && this.isOverflow == other2.isOverflow;
    }

    @Override
    public final int hashCode() {
        // Passes totalWords, wordsPerLine and numberOfLines in turn through DrawUtils.combine with
        // 31, then adds the overflow flag's hash. Every input is a field that equals compares, so
        // equal instances give equal hashes.
        return Boolean.hashCode(this.isOverflow) + DrawUtils.combine(this.numberOfLines, DrawUtils.combine(this.wordsPerLine, Integer.hashCode(this.totalWords) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("TextCharsSizeInfo(totalWords=").append(this.totalWords).append(", wordsPerLine=").append(this.wordsPerLine).append(", numberOfLines=")
                .append(this.numberOfLines)
                .append(", isOverflow=")
                .append(this.isOverflow)
                .append(")")
                .toString();
    }
}
