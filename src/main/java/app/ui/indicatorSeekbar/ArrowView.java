/*
 * Draws a filled triangle that points down: a full-width top edge with its apex at the bottom
 * centre. The fixed size comes from `a_2.l` applied to 12f and 7f, and the triangle is painted in
 * a color set through `setColor`.
 */
package app.ui.indicatorSeekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.a_2;

public class ArrowView extends View {
    public final int width;
    public final int height;
    public final Path path;

    public final Paint paint;

    public ArrowView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // 初始化箭头的宽度和高度
        width = a_2.l(context, 12f);
        height = a_2.l(context, 7f);

        // 创建绘制箭头的路径
        path = new Path();
        path.moveTo(0, 0);  // 左上角
        path.lineTo(width, 0);  // 右上角
        path.lineTo(width / 2f, height);  // 底部的中心点
        path.close();  // 闭合路径

        // 创建画笔
        paint = new Paint();
        paint.setAntiAlias(true);  // 抗锯齿
        paint.setStrokeWidth(1);  // 设置线宽
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // 绘制箭头路径
        canvas.drawPath(path, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 测量视图大小
        setMeasuredDimension(width, height);
    }

    /**
     * The view redraws at once in the new color.
     */
    public void setColor(int color){
        paint.setColor(color);
        invalidate();
    }
}
