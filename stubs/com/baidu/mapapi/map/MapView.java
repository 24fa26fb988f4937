/*
 * Stand-in for the Baidu map SDK (a renderer, not rebuilt): a plain view that draws no tiles, only
 * the centre it was moved to and, with the own location layer on, a dot for the device.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Empty here; in Baidu's map view these calls resume, pause and free its rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFE8EEF0);
        paint.setTextSize(28);
        paint.setColor(Color.DKGRAY);
        if (map.center != null) {
            canvas.drawText(String.format(Locale.US, "%.4f, %.4f", map.center.latitude, map.center.longitude), 16, 40, paint);
        }
        if (map.myLocationEnabled && map.myLocationData != null) {
            paint.setColor(0xFF1E88E5);
            // The dot is drawn at the view centre, not at the given latitude and longitude.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, 12, paint);
        }
    }
}
