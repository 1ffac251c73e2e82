/*
 * Turns each span in spans into rectangles with eight-value corner-radii arrays and passes them to
 * controller.o on a Z3.c_2 built per span. Offsets from the Spanned are mapped through the Layout
 * to lines and x positions. A one-line span gives one rectangle. A longer span gives one each for
 * its first line, every middle line and its last line. Line tops and bottoms come from the
 * SpanLineBounds helpers.
 */
package span.layout

import J6.i_2
import android.graphics.Canvas
import android.text.Layout
import android.text.Spanned
import android.view.View
import com.yandex.div.core.util.text.DivBackgroundSpan
import span.layout.SpanLineBounds.Companion.getSpanBottom
import span.layout.SpanLineBounds.Companion.getSpanTop

class BackgroundSpanDrawer(val view: View, val resolver: i_2) {
    /**
     * Filled by the caller; each entry must be attached to the text passed to drawBackgroundSpans,
     * and entries are handled in list order.
     */
    val spans = mutableListOf<DivBackgroundSpan>()

    /**
     * Built on first use and reused; only spanKind is read from these objects, which just mark the
     * single-line and multi-line paths.
     */
    private val singleLineBounds: SpanLineBounds by lazy {
        SpanLineBounds(view, resolver, spanKind = SpanLineBounds.SINGLE_LINE)
    }

    private val multiLineBounds: SpanLineBounds by lazy {
        SpanLineBounds(view, resolver, spanKind = SpanLineBounds.MULTI_LINE)
    }

    fun drawBackgroundSpans(canvas: Canvas, text: Spanned, layout: Layout) {
        spans.forEach { span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            val startLine = layout.getLineForOffset(start)
            // An end offset at a line break belongs to the next line, so a span ending exactly
            // there counts as multi-line and its last rectangle runs from that line's start edge
            // to endRight.
            val endLine = layout.getLineForOffset(end)
            val startLeft = layout.getPrimaryHorizontal(start).toInt()
            val endRight = layout.getPrimaryHorizontal(end).toInt()
            // The chosen object's spanKind, not isSingleLine itself, drives the when: SINGLE_LINE
            // falls into the else branch.
            val isSingleLine = (startLine == endLine)
            val spanBounds = if (isSingleLine) singleLineBounds else multiLineBounds
            when (spanBounds.spanKind) {
                SpanLineBounds.MULTI_LINE -> {
                    val paragraphDirection = layout.getParagraphDirection(startLine)
                    // The first rectangle runs from the span start to the line's end in reading
                    // order. For left-to-right text starting at x 40 on a line whose right edge is
                    // 300, it covers 40..300. Right-to-left text uses the line's left edge
                    // instead.
                    val result = if (paragraphDirection == Layout.DIR_RIGHT_TO_LEFT) {
                        layout.getLineLeft(startLine).toInt()
                    } else {
                        layout.getLineRight(startLine).toInt()
                    }
                    val lineBottom = getSpanBottom(layout, startLine)
                    val lineTop = getSpanTop(layout, startLine)
                    val controller = Z3.c_2(
                        view.resources.displayMetrics,
                        span.b,
                        span.c,
                        canvas,
                        resolver
                    )
                    // May be null; then cornerRadii and lastRadii stay all zero, since a new
                    // FloatArray starts filled with 0.
                    val baseRadii = controller.i as FloatArray?
                    // First line keeps only the left-side corners
                    val cornerRadii = FloatArray(8)
                    if (baseRadii != null) {
                        cornerRadii[0] = baseRadii[0]
                        cornerRadii[1] = baseRadii[1]
                        cornerRadii[2] = 0f
                        cornerRadii[3] = 0f
                        cornerRadii[4] = 0f
                        cornerRadii[5] = 0f
                        cornerRadii[6] = baseRadii[6]
                        cornerRadii[7] = baseRadii[7]
                    }
                    controller.o(
                        cornerRadii,
                        startLeft.toFloat(),
                        lineTop.toFloat(),
                        result.toFloat(),
                        lineBottom.toFloat()
                    )
                    for (lineIndex in startLine + 1 until endLine) {
                        val extraTop = getSpanTop(layout, lineIndex)
                        val extraBottom = getSpanBottom(layout, lineIndex)
                        val extraLeft = layout.getLineLeft(lineIndex).toInt()
                        val extraRight = layout.getLineRight(lineIndex).toInt()
                        val additionalRadii = FloatArray(8)
                        controller.o(
                            additionalRadii,
                            extraLeft.toFloat(),
                            extraTop.toFloat(),
                            extraRight.toFloat(),
                            extraBottom.toFloat()
                        )
                    }

                    // The start line's direction is reused here: the last rectangle starts at the
                    // line's starting edge and ends at endRight.
                    val finalResult = if (paragraphDirection == Layout.DIR_RIGHT_TO_LEFT) {
                        layout.getLineRight(endLine).toInt()
                    } else {
                        layout.getLineLeft(endLine).toInt()
                    }
                    val lastLineBottom = getSpanBottom(layout, endLine)
                    val lastLineTop = getSpanTop(layout, endLine)
                    // Last line keeps only the right-side corners
                    val lastRadii = FloatArray(8)
                    if (baseRadii != null) {
                        lastRadii[0] = 0f
                        lastRadii[1] = 0f
                        lastRadii[2] = baseRadii[2]
                        lastRadii[3] = baseRadii[3]
                        lastRadii[4] = baseRadii[4]
                        lastRadii[5] = baseRadii[5]
                        lastRadii[6] = 0f
                        lastRadii[7] = 0f
                    }
                    controller.o(
                        lastRadii,
                        finalResult.toFloat(),
                        lastLineTop.toFloat(),
                        endRight.toFloat(),
                        lastLineBottom.toFloat()
                    )
                }
                else -> {
                    val spanTop = getSpanTop(layout, startLine)
                    val spanBottom = getSpanBottom(layout, startLine)
                    // Ordering the x positions keeps left no greater than right when the end lies
                    // left of the start, as in right-to-left text: 120 and 40 give 40..120.
                    val leftEdge = minOf(startLeft, endRight)
                    val rightEdge = maxOf(startLeft, endRight)
                    val controller = Z3.c_2(
                        view.resources.displayMetrics,
                        span.b,
                        span.c,
                        canvas,
                        resolver
                    )
                    // Here the controller's i array is passed as is, possibly null, whereas the
                    // multi-line path always passes a fresh array.
                    controller.o(controller.i as FloatArray?,
                        leftEdge.toFloat(), spanTop.toFloat(), rightEdge.toFloat(), spanBottom.toFloat())
                }
            }
        }
    }
}
