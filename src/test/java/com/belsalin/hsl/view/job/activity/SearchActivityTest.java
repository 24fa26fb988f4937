/*
 * Checks the search screen against the stub server with member 1 logged in. The list first fills
 * with ten jobs, a keyword submitted with Enter narrows it to the single matching job, and cancel
 * closes the screen.
 */
package com.belsalin.hsl.view.job.activity;

import static com.belsalin.hsl.Backend.click;
import static com.belsalin.hsl.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.belsalin.hsl.Backend;
import com.belsalin.hsl.R;
import com.belsalin.hsl.widget.autoloadding.RecyclerViewAutoLoadding;
import com.belsalin.hsl.widget.autoloadding.SuperRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void aWordAndEnterListOnlyMatchingJobsAndCancelCloses() throws Exception {
        Backend.start();
        Backend.logIn(1);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerViewAutoLoadding list = ((SuperRecyclerView) activity.findViewById(R.id.list_swipe_view)).getRecyclerView();
        waitFor(() -> list.getDataCount() == 10);

        EditText word = (EditText) activity.findViewById(R.id.et_search);
        // Focus is given to the field so that the Enter key event reaches it as it would from a
        // keyboard.
        shadowOf(activity).setCurrentFocus(word);
        // The keyword is padded with spaces and must still match exactly one job.
        word.setText(" 检验 ");
        word.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> list.getDataCount() == 1);
        // Draining the looper binds the first row, so that its view holder exists.
        shadowOf(Looper.getMainLooper()).idle();
        TextView company = (TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertEquals("昆山光电科技有限公司", company.getText().toString());

        click(activity.findViewById(R.id.tv_cancel));
        assertTrue(activity.isFinishing());
    }
}
