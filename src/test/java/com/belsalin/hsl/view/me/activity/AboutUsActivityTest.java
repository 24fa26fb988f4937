/*
 * Checks that the about screen titles its toolbar and that a tap on the phone row starts a dial
 * intent for the hotline instead of placing a call. The backend is started and member 1 logged in
 * first, so the screen opens as a logged-in member.
 */
package com.belsalin.hsl.view.me.activity;

import static com.belsalin.hsl.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.belsalin.hsl.Backend;
import com.belsalin.hsl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void theHotlineIsDialled() throws Exception {
        Backend.start();
        Backend.logIn(1);
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("关于我们", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        click(activity.findViewById(R.id.tv_phone_aboutus));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // Action and data are joined into one string, so a single failure message shows both.
        assertEquals(Intent.ACTION_DIAL + " tel:4000000000", dial.getAction() + " " + dial.getDataString());
    }
}
