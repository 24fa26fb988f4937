/*
 * Drives the all-fellows screen, a TabLayout over a ViewPager of fragment pages, as member 1
 * against the stub backend. Each check finds the shown page's fragment by the tag format
 * FragmentPagerAdapter uses, then gathers the name views in layout order. The lists load
 * asynchronously, so checks poll with waitFor instead of asserting once. The controller is kept so
 * a test can recreate the activity and check what it restores.
 */
package com.belsalin.hsl.view.me.activity;

import static com.belsalin.hsl.Backend.click;
import static com.belsalin.hsl.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belsalin.hsl.Backend;
import com.belsalin.hsl.R;
import com.belsalin.hsl.mode.javabean.me.AllFellows;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AllFellowsActivityTest {

    private ActivityController<AllFellowsActivity> controller;
    private AllFellowsActivity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Backend.logIn(1);
        controller = Robolectric.buildActivity(AllFellowsActivity.class).setup();
        activity = controller.get();
    }

    /** The names the list of the shown page holds, top to bottom. */
    private String names() {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // If no fragment holds that tag yet, findFragmentByTag returns null and the chained
        // getView throws, so this may only run once the current page exists.
        View page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":"
                + pager.getCurrentItem()).getView();
        StringBuilder names = new StringBuilder();
        collect(page, names);
        // Every name is appended after a space, so trim only drops the leading one: " A B" becomes
        // "A B".
        return names.toString().trim();
    }

    /**
     * Depth-first walk: a view with the name id contributes its text and is not searched further,
     * while any other ViewGroup is searched child by child, so names come out in layout order.
     */
    private static void collect(View view, StringBuilder names) {
        if (view.getId() == R.id.tv_name_item_fellow) {
            names.append(' ').append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), names);
            }
        }
    }

    @Test
    public void fiveTabsEachListTheMembersFellowsOfThatStatus() throws Exception {
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        // The two arrays are parallel: tab i must be titled titles[i] and, once tapped, list
        // exactly expected[i]. The first tab holds all five names, and the other four hold 1 + 1 +
        // 1 + 2 = 5 between them.
        String[] titles = {"全部", "已报名", "面试通过", "未入职", "已入职"};
        String[] expected = {"刘洋 陈静 赵磊 王芳 李强", "李强", "王芳", "赵磊", "刘洋 陈静"};
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            // The TabLayout's first child is the strip holding the tab views, so child i of it is
            // the tab a user would touch.
            click(((ViewGroup) tabs.getChildAt(0)).getChildAt(i));
            // Copied to a final local because the lambda may only capture effectively final
            // values, and i changes on every pass.
            final String names = expected[i];
            waitFor(() -> names().equals(names));
        }
    }

    @Test
    public void aRecreatedScreenKeepsTheStatusOfItsTab() throws Exception {
        click(((ViewGroup) ((TabLayout) activity.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(4));
        waitFor(() -> names().equals("刘洋 陈静"));
        // recreate rebuilds the activity from saved state, so the new instance must be re-read. It
        // must show the fifth tab's list again without another tap.
        activity = controller.recreate().get();
        waitFor(() -> names().equals("刘洋 陈静"));
    }

    @Test
    public void tappingAFellowOpensTheirDetails() throws Exception {
        // Waiting for the first row makes sure the list is filled before a name is searched for.
        waitFor(() -> names().startsWith("刘洋"));
        // findText yields the name's TextView, and the click goes to its parent, the row view.
        click((View) Backend.findText(activity.getWindow().getDecorView(), "赵磊").getParent());
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllFellowsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The fellow travels as a Serializable extra under the key AllFellows. The number belongs
        // to the tapped row's record, which shows the row hands over its own data.
        assertEquals("13800000013", ((AllFellows) details.getSerializableExtra("AllFellows")).getMobile());
    }
}
