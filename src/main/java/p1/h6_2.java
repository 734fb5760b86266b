package p1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

/**
 * material3's Text under the decompiled callers' name (colours and TextUnits as packed Longs, TextOverflow as its Int).
 * - b(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
 *   overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaultMask) = Text(..): every title and
 *   label (`h6_2.b(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, c, 0, 0, 131070)`).
 *   The default mask is that of material3's 18-parameter Text (text 0, modifier 1, color 2, autoSize 3, fontSize 4,
 *   fontStyle 5, fontWeight 6, fontFamily 7, letterSpacing 8, textDecoration 9, textAlign 10, lineHeight 11,
 *   overflow 12, softWrap 13, maxLines 14, minLines 15, onTextLayout 16, style 17); the callers give the 15 others:
 *   131070 leaves all but text and style, 129980 gives modifier, fontWeight and textAlign too, 241594 gives colour,
 *   weight, overflow 2 (Ellipsis) and maxLines 2. Java, to call the composable with the caller's composer.
 */
public final class h6_2 {
  private h6_2() {}

  public static void b(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily,
      long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap,
      int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
    TextKt.textOf(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, style, defaults, composer, 0, 0);
  }
}
