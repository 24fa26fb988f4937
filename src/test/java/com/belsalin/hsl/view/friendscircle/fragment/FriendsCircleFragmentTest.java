/*
 * Robolectric tests of the 交友圈 feed fragment in HomeActivity against the seeded server, logged in
 * as member 1 unless a test switches to the guest. openFeed builds the home screen and taps the
 * tab. rows(), row() and text() read the RecyclerView, whose adapter ends with one footer item.
 * The tests trace paging and refresh, failed loads with both retry texts, likes by a member and by
 * a guest, the picture preview, and publishing a post with two picked pictures through
 * NewArticleActivity and PhotoPickerActivity, checking both the screens and the server tables.
 */
package com.belsalin.hsl.view.friendscircle.fragment;

import static com.belsalin.hsl.Backend.click;
import static com.belsalin.hsl.Backend.waitFor;
import static com.belsalin.hsl.Backend.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsalin.hsl.Backend;
import com.belsalin.hsl.R;
import com.belsalin.hsl.view.HomeActivity;
import com.belsalin.hsl.view.ImagesPreviewActivity;
import com.belsalin.hsl.view.friendscircle.activity.NewArticleActivity;
import com.belsalin.hsl.view.login.activity.LoginActivity;
import com.belsalin.hsl.widget.appbarlayout.SupperToolBar;
import com.belsalin.hsl.widget.autoloadding.SuperRecyclerView;
import com.google.gson.JsonObject;
import com.lzy.ninegrid.NineGridView;
import com.weldanix.photo_hander.PhotoPickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FriendsCircleFragmentTest {

    private StubServer server;
    private HomeActivity home;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.logIn(1);
    }

    private void openFeed() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.rb_home_friends));
        // The fragment exists only after the tab tap, so the list is looked up after click().
        list = ((SuperRecyclerView) fragment().getView().findViewById(R.id.list_swipe_view)).getRecyclerView();
    }

    private FriendsCircleFragment fragment() {
        return (FriendsCircleFragment) home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_home_friends));
    }

    /** Rows of posts the list holds (the footer aside). */
    private int rows() {
        return list.getAdapter().getItemCount() - 1;
    }

    private View row(int position) {
        // Scrolling and idling make the position get bound, so the holder is not null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void feedShowsPostsAndLoadsTheNextPageThenNoMore() throws Exception {
        openFeed();
        // The first page holds ten posts.
        waitFor(() -> rows() == 10);
        View first = row(0);
        assertEquals("周末去爬山，风景很好", text(first, R.id.tv_fs_title));
        assertEquals("张伟", text(first, R.id.tv_fs_user_id));
        assertEquals("2017-05-12 09:00:00", text(first, R.id.tv_fs_add_time));
        assertEquals("阅读量36 评论2 点赞1", text(first, R.id.tv_opencount) + " " + text(first, R.id.tv_commentcount)
                + " " + text(first, R.id.tv_thumbscount));
        // The newest post has three pictures, one grid child each. The next post has none, and its
        // grid is hidden.
        assertEquals(3, ((NineGridView) first.findViewById(R.id.ngv_pic)).getChildCount());
        assertEquals(View.GONE, row(1).findViewById(R.id.ngv_pic).getVisibility());

        // Scrolling past the end loads page 1, which adds two rows. A further scroll finds nothing
        // more, and the footer says so.
        list.scrollBy(0, 100000);
        waitFor(() -> rows() == 12);
        assertEquals("工友们中午好", text(row(11), R.id.tv_fs_title));
        assertEquals(2, ((NineGridView) row(11).findViewById(R.id.ngv_pic)).getChildCount());

        list.scrollBy(0, 100000);
        waitForText(home, "没有更多数据了");

        // A refresh starts again from page 0: ten rows, and the next page is page 1 again.
        fragment().onRefresh();
        // Waiting for the refresh spinner to stop as well as for ten rows shows that the refresh
        // replaced the rows rather than appending to them.
        waitFor(() -> rows() == 10 && !fragment().getSwipeRefreshLayout().isRefreshing());
        // Position 10 is the footer, a plain TextView back in its load-more state.
        assertEquals("上拉加载更多", ((TextView) row(10)).getText().toString());
        // Scrolls back to the top so that the next scrollBy again runs past the end.
        row(0);
        list.scrollBy(0, 100000);
        waitFor(() -> rows() == 12);
    }

    @Test
    public void failedLoadShowsRetryAndATapReloads() throws Exception {
        // A post row the server cannot read makes getmoments answer HTTP 500.
        JsonObject broken = new JsonObject();
        // The same empty object is later removed from the table again.
        server.table("moments").add(broken);
        openFeed();
        waitForText(home, "加载失败，点击重试");
        // A failed first load leaves only the footer, with no post rows.
        assertEquals(0, rows());

        server.table("moments").remove(broken);
        click(Backend.findText(home.getWindow().getDecorView(), "加载失败，点击重试"));
        waitFor(() -> rows() == 10);
        // Matches both failure texts, so neither may remain after a good reload.
        assertNull(Backend.findText(home.getWindow().getDecorView(), "加载失败"));

        // A failed load-more keeps the rows and says so in the footer; the next scroll loads.
        server.table("moments").add(broken);
        // With rows already shown, a failed page goes into the footer with the pull-up text, and
        // the full-screen tap text stays away.
        list.scrollBy(0, 100000);
        waitForText(home, "加载失败，上拉重试");
        assertNull(Backend.findText(home.getWindow().getDecorView(), "加载失败，点击重试"));
        server.table("moments").remove(broken);
        // Back to the top first, so the next scroll passes the end again and retries page 1.
        row(0);
        list.scrollBy(0, 100000);
        waitFor(() -> rows() == 12);
    }

    @Test
    public void likeAddsOneOnTheRowAndTheServerOnce() throws Exception {
        openFeed();
        waitFor(() -> rows() == 10);
        // Row 1 is moments index 10 and starts with no likes. The like makes its count 1, both on
        // the row and in the table.
        click(row(1).findViewById(R.id.rl_fs_zan));
        waitFor(() -> text(row(1), R.id.tv_thumbscount).equals("点赞1"));
        assertEquals(1, server.table("moments").get(10).get("ThumbsUpCount").getAsInt());

        // A second like is refused with a message and changes neither the row nor the table.
        click(row(1).findViewById(R.id.rl_fs_zan));
        waitForText(home, "您已经赞过了");
        assertEquals("点赞1", text(row(1), R.id.tv_thumbscount));
        assertEquals(1, server.table("moments").get(10).get("ThumbsUpCount").getAsInt());
    }

    @Test
    public void aGuestIsSentToLoginToLikeOrPost() throws Exception {
        // The guest session has id 0.
        Backend.logInAsGuest();
        openFeed();
        waitFor(() -> rows() == 10);
        // For a guest the like starts LoginActivity and sends nothing, so the first row's seeded
        // count of 1 is unchanged.
        click(row(0).findViewById(R.id.rl_fs_zan));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The toolbar's add action also leads a guest to login.
        tapAdd();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, server.table("moments").get(11).get("ThumbsUpCount").getAsInt());
    }

    /**
     * Runs the toolbar menu action with id 0 directly, then idles so the work it posted is done.
     */
    private void tapAdd() {
        SupperToolBar toolbar = (SupperToolBar) fragment().getView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappingAPictureOpensThePreviewAtIt() throws Exception {
        openFeed();
        waitFor(() -> rows() == 10);
        // Grid child 1 is the second picture. The preview opens at page 1 and shows "2/3", that
        // is, index plus one over the three pictures.
        click(((NineGridView) row(0).findViewById(R.id.ngv_pic)).getChildAt(1));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ImagesPreviewActivity.class.getName(), intent.getComponent().getClassName());
        ImagesPreviewActivity preview = Robolectric.buildActivity(ImagesPreviewActivity.class, intent).setup().get();
        assertEquals(1, ((ViewPager) preview.findViewById(R.id.vp_images_preview)).getCurrentItem());
        assertEquals("2/3", ((TextView) preview.findViewById(R.id.tv_index_preview)).getText().toString());
    }

    @Test
    public void newPostWithTwoPicturesIsPublishedAndShownAfterARefresh() throws Exception {
        openFeed();
        waitFor(() -> rows() == 10);
        tapAdd();
        Intent composer = shadowOf(home).getNextStartedActivity();
        assertEquals(NewArticleActivity.class.getName(), composer.getComponent().getClassName());
        NewArticleActivity article = Robolectric.buildActivity(NewArticleActivity.class, composer).setup().get();
        SupperToolBar toolbar = (SupperToolBar) article.findViewById(R.id.toolbar);
        // With nothing typed, the same id-0 action in the composer shows a message instead of
        // publishing.
        toolbar.getMenu().performIdentifierAction(0, 0);
        waitForText(article, "请输入内容");

        // The add tile opens the picker, which asks the system picker for several images.
        RecyclerView pictures = (RecyclerView) article.findViewById(R.id.rv_addpic_addfs);
        // With no picture chosen yet, child 0 is the add tile.
        click(pictures.getChildAt(0));
        Intent pickerIntent = shadowOf(article).getNextStartedActivity();
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pickerIntent).setup().get();
        // The picker starts a request for result that wraps the real ACTION_GET_CONTENT intent
        // under EXTRA_INTENT.
        Intent system = shadowOf(picker).getNextStartedActivityForResult().intent;
        Intent getContent = system.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        assertTrue(getContent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Uri a = Uri.parse("content://media/external/images/1"), b = Uri.parse("content://media/external/images/2");
        for (Uri uri : new Uri[]{a, b}) {
            // Both content URIs read the test resource /pick.png, so the picker has image bytes to
            // copy.
            shadowOf(picker.getContentResolver()).registerInputStreamSupplier(uri,
                    () -> getClass().getResourceAsStream("/pick.png"));
        }
        // The two picks come back the way ACTION_GET_CONTENT with EXTRA_ALLOW_MULTIPLE returns
        // several items: as ClipData, one item per URI.
        ClipData clip = ClipData.newRawUri("", a);
        clip.addItem(new ClipData.Item(b));
        Intent answer = new Intent();
        answer.setClipData(clip);
        shadowOf(picker).receiveResult(system, Activity.RESULT_OK, answer);
        // The picker's result intent is read only once the picker is finishing.
        waitFor(picker::isFinishing);
        Intent picked = shadowOf(picker).getResultIntent();
        // "select_result" holds one local file path per picked URI.
        ArrayList<String> paths = picked.getStringArrayListExtra("select_result");
        assertEquals(2, paths.size());
        for (String path : paths) {
            byte[] head = Arrays.copyOf(Files.readAllBytes(new File(path).toPath()), 2);
            // Each file starts with 0xFF 0xD8, the JPEG start-of-image marker, so the PNG input
            // was written back out as JPEG. The path serves as the failure message.
            assertTrue(path, (head[0] & 0xff) == 0xFF && (head[1] & 0xff) == 0xD8);
        }
        // Hands the picker's result to the composer as that screen's activity result.
        shadowOf(article).receiveResult(pickerIntent, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();
        // Two pictures plus the add tile make three items.
        assertEquals(3, pictures.getAdapter().getItemCount());
        ImageView tile = (ImageView) pictures.getChildAt(0).findViewById(R.id.iv_img);
        // A null drawable or a ColorDrawable means the image is not in the tile yet. The wait ends
        // once another kind of drawable is set.
        waitFor(() -> tile.getDrawable() != null && !(tile.getDrawable() instanceof ColorDrawable));

        ((EditText) article.findViewById(R.id.tv_detail_newarticle)).setText("新年快乐 ");
        // Publishes text that has a trailing space. The post is stored trimmed, and the composer
        // finishes with a toast.
        toolbar.getMenu().performIdentifierAction(0, 0);
        waitFor(article::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The new post is appended at index 12, after the seed rows, with member 1 as its owner
        // and two photos.
        JsonObject post = server.table("moments").get(12);
        assertEquals("新年快乐", post.get("Detail").getAsString());
        assertEquals(1, post.get("UserId").getAsInt());
        assertEquals(2, post.getAsJsonArray("Photos").size());

        // After a refresh the new post is the first row, with two pictures in its grid.
        fragment().onRefresh();
        waitFor(() -> "新年快乐".equals(text(row(0), R.id.tv_fs_title)));
        assertEquals(2, ((NineGridView) row(0).findViewById(R.id.ngv_pic)).getChildCount());
    }
}
