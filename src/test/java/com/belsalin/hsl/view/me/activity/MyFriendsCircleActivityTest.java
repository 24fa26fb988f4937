/*
 * Checks member 1's own moments screen against the stub server. The test loads the list and reads
 * the post titles row by row through row() and shown(). It waits for the first post's picture,
 * then taps the delete icon on the first post and checks both the list and the server tables.
 * setUp clears NineGridView's static image loader, so a picture that still loads shows the screen
 * sets a loader of its own.
 */
package com.belsalin.hsl.view.me.activity;

import static com.belsalin.hsl.Backend.click;
import static com.belsalin.hsl.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsalin.hsl.Backend;
import com.belsalin.hsl.R;
import com.belsalin.hsl.widget.autoloadding.SuperRecyclerView;
import com.google.gson.JsonObject;
import com.lzy.ninegrid.NineGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyFriendsCircleActivityTest {

    private StubServer server;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // As when the 交友圈 tab has not been opened yet.
        NineGridView.setImageLoader(null);
        Backend.logIn(1);
        MyFriendsCircleActivity activity = Robolectric.buildActivity(MyFriendsCircleActivity.class).setup().get();
        list = ((SuperRecyclerView) activity.findViewById(R.id.list_swipe_view)).getRecyclerView();
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition gives null for a row that has not been laid out.
        // Scrolling and then idling the main looper make the row exist before .itemView is read.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> shown() {
        List<String> texts = new ArrayList<>();
        // The adapter's last item is not a post. With 5 items the loop reads positions 0 to 3 and
        // returns four titles.
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            texts.add(((TextView) row(i).findViewById(R.id.tv_fs_title)).getText().toString());
        }
        return texts;
    }

    @Test
    public void listsOnlyOwnPostsAndDeletingOneRemovesItEverywhere() throws Exception {
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("[周末去爬山，风景很好, 培训结束，明天正式上岗, 发工资啦，请大家喝奶茶, 新厂的食堂不错]", shown().toString());
        ImageView picture = (ImageView) ((NineGridView) row(0).findViewById(R.id.ngv_pic)).getChildAt(0);
        // Waits until the view holds a drawable other than a plain ColorDrawable, which means an
        // actual image was set.
        waitFor(() -> picture.getDrawable() != null && !(picture.getDrawable() instanceof ColorDrawable));

        click(row(0).findViewById(R.id.iv_delete_fs));
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("[培训结束，明天正式上岗, 发工资啦，请大家喝奶茶, 新厂的食堂不错]", shown().toString());
        // The server checks matter more than the list. After the delete, every comment left in
        // momentcomments points at moment 11. So the post was removed on the server, not only from
        // the adapter.
        assertEquals(11, server.table("moments").size());
        for (JsonObject comment : server.table("momentcomments")) {
            assertEquals(11, comment.get("MomentId").getAsInt());
        }
    }
}
