/*
 * Tests of CarPickActivity, where a member enrolled for a job picks a car pickup point. They run
 * against the seeded server with member 1 logged in and a network fix near the seeded points. The
 * enrolment id comes in the intent extra "id". The screen fills up to three point rows, and
 * tapping one saves its ServicePointId on that enrolment and starts a dial intent to the point's
 * phone. The tests also cover another member's enrolment, a failed point request, and falling back
 * to the stored place when there is no fix.
 */
package com.belsalin.hsl.view.job.activity;

import static com.belsalin.hsl.Backend.click;
import static com.belsalin.hsl.Backend.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.belsalin.hsl.Backend;
import com.belsalin.hsl.R;
import com.belsalin.hsl.mode.javabean.base.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CarPickActivityTest {

    private StubServer server;
    /**
     * Kept so a test can later remove the fix.
     */
    private LocationManager device;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.logIn(1);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.32);
        here.setLongitude(120.62);
        here.setTime(System.currentTimeMillis());
        device = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(device).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    private String text(CarPickActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void nearestPointsShowAndTappingOneChoosesItAndDials() throws Exception {
        // Enrolment 4 is reached through SignUpResultActivity, so CarPickActivity gets exactly the
        // intent that screen starts.
        SignUpResultActivity result = Robolectric.buildActivity(SignUpResultActivity.class,
                new Intent().putExtra("id", 4)).setup().get();
        click(result.findViewById(R.id.tv_needcarpick_carpick));
        CarPickActivity activity = Robolectric.buildActivity(CarPickActivity.class,
                shadowOf(result).getNextStartedActivity()).setup().get();

        waitForText(activity, "火车站北广场车接点");
        assertEquals("园区星海街车接点", text(activity, R.id.tv_name_carpick_2));
        assertEquals("吴中汽车站车接点", text(activity, R.id.tv_name_carpick_3));
        assertEquals("1.5km", text(activity, R.id.tv_distance_carpick));
        assertEquals("吴师傅  13900000002", text(activity, R.id.tv_detail_carpick_1));
        // The activity stores the fix's longitude in the session.
        assertEquals(120.62, UserData.getUserData().getCurrentLng(), 1e-9);

        // Tapping the third row dials that point's phone and saves point id 3 on enrolment 4. By
        // 1-based ids, that enrolment is row index 3 of the enrollments table.
        click(activity.findViewById(R.id.rl_carpick_3));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000003", dial.getDataString());
        waitForText(activity, "请自行前往车接点");
        assertEquals(3, server.table("enrollments").get(3).get("ServicePointId").getAsInt());
    }

    @Test
    public void anotherMembersEnrolmentIsRefused() throws Exception {
        // Enrolment 1 is another member's, so the server refuses the choice and its stored point
        // stays 1.
        CarPickActivity activity = Robolectric.buildActivity(CarPickActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        waitForText(activity, "火车站北广场车接点");
        click(activity.findViewById(R.id.rl_carpick_1));
        waitForText(activity, "报名记录不存在");
        assertEquals(1, server.table("enrollments").get(0).get("ServicePointId").getAsInt());
    }

    @Test
    public void withoutPointsATapDoesNothingAndAFailedFixAsksNearTheStoredPlace() throws Exception {
        // before the points arrive, and when their request fails, a tap chooses and dials nothing
        server.table("servicepoints").get(0).remove("Lng");
        // With one point's Lng removed the point request fails, no rows are filled, and a tap
        // starts nothing.
        CarPickActivity failed = Robolectric.buildActivity(CarPickActivity.class,
                new Intent().putExtra("id", 4)).setup().get();
        click(failed.findViewById(R.id.rl_carpick_1));
        assertNull(shadowOf(failed).getNextStartedActivity());

        // no fix: the stored place and city stay; a sparse area shows only the rows it has points for
        server.reset();
        // Removing rows 2 and 3 leaves two points, so the third row is hidden.
        server.table("servicepoints").subList(2, 4).clear();
        // A null last known location means there is no fix.
        shadowOf(device).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
        UserData stored = UserData.getUserData();
        stored.setCurrentLng(120.62);
        stored.setCurrentLat(31.32);
        stored.setCity("苏州市");
        // Saved through setDbUserData, so the activity finds these values as the stored place.
        UserData.setDbUserData(stored);
        CarPickActivity activity = Robolectric.buildActivity(CarPickActivity.class,
                new Intent().putExtra("id", 4)).setup().get();
        waitForText(activity, "火车站北广场车接点");
        assertEquals("1.5km 园区星海街车接点", text(activity, R.id.tv_distance_carpick) + " " + text(activity, R.id.tv_name_carpick_2));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_carpick_3).getVisibility());
        // Without a fix, the stored city and longitude stay as they were.
        assertEquals("苏州市 120.62", UserData.getUserData().getCity() + " " + UserData.getUserData().getCurrentLng());
    }
}
