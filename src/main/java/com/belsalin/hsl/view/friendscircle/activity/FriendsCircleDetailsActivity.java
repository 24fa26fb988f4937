/*
 * Shows one community post together with its comment list. startUI puts the post in the Intent
 * under "friendsCircleList", and parseIntent reads it back into friendsCircleList. initView relies
 * on that field to fill a header view inflated from the list-item layout, then adds the header
 * above the comments in the recycler and asks the presenter to log the view and send the comments.
 * Replies come back through zanAndCommentList, thumbsUp and addComment. The like action and the
 * comment action both need a logged-in user, meaning a nonzero UserData id; without one they open
 * the login screen. Tapping an image opens the preview screen with each thumbnail's size and
 * on-screen position.
 */
package com.belsalin.hsl.view.friendscircle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.baseadapter.ViewHolder;
import com.belsalin.hsl.code.base.baseadapter.recyclerview.CommonAdapter;
import com.belsalin.hsl.code.base.view.activity.BaseListActivity;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.mode.javabean.friendscircle.FriendsCircleComment;
import com.belsalin.hsl.mode.javabean.friendscircle.FriendsCircleList;
import com.belsalin.hsl.presenter.friendscircle.FriendsCircleDetailsPresenter;
import com.belsalin.hsl.utils.bitmap.GlideUtils;
import com.belsalin.hsl.utils.ui.UiUtils;
import com.belsalin.hsl.utils.ui.divider.HorizontalDividerItemDecoration;
import com.belsalin.hsl.view.ImagesPreviewActivity;
import com.belsalin.hsl.view.friendscircle.iview.IFriendsCircleView;
import com.belsalin.hsl.view.login.activity.LoginActivity;
import com.belsalin.hsl.widget.CircleImageView;
import com.belsalin.hsl.widget.empty_layout.ContextData;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendsCircleDetailsActivity extends
        BaseListActivity<IFriendsCircleView.IFriendsCircleDetails, FriendsCircleDetailsPresenter, FriendsCircleComment>
        implements IFriendsCircleView.IFriendsCircleDetails {

    @BindView(R.id.et_addComment_fsdetail)
    EditText et_addComment_fsdetail;
    @BindView(R.id.btn_addComment_fsdetail)
    Button btn_addComment_fsdetail;
    @BindView(R.id.iv_fs_avatar_detail)
    CircleImageView iv_fs_avatar_detail;
    @BindView(R.id.tv_fs_user_id_detail)
    TextView tv_fs_user_id_detail;
    @BindView(R.id.tv_fs_add_time_detail)
    TextView tv_fs_add_time_detail;
    @BindView(R.id.tv_fs_title_detail)
    TextView tv_fs_title_detail;
    @BindView(R.id.ngv_pic_detail)
    NineGridView ngv_pic_detail;
    @BindView(R.id.tv_fs_topselect_detail)
    ImageView tv_fs_topselect_detail;
    @BindView(R.id.rl_fs_zan_detail)
    AutoRelativeLayout rl_fs_zan_detail;
    @BindView(R.id.tv_opencount_detail)
    TextView tv_opencount_detail;
    @BindView(R.id.tv_commentcount_detail)
    TextView tv_commentcount_detail;
    @BindView(R.id.tv_thumbscount_detail)
    TextView tv_thumbscount_detail;

    /**
     * These views belong to headView and are assigned in initView, not by ButterKnife.
     */
    private AutoLinearLayout ll_item_fs;
    private TextView tv_fs_title;
    private TextView tv_fs_user_id;
    private CircleImageView iv_fs_avatar;
    private TextView tv_opencount;//浏览量
    private TextView tv_fs_add_time;                //发帖时间
    private NineGridView ngv_pic;
    private TextView tv_commentcount;//评论
    private TextView tv_thumbscount;//点赞
    private ImageView iv_delete_fs;
    private AutoRelativeLayout rl_fs_zan;
    /**
     * Status bar height in pixels from getStatusHeight, or -1 if the lookup fails. It is
     * subtracted from each image's window Y when an image is tapped.
     */
    private int statusHeight;
    private ImageView tv_fs_topselect;         //置顶标记

    /**
     * The post being shown. If the Intent carries no "friendsCircleList" extra it is null, and the
     * calls on it in initView throw a NullPointerException.
     */
    private FriendsCircleList friendsCircleList;
    View headView;

    /**
     * The extra key used here must match the one read in parseIntent, and the post travels as a
     * Serializable.
     */
    public static void startUI(Context context, FriendsCircleList friendsCircleList) {
        Intent intent = new Intent(context, FriendsCircleDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("friendsCircleList", friendsCircleList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("社区");
        toolbar.setTitleSize(R.dimen.text_xxh);
        toolbar.setStatusViewHeight();
        toolbar.setBack(this);
        // Measured here, before any image tap handler can use it.
        statusHeight = getStatusHeight(this);
        // Each setSoftInputMode call sets the whole mode, so the later call sets both flags.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        headView = UiUtils.getInflaterView(this, R.layout.item_friends_circle);
        tv_fs_topselect = (ImageView) headView.findViewById(R.id.tv_fs_topselect);
        // The pin badge and the delete icon are hidden on this screen. INVISIBLE keeps their
        // space, so the header keeps the same layout as a list row.
        tv_fs_topselect.setVisibility(View.INVISIBLE);
        ll_item_fs = (AutoLinearLayout) headView.findViewById(R.id.ll_item_fs);
        tv_fs_title = (TextView) headView.findViewById(R.id.tv_fs_title);
        tv_fs_user_id = (TextView) headView.findViewById(R.id.tv_fs_user_id);
        iv_fs_avatar = (CircleImageView) headView.findViewById(R.id.iv_fs_avatar);
        tv_opencount = (TextView) headView.findViewById(R.id.tv_opencount);
        tv_fs_add_time = (TextView) headView.findViewById(R.id.tv_fs_add_time);
        ngv_pic = (NineGridView) headView.findViewById(R.id.ngv_pic);
        iv_delete_fs = (ImageView) headView.findViewById(R.id.iv_delete_fs);
        iv_delete_fs.setVisibility(View.INVISIBLE);
        // The counts come from the post that was passed in and are not refreshed from the server.
        // thumbsUp later shows this like count plus one.
        tv_opencount.setText("阅读量" + friendsCircleList.getOpenCount());
        tv_commentcount = (TextView) headView.findViewById(R.id.tv_commentcount);
        tv_commentcount.setText("评论" + friendsCircleList.getCommentCount());
        tv_thumbscount = (TextView) headView.findViewById(R.id.tv_thumbscount);
        tv_thumbscount.setText("点赞" + friendsCircleList.getThumbsUpCount());
        rl_fs_zan = (AutoRelativeLayout) headView.findViewById(R.id.rl_fs_zan);
        rl_fs_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A UserData id of 0 means no one is logged in, so the like is sent only for a
                // nonzero id; otherwise the login screen opens.
                if (UserData.getUserData().getId() != 0) {
                    presenter.thumbsUp(UserData.getUserData().getId(), friendsCircleList.getId());
                } else {
                    LoginActivity.startUI(FriendsCircleDetailsActivity.this);
                }
            }
        });
        //控件赋值
        tv_fs_add_time.setText(friendsCircleList.getCreateDate());
        tv_fs_title.setText(friendsCircleList.getDetail());
        tv_fs_user_id.setText(friendsCircleList.getUserName());
        GlideUtils.show(iv_fs_avatar, friendsCircleList.getUserIcon());
        // setImageLoader is called on the class, so it sets the loader for every NineGridView, not
        // just ngv_pic.
        NineGridView.setImageLoader(new GlideImageLoader());
        List<ImageInfo> list = new ArrayList<>();
        // Each photo URL is used for both the large image and the thumbnail. A post with no photos
        // gives an empty grid.
        for (int i = 0; i < friendsCircleList.getPhotos().size(); i++) {
            ImageInfo info = new ImageInfo();
            info.setBigImageUrl(friendsCircleList.getPhotos().get(i).getPhoto());
            info.setThumbnailUrl(friendsCircleList.getPhotos().get(i).getPhoto());
            list.add(info);
        }
        ngv_pic.setAdapter(new NineGridViewAdapter(this, list) {
            @Override
            protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> list) {
                super.onImageItemClick(context, nineGridView, index, list);
                for (int i = 0; i < list.size(); i++) {
                    ImageInfo info = list.get(i);
                    View v = null;
                    if (i < nineGridView.getMaxSize()) {
                        v = nineGridView.getChildAt(i);
                    } else {
                        v = nineGridView.getChildAt(nineGridView.getMaxSize() - 1);
                    }
                    info.imageViewWidth = v.getWidth();
                    info.imageViewHeight = v.getHeight();
                    int[] points = new int[2];
                    v.getLocationInWindow(points);
                    info.imageViewX = points[0];
                    info.imageViewY = points[1] - statusHeight;
                }

                Intent intent = new Intent(context, ImagesPreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("IMAGE_INFO", (Serializable) list);
                bundle.putInt("CURRENT_ITEM", index);
                intent.putExtras(bundle);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(0, 0);
            }
        });


        // Adding the post as a recycler header makes it scroll together with its comments.
        listSwipeView.getRecyclerView().addHeaderView(headView);
        // Reports the view with the current user id, even when that id is 0.
        presenter.opening(UserData.getUserData().getId(), friendsCircleList.getId());
        // Comment type 1 is asked for here and by every refresh, load, retry and empty handler: the
        // reply holds all the comments and, with isStart true, replaces the list.
        presenter.zanAndCommentList(true, UserData.getUserData().getId(), friendsCircleList.getId(), 1);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_friends_circle_details;
    }

    @Override
    public void parseIntent(Intent intent) {
        friendsCircleList = (FriendsCircleList) intent.getSerializableExtra("friendsCircleList");
    }

    @Override
    public FriendsCircleDetailsPresenter initPressenter() {
        return new FriendsCircleDetailsPresenter();
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.dp_1)
                .colorResId(R.color.gray_ee)
                .build();
    }

    @Override
    public CommonAdapter getAdapter() {
        // The adapter shares listDatas, which zanAndCommentList appends to and clearData empties.
        return new CommonAdapter<FriendsCircleComment>(this, R.layout.item_friends_circle_comment, listDatas) {

            @Override
            public void convert(ViewHolder holder, FriendsCircleComment friendsCircleComment, int position) {
                holder.setImageBitmapCircle(R.id.iv_fs_comment_avatar, friendsCircleComment.getUserIcon());
                holder.setText(R.id.tv_fs_comment_user_id, friendsCircleComment.getUserName());
                holder.setText(R.id.tv_fs_comment_add_time, friendsCircleComment.getCreateDate());
                holder.setText(R.id.tv_fs_comment_comment, friendsCircleComment.getDetail());
            }
        };
    }

    @Override
    public void onRefresh() {
        presenter.zanAndCommentList(true, UserData.getUserData().getId(), friendsCircleList.getId(), 1);
    }

    @Override
    public void onLoadding() {
        presenter.zanAndCommentList(true, UserData.getUserData().getId(), friendsCircleList.getId(), 1);
    }

    @Override
    public void onRetryClick(ContextData contextData) {
        presenter.zanAndCommentList(true, UserData.getUserData().getId(), friendsCircleList.getId(), 1);
    }

    @Override
    public void onEmptyClick(ContextData contextData) {
        presenter.zanAndCommentList(true, UserData.getUserData().getId(), friendsCircleList.getId(), 1);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, FriendsCircleComment data, int position) {

    }

    /**
     * Reads the reply's top-level "data" array and lets fastjson map each element to a
     * FriendsCircleComment. The results are appended to listDatas and the adapter is redrawn. A
     * missing key or invalid JSON prints the JSONException and leaves the list unchanged.
     */
    @Override
    public void zanAndCommentList(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            List<FriendsCircleComment> friendsCircleCommentList = JSON.parseArray(jsonArray.toString(), FriendsCircleComment.class);
            listDatas.addAll(friendsCircleCommentList);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the like count carried by the post plus one, for example 5 becomes "点赞6".
     * friendsCircleList itself is not changed.
     */
    @Override
    public void thumbsUp() {
        tv_thumbscount.setText("点赞" + (friendsCircleList.getThumbsUpCount() + 1));
    }

    @Override
    public void addComment() {
        // Clears the input, then reloads the comments so the new one appears.
        et_addComment_fsdetail.setText("");
        presenter.zanAndCommentList(true, UserData.getUserData().getId(), friendsCircleList.getId(), 1);
    }

    /**
     * Empties the shared comment list without notifying the adapter, so the rows change at the
     * next notifyDataSetChanged.
     */
    @Override
    public void clearData() {
        listDatas.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Sends a comment only for a logged-in user with non-blank input. The trimmed text is what
     * gets sent. Blank input shows a snackbar, and a logged-out user is sent to the login screen.
     */
    @OnClick({R.id.btn_addComment_fsdetail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_addComment_fsdetail:
                if (UserData.getUserData().getId() != 0) {
                    if (!TextUtils.isEmpty(et_addComment_fsdetail.getText().toString().trim())) {
                        presenter.addComment(UserData.getUserData().getId(), friendsCircleList.getId(), et_addComment_fsdetail.getText().toString().trim());
                    } else {
                        showInfoSnackbar("请输入评论内容");
                    }
                } else {
                    LoginActivity.startUI(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Looks up the platform's internal status_bar_height dimension by reflection, reads its
     * resource id and converts it to pixels. Any failure, such as the class or field not being
     * found, is printed and -1 is returned.
     */
    public int getStatusHeight(Context context) {
        int statusHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int resId = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * Loads the grid images with Glide, showing the same default drawable while loading and on
     * error, and caching on disk with DiskCacheStrategy.ALL.
     */
    public static class GlideImageLoader implements NineGridView.ImageLoader {

        @Override
        public void onDisplayImage(Context context, ImageView imageView, String url) {
            Glide.with(context).load(url)// 加载图片
                    .placeholder(R.drawable.ic_default_color)// 设置正在加载的图片
                    .error(R.drawable.ic_default_color)// 设置加载失败的图片
                    .diskCacheStrategy(DiskCacheStrategy.ALL)// 设置硬盘缓存--所有缓存
                    .into(imageView);// 目标View
        }

        @Override
        public Bitmap getCacheImage(String url) {
            // Returns null, so no cached bitmap is offered to the grid.
            return null;
        }
    }

}
