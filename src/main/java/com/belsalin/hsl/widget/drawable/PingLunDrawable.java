/*
 * Draws a speech-bubble background: a gray_f0 filled rounded rectangle with a small triangle
 * rising from its top edge near the left. The pointer height comes from dp_8 and the corner radius
 * from dp_4, both turned into pixels once in the constructor. Coordinates start at 0,0 rather than
 * at the bounds' left and top, so the shape lines up with bounds whose origin is at zero.
 */
package com.belsalin.hsl.widget.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.belsalin.hsl.R;

public class PingLunDrawable extends Drawable {

    private int shanjiaSize = 0; //尖角大小
    private int circleRadius = 0; //直角圆角值大小

    Paint paint;

    public PingLunDrawable(Context context) {
        shanjiaSize = context.getResources().getDimensionPixelSize(R.dimen.dp_8);
        circleRadius = context.getResources().getDimensionPixelSize(R.dimen.dp_4);
        paint = new Paint();
        paint.setAntiAlias(true);//设置抗锯齿
        paint.setDither(true); //设定是否使用图像抖动处理，会使绘制出来的图片颜色更加平滑和饱满，图像更加清晰
        paint.setColor(context.getResources().getColor(R.color.gray_f0));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        Path path = new Path();
        Rect rect = getBounds();
        // The body starts shanjiaSize below the top, which leaves a strip of that height above it
        // for the triangle.
        RectF roundRect = new RectF(0, shanjiaSize, rect.right, rect.bottom);
        //绘制圆角矩形
        canvas.drawRoundRect(roundRect, circleRadius, circleRadius, paint);
        //绘制三角形
        path.moveTo(shanjiaSize, shanjiaSize);
        // The triangle's base runs from x=s to x=2.5s along y=s and its apex is at x=1.75s, y=0;
        // with s=16px the base spans 16 to 40 and the tip is at 28.
        path.lineTo(shanjiaSize + shanjiaSize * 1.5f / 2, 0);
        path.lineTo(shanjiaSize * 2.5f, shanjiaSize);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // Translucent fits because the corners and the space around the triangle are left undrawn.
        return PixelFormat.TRANSLUCENT;
    }

}
