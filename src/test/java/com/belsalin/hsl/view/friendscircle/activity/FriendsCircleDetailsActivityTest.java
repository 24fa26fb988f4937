/*
 * Tests of FriendsCircleDetailsActivity, reached the way a user reaches it. The 交友圈 tab is opened,
 * the first feed row is tapped, and the started intent is used to build the details screen. Its
 * list holds the post header at position 0, comment rows from position 1, and a footer last.
 * Assertions read both the shown rows and the server's moments table, covering the open count,
 * adding a comment, and liking.
 */
package com.belsalin.hsl.view.friendscircle.activity;

import static com.belsalin.hsl.Backend.click;
import static com.belsalin.hsl.Backend.waitFor;
import static com.belsalin.hsl.Backend.waitForText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belsalin.hsl.Backend;
import com.belsalin.hsl.R;
import com.belsalin.hsl.view.HomeActivity;
import com.belsalin.hsl.widget.autoloadding.SuperRecyclerView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FriendsCircleDetailsActivityTest {

    private StubServer server;
    private FriendsCircleDetailsActivity details;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.logIn(1);
    }

    /** Taps the newest post (two comments) in the 交友圈 tab and opens what that starts. */
    private void openNewestPost() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.rb_home_friends));
        RecyclerView feed = ((SuperRecyclerView) home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_home_friends))
                .getView().findViewById(R.id.list_swipe_view)).getRecyclerView();
        // More than one item means at least one post is listed besides the footer.
        waitFor(() -> feed.getAdapter().getItemCount() > 1);
        click(feed.findViewHolderForAdapterPosition(0).itemView);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Sets the details and list fields, so every test must call this method first.
        details = Robolectric.buildActivity(FriendsCircleDetailsActivity.class, intent).setup().get();
        list = ((SuperRecyclerView) details.findViewById(R.id.list_swipe_view)).getRecyclerView();
    }

    /** Header, comments, footer. */
    private int comments() {
        // The item count includes the header and the footer, hence minus 2: with four items there
        // are two comments.
        return list.getAdapter().getItemCount() - 2;
    }

    private String text(int position, int id) {
        // Scrolling and idling make the row get laid out, so findViewHolderForAdapterPosition
        // returns a holder instead of null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private JsonObject post() {
        // Index 11, the last seed row, is the post that the first feed row shows.
        return server.table("moments").get(11);
    }

    @Test
    public void tappingAPostShowsItWithItsCommentsAndCountsTheOpening() throws Exception {
        openNewestPost();
        // The feed shows 36 opens; waiting for 37 means the request that counts this opening has
        // finished, not only the comment load.
        waitFor(() -> comments() == 2 && post().get("OpenCount").getAsInt() == 37);
        assertEquals("周末去爬山，风景很好", text(0, R.id.tv_fs_title));
        assertEquals("点赞1", text(0, R.id.tv_thumbscount));
        assertEquals("风景真美", text(1, R.id.tv_fs_comment_comment));
        assertEquals("李娜", text(1, R.id.tv_fs_comment_user_id));
        assertEquals("下次叫上我", text(2, R.id.tv_fs_comment_comment));
    }

    @Test
    public void aCommentIsNeededThenStoredAndListed() throws Exception {
        openNewestPost();
        waitFor(() -> comments() == 2);
        // An empty input is refused with a message.
        click(details.findViewById(R.id.btn_addComment_fsdetail));
        waitForText(details, "请输入评论内容");

        EditText input = (EditText) details.findViewById(R.id.et_addComment_fsdetail);
        // The surrounding spaces are trimmed before storing and showing. After success the input
        // is cleared.
        input.setText("  我也想去 ");
        click(details.findViewById(R.id.btn_addComment_fsdetail));
        waitFor(() -> comments() == 3);
        assertEquals("我也想去", text(3, R.id.tv_fs_comment_comment));
        assertEquals("张伟", text(3, R.id.tv_fs_comment_user_id));
        assertEquals("", input.getText().toString());
        // The server's comment count rises from the seeded 2 to 3.
        assertEquals(3, post().get("CommentCount").getAsInt());
    }

    @Test
    public void aLikeCountsOnceAndARefusedOneKeepsTheComments() throws Exception {
        openNewestPost();
        waitFor(() -> comments() == 2);
        // The like control sits in the header row at position 0.
        View like = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_fs_zan);
        click(like);
        waitFor(() -> text(0, R.id.tv_thumbscount).equals("点赞2"));
        assertEquals(2, post().get("ThumbsUpCount").getAsInt());

        // The second like is refused, and the table count stays 2. The refusal must leave both
        // comments and their text in place.
        click(like);
        waitForText(details, "您已经赞过了");
        // Runs anything the refusal posted before the rows are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, comments());
        assertEquals("风景真美", text(1, R.id.tv_fs_comment_comment));
        assertEquals(2, post().get("ThumbsUpCount").getAsInt());
    }
}
