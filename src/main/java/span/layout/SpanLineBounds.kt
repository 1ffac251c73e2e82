/*
 * Holds a view, resolver and span kind, whose kind picks BackgroundSpanDrawer's path. Its helpers
 * give a line's vertical extent without layout padding and, except on the last line, without added
 * line spacing.
 */
package span.layout

import J6.i_2
import android.text.Layout
import android.view.View

class SpanLineBounds(
    val view: View,
    val resolver: i_2,
    val spanKind: Int
) {

    companion object {
        const val MULTI_LINE = 0
        const val SINGLE_LINE = 1

        /**
         * Top of the given line, without the layout's top padding on the first line.
         */
        fun getSpanTop(layout: Layout, line: Int): Int {
            val layoutTop = layout.getLineTop(line)
            return if (line == 0) {
                layoutTop - layout.topPadding
            } else {
                layoutTop
            }
        }

        /**
         * Bottom of the given line, without the added line spacing and without
         * the layout's bottom padding on the last line.
         */
        fun getSpanBottom(layout: Layout, line: Int): Int {
            var bottom = layout.getLineBottom(line)
            val isLastLine = line == layout.lineCount - 1

            var spacingAdd = layout.spacingAdd
            val spacingMultiplier = layout.spacingMultiplier

            // Default spacing (add 0, multiplier 1) and the last line skip the correction.
            val useLineSpacing = (spacingAdd != 0f || spacingMultiplier != 1f) &&
                    !isLastLine

            if (useLineSpacing) {
                // The multiplier's share is folded into spacingAdd. A line pitch of 34 with
                // spacingAdd 4 and multiplier 1.5 gives an initial height of 30, and the amount
                // removed becomes 34 - 30/1.5 = 14.
                if (spacingMultiplier.compareTo(1.0f) != 0) {
                    val lineSpacingMultiplied = layout.getLineTop(line + 1) - layout.getLineTop(line)
                    val lineSpacingInitial = lineSpacingMultiplied - spacingAdd

                    val updatedSpacingAdd = lineSpacingMultiplied - lineSpacingInitial / spacingMultiplier

                    spacingAdd = updatedSpacingAdd
                }

                bottom = (bottom - spacingAdd).toInt()
            }

            return if (line == layout.lineCount - 1) {
                bottom - layout.bottomPadding
            } else {
                bottom
            }
        }
    }
}
