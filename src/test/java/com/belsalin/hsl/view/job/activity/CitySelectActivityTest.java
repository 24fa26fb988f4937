/*
 * Drives the city picker screen under Robolectric against the stub backend, with a member session
 * and a faked device fix in place before the screen is built. Each test reads the screen's views,
 * acts on them as a user would, and checks the outcome on screen or through picked(). picked()
 * expects the screen to be finishing with result code 8 and the chosen city written into the
 * member's stored data.
 */
package com.belsalin.hsl.view.job.activity;

import static com.belsalin.hsl.Backend.click;
import static com.belsalin.hsl.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.belsalin.hsl.Backend;
import com.belsalin.hsl.R;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.view.job.DeviceCity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceCity.class)
public class CitySelectActivityTest {

    private CitySelectActivity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Backend.logIn(1);
        DeviceCity.locate(31.23, 121.47, "上海市");
        activity = Robolectric.buildActivity(CitySelectActivity.class).setup().get();
    }

    /**
     * Returns an empty string for any label that is not VISIBLE. A hidden group header therefore
     * reads as nothing, so a row shows its letter only when it opens a new initial.
     */
    private String text(View view, int id) {
        TextView text = (TextView) view.findViewById(id);
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : "";
    }

    private void picked(String city) {
        assertTrue(activity.isFinishing());
        assertEquals(8, shadowOf(activity).getResultCode());
        assertEquals(city, UserData.getUserData().getCity());
    }

    @Test
    public void citiesAreGroupedByInitialAndTouchingALetterScrollsToIt() throws Exception {
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.rv_city);
        List<String> shown = new ArrayList<>();
        // Each position is scrolled into view and the main looper drained before reading it, since
        // only laid-out rows have a view holder and findViewHolderForAdapterPosition returns null
        // for the rest.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            shown.add(text(row, R.id.tv_top) + text(row, R.id.tv_cityname));
        }
        // The last three rows share one initial, so only the first of them carries the letter; the
        // other two read as bare names.
        assertEquals("[B北京, G广州, H杭州, N南京, S上海, 深圳, 苏州]", shown.toString());

        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 6 is not bound while the list sits at its top, so the later check on position 4
        // proves the touch really scrolled the list.
        assertNull(rows.findViewHolderForAdapterPosition(6));
        View bar = activity.findViewById(R.id.charbar_cityselect);
        // With 27 equal slots the target sits at index 18; adding half a slot aims at its middle,
        // giving a y of 18.5/27 of the bar's height.
        float y = bar.getHeight() * 18.5f / 27;   // S, the 19th of A-Z and #
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("S", text(activity.getWindow().getDecorView(), R.id.tv_letter));
        // Position 4 is the first row of that letter's group in the list read above.
        assertNotNull(rows.findViewHolderForAdapterPosition(4));
        // Advancing the clock by a second lets the letter overlay hide itself, which text() then
        // reports as an empty string.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("", text(activity.getWindow().getDecorView(), R.id.tv_letter));
    }

    @Test
    public void aHotCityIsPickedWithItsSuffix() {
        GridView hot = (GridView) activity.findViewById(R.id.gv_citys);
        // Item 1 of the hot-city grid must be stored with the 市 suffix, not only under its short
        // name.
        hot.performItemClick(hot.getChildAt(1), 1, 1);
        picked("南京市");
    }

    @Test
    public void theLocatedCityIsPickedAsTheDeviceNamesIt() throws Exception {
        Button located = (Button) activity.findViewById(R.id.btn_current_city);
        // The button is clicked only after its text becomes the located name, so the test never
        // acts before the faked fix has reached the screen.
        waitFor(() -> located.getText().toString().equals("上海市"));
        click(located);
        picked("上海市");
    }
}
