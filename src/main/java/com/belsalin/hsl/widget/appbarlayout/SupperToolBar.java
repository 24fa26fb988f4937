/*
 * A Toolbar with helpers that a screen calls after finding it. setTitle and setTitleSize both push
 * a stored pixel size onto the TextView children. setBack ties the navigation arrow to an
 * Activity, and addAction adds menu items. setStatusViewHeight pads the top by the status-bar
 * height, but only when the window's flags mark the status bar translucent.
 */
package com.belsalin.hsl.widget.appbarlayout;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belsalin.hsl.utils.ui.UiUtils;

/**
 * The app's toolbar: title size, a back arrow that closes the screen, and actions always shown.
 */
public class SupperToolBar extends Toolbar {

    public SupperToolBar(Context context) {
        super(context);
    }

    public SupperToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SupperToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Pixel size from setTitleSize; it stays 0 until then, and 0 leaves text sizes untouched.
     */
    private float titleSize;

    @Override
    public void setTitle(CharSequence title) {
        // Reapplied here because the superclass may add its title TextView only when a title is
        // first set, which can be after setTitleSize ran.
        super.setTitle(title);
        applyTitleSize();
    }

    public void setTitleSize(int dimenRes) {
        titleSize = getResources().getDimension(dimenRes);
        applyTitleSize();
    }

    private void applyTitleSize() {
        // Every TextView child gets the size, not only the title. The unit is pixels because
        // getDimension has already converted the resource.
        for (int i = 0; titleSize > 0 && i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                ((TextView) getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            }
        }
    }

    public void setBack(final Activity activity) {
        setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        setNavigationContentDescription("返回");
        setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the Activity that was passed in, which is fixed when setBack is called.
                activity.finish();
            }
        });
    }

    public void addAction(int id, String title) {
        getMenu().add(0, id, 0, title).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    public void addAction(int id, String title, int iconRes) {
        getMenu().add(0, id, 0, title).setIcon(iconRes).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    /**
     * Leaves room for the status bar when the window draws under it.
     */
    public void setStatusViewHeight() {
        if (getContext() instanceof Activity && (((Activity) getContext()).getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
            // Sets the top padding rather than adding to it, so calling this twice does not double
            // it.
            setPadding(getPaddingLeft(), UiUtils.getStatusHeight(), getPaddingRight(), getPaddingBottom());
        }
    }
}
