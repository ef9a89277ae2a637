/*
 * Draws 31 white vertical lines, each one dp_1 wide, spread evenly across the view's width and
 * running its full height.
 */
package galdator.hd.camera.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import galdator.hd.camera.R;

public class IndicatorView extends View {
    public Paint paint;
    public float lineWidth;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //实例化画笔并设置画笔颜色
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(getContext(),R.color.white_fff));
        //初始化lineWidth
        lineWidth = getContext().getResources().getDimensionPixelSize(R.dimen.dp_1);
        paint.setStrokeWidth(lineWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        //获取View控件的宽、高
        int width = getWidth();

        int height = getHeight();
        //定义线与线之间的距离margin
        float margin = (width - 31 * lineWidth) / 30;
        //循环画出31条线
        for (int i = 0; i < 31; i++) {
            //画线
            canvas.drawLine((lineWidth + margin) * i + lineWidth / 2, 0, (lineWidth + margin) * i + lineWidth / 2, height, paint);
        }
        // The base draw runs after the lines are drawn.
        super.onDraw(canvas);
    }
}
