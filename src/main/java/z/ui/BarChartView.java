/*
 * Draws one vertical bar per entry of chartData.totalMinutes, each scaled against the largest
 * entry. Duration labels go above the bars and day labels below, each drawn only where its array
 * has an entry. setChartData stores the data and invalidates, so onDraw repaints with it. onDraw
 * draws nothing when the data or its minutes array is null or empty, and it reads the bar and text
 * colors from the theme on each pass.
 */
package z.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.color.MaterialColors;

import usagestats.UsageChartData;

/**
 * Bar chart of a game's daily use: one bar per day, its height the day's minutes against the
 * largest day, the day label under it and the duration label over it.
 */
public class BarChartView extends View {
    private UsageChartData chartData;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChartView(Context context) {
        this(context, null);
    }

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Multiplying by scaledDensity makes the 11 follow the user's font-size setting as well as
        // screen density.
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setChartData(UsageChartData chartData) {
        this.chartData = chartData;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chartData == null || chartData.totalMinutes == null || chartData.totalMinutes.length == 0) {
            return;
        }
        barPaint.setColor(MaterialColors.getColor(this, androidx.appcompat.R.attr.colorPrimary));
        textPaint.setColor(MaterialColors.getColor(this, android.R.attr.textColorPrimary));
        int[] minutes = chartData.totalMinutes;
        // Starting at 1 rules out division by zero: if every day has 0 minutes, max stays 1 and
        // every bar has zero height.
        int max = 1;
        for (int m : minutes) {
            max = Math.max(max, m);
        }
        // One text band of 1.4 times the text size is reserved above the bars for duration labels
        // and one below for day labels, which is why chartHeight subtracts two bands.
        float textHeight = textPaint.getTextSize() * 1.4f;
        float slot = getWidth() / (float) minutes.length;
        float chartHeight = getHeight() - 2 * textHeight;
        for (int i = 0; i < minutes.length; i++) {
            float centerX = slot * i + slot / 2;
            // With max 120, 30 minutes, chartHeight 200 and textHeight 20, top = 20 + 200 * 0.75 =
            // 170, so the bar runs from 170 down to 220.
            float top = textHeight + chartHeight * (1f - minutes[i] / (float) max);
            // Each bar covers the middle 60% of its slot, leaving gaps between neighbours.
            canvas.drawRect(centerX - slot * 0.3f, top, centerX + slot * 0.3f, textHeight + chartHeight, barPaint);
            // A label array shorter than totalMinutes leaves the later bars without labels instead
            // of failing.
            if (chartData.durationLabels != null && i < chartData.durationLabels.length) {
                canvas.drawText(chartData.durationLabels[i], centerX, top - textHeight * 0.3f, textPaint);
            }
            if (chartData.dayLabels != null && i < chartData.dayLabels.length) {
                canvas.drawText(chartData.dayLabels[i], centerX, getHeight() - textHeight * 0.3f, textPaint);
            }
        }
    }
}
