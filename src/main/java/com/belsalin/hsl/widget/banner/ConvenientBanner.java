/*
 * Shows a list of items as pages of a ViewPager that fills this layout, and can advance them on a
 * timer. setPages copies the items and installs an adapter that builds each page's view through a
 * fresh holder from the creator. startTurning stores the period and schedules the turning
 * runnable, which then reposts itself. onAttachedToWindow restarts the cycle when a period was set
 * and onDetachedFromWindow cancels it, so the timer only runs while the banner is attached.
 */
package com.belsalin.hsl.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belsalin.hsl.widget.banner.holder.CBViewHolderCreator;
import com.belsalin.hsl.widget.banner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: one page per item, each made by a holder from the creator, turning to the next page
 * every given time. One timer only; it stops while the banner is off the window.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    /**
     * Created in the constructor and added at full size; the adapter and the timer both act on it.
     */
    private final ViewPager viewPager;
    /**
     * Zero until startTurning is called; onAttachedToWindow restarts turning only when this is
     * above zero.
     */
    private long turningTime;

    /**
     * Steps one page forward, wrapping: with 3 pages, page 2 goes to (2 + 1) % 3 = 0. With no
     * adapter or fewer than two pages it does not move but still reposts itself, so the cycle
     * lasts until removeCallbacks.
     */
    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The items are copied, so changing the caller's list later does not change the page count the
     * pager was given.
     */
    public ConvenientBanner setPages(final CBViewHolderCreator creator, List<T> datas) {
        final List<T> pages = new ArrayList<>(datas);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page view itself is the key returned by instantiateItem, so identity is the
                // match.
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new holder per instantiated page, so each page keeps its own view; the creator
                // must make holders for T, as the cast is unchecked.
                Holder<T> holder = (Holder<T>) creator.createHolder();
                View view = holder.createView(ConvenientBanner.this, getContext());
                holder.UpdateUI(getContext(), position, pages.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        return this;
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        turningTime = autoTurningTime;
        // Removing any pending turn first keeps a single timer, even when this is called again or
        // from onAttachedToWindow.
        removeCallbacks(turning);
        postDelayed(turning, autoTurningTime);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turningTime > 0) {
            startTurning(turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling before detaching stops turns while off the window; turningTime is kept, so a
        // reattach resumes the cycle.
        removeCallbacks(turning);
        super.onDetachedFromWindow();
    }
}
