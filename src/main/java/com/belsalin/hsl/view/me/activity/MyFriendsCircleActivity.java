/*
 * A paged list screen built on BaseListActivity. onRefresh and onLoadding ask the presenter for
 * the current user's posts. The presenter answers through getMoments with raw JSON, or through
 * deleteMoment after a delete. getMoments appends each page to listDatas, redraws the adapter and
 * advances the PagingHelp index that the next onLoadding sends. convert fills one post row and
 * hands its photos to a picture grid.
 */
package com.belsalin.hsl.view.me.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.baseadapter.ViewHolder;
import com.belsalin.hsl.code.base.baseadapter.recyclerview.CommonAdapter;
import com.belsalin.hsl.code.base.view.activity.BaseListActivity;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.mode.javabean.friendscircle.FriendsCircleList;
import com.belsalin.hsl.presenter.me.MyFriendsCriclePresenter;
import com.belsalin.hsl.utils.ui.divider.HorizontalDividerItemDecoration;
import com.belsalin.hsl.view.friendscircle.activity.FriendsCircleDetailsActivity;
import com.belsalin.hsl.view.me.iview.IMeView;
import com.belsalin.hsl.widget.empty_layout.ContextData;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 我的朋友圈: the member's own posts, newest first, each with a delete control.
 */
public class MyFriendsCircleActivity extends BaseListActivity<IMeView.IMeMyFriendsCricle, MyFriendsCriclePresenter, FriendsCircleList>
        implements IMeView.IMeMyFriendsCricle {

    /**
     * Starts the screen from any Context; no extras are passed, which is why parseIntent is empty.
     */
    public static void startUI(Context context) {
        context.startActivity(new Intent(context, MyFriendsCircleActivity.class));
    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_friends_circle;
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("我的朋友圈");
        toolbar.setTitleSize(R.dimen.text_xxh);
        toolbar.setBack(this);
        // A static setter, so the loader applies to every grid of that type, not only this
        // screen's.
        NineGridView.setImageLoader(new FriendsCircleDetailsActivity.GlideImageLoader());
        // Loads page 0 as soon as the views are ready.
        onRefresh();
    }

    @Override
    public void parseIntent(Intent intent) {

    }

    @Override
    public MyFriendsCriclePresenter initPressenter() {
        return new MyFriendsCriclePresenter();
    }

    @Override
    public CommonAdapter getAdapter() {
        return new CommonAdapter<FriendsCircleList>(this, R.layout.item_friends_circle, listDatas) {
            @Override
            public void convert(ViewHolder holder, final FriendsCircleList o, int position) {
                holder.setImageBitmapCircle(R.id.iv_fs_avatar, o.getUserIcon());
                holder.setText(R.id.tv_fs_user_id, o.getUserName());
                holder.setText(R.id.tv_fs_add_time, o.getCreateDate());
                holder.setText(R.id.tv_fs_title, o.getDetail());
                // INVISIBLE hides the marker while keeping its space in the row layout.
                holder.setVisibility(R.id.tv_fs_topselect, View.INVISIBLE);
                holder.setText(R.id.tv_opencount, "阅读量" + o.getOpenCount());
                holder.setText(R.id.tv_commentcount, "评论" + o.getCommentCount());
                holder.setText(R.id.tv_thumbscount, "点赞" + o.getThumbsUpCount());
                holder.setOnClickListener(R.id.iv_delete_fs, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the current user's id and this post's id; the result comes back
                        // through deleteMoment.
                        presenter.deleteMoment(UserData.getUserData().getId(), o.getId());
                    }
                });
                // Each photo URL serves as both thumbnail and full image; a post with no photos
                // yields an empty list and an empty grid.
                List<ImageInfo> list = new ArrayList<>();
                for (FriendsCircleList.PhotosBean photo : o.getPhotos()) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(photo.getPhoto());
                    info.setBigImageUrl(photo.getPhoto());
                    list.add(info);
                }
                NineGridView nineGridView = holder.getView(R.id.ngv_pic);
                // A fresh grid adapter on every bind, because a recycled row would otherwise keep
                // the previous post's pictures.
                nineGridView.setAdapter(new NineGridViewAdapter(MyFriendsCircleActivity.this, list));
            }
        };
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(this).sizeResId(R.dimen.dp_10).colorResId(R.color.gray_ee).build();
    }

    @Override
    public void onRefresh() {
        // The user id is passed twice and 0 is the page; the leading true, against false in
        // onLoadding, is the other argument that differs between the two calls.
        presenter.getMoments(true, UserData.getUserData().getId(), UserData.getUserData().getId(), 0);
    }

    @Override
    public void onLoadding() {
        // Asks for the page held by PagingHelp, which getMoments raised after the previous page
        // arrived.
        presenter.getMoments(false, UserData.getUserData().getId(), UserData.getUserData().getId(), getPagingHelp().getPageindex());
    }

    @Override
    public void onRetryClick(ContextData contextData) {
        onRefresh();
    }

    @Override
    public void onEmptyClick(ContextData contextData) {
        onRefresh();
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, FriendsCircleList data, int position) {
        FriendsCircleDetailsActivity.startUI(this, data);
    }

    /**
     * Adds the page to the list and moves on to the next page (the presenter leaves paging to us).
     */
    @Override
    public void getMoments(String result) {
        try {
            // Takes data.Moments out of the reply; a reply lacking either key throws
            // JSONException, which is caught below.
            String moments = new JSONObject(result).getJSONObject("data").getJSONArray("Moments").toString();
            List<FriendsCircleList> page = com.alibaba.fastjson.JSONObject.parseArray(moments, FriendsCircleList.class);
            // Sorts within this page only; rows from earlier pages already in listDatas are not
            // re-sorted.
            Collections.sort(page);
            listDatas.addAll(page);
            adapter.notifyDataSetChanged();
            // Advanced only after a page was parsed. When the first page arrives the index goes
            // from 0 to 1, so the next onLoadding asks for page 1. A JSONException leaves both the
            // list and the index as they were.
            getPagingHelp().setPageindex(getPagingHelp().getPageindex() + 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteMoment() {
        // Shows the confirmation, then asks for page 0 again through onRefresh.
        showInfoSnackbar("删除成功");
        onRefresh();
    }
}
