/*
 * Feed of posts. The presenter's getMoments is asked for posts on start, refresh, retry,
 * empty-state tap and load-more, and the JSON it returns is parsed, sorted and appended to the
 * inherited listDatas. Each row shows the author, time, text, counters and a nine-grid of photos.
 * Tapping a photo records every thumbnail's size and window position and opens
 * ImagesPreviewActivity. Tapping a row opens the details screen. Liking and adding a post need a
 * logged-in user; otherwise LoginActivity opens.
 */
package com.belsalin.hsl.view.friendscircle.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.baseadapter.ViewHolder;
import com.belsalin.hsl.code.base.baseadapter.recyclerview.CommonAdapter;
import com.belsalin.hsl.code.base.view.fragment.BaseListFragment;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.mode.javabean.friendscircle.FriendsCircleList;
import com.belsalin.hsl.presenter.friendscircle.FriendsCirclePresenter;
import com.belsalin.hsl.utils.ui.divider.HorizontalDividerItemDecoration;
import com.belsalin.hsl.view.ImagesPreviewActivity;
import com.belsalin.hsl.view.friendscircle.activity.FriendsCircleDetailsActivity;
import com.belsalin.hsl.view.friendscircle.activity.NewArticleActivity;
import com.belsalin.hsl.view.friendscircle.iview.IFriendsCircleView;
import com.belsalin.hsl.view.login.activity.LoginActivity;
import com.belsalin.hsl.widget.empty_layout.ContextData;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")

public class FriendsCircleFragment extends BaseListFragment<IFriendsCircleView.IFriendsCircleViewList, FriendsCirclePresenter, FriendsCircleList>
        implements IFriendsCircleView.IFriendsCircleViewList {

    /**
     * Status bar height in pixels, subtracted from thumbnail window Y values; stays -1 if the
     * lookup fails.
     */
    private int statusHeight;

    /**
     * Row index of the most recent like tap; thumbsUp(String) increments the counter at this index
     * when the presenter replies.
     */
    private int thumbsUpIndex=0;


    @Override
    public void initView() {
        super.initView();

        statusHeight = getStatusHeight(getActivity());

        toolbar.setTitle("交友圈");
        toolbar.setTitleSize(R.dimen.text_xxh);
        toolbar.addAction(0, "", R.mipmap.fs_add);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // An id of 0 is treated as no logged-in user.
                if(UserData.getUserData().getId()!=0){
                    NewArticleActivity.startUI(getActivity());
                }else{
                    LoginActivity.startUI(getActivity());
                }
                return true;
            }
        });
        // The first argument is true for initial load, refresh, retry and empty taps and false
        // only for load-more; the last argument is 0 in every call here.
        presenter.getMoments(true,UserData.getUserData().getId(),0);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_friends_circle;
    }

    @Override
    public CommonAdapter getAdapter() {
        return new CommonAdapter<FriendsCircleList>(getContext(),R.layout.item_friends_circle,listDatas) {

            @Override
            public void convert(ViewHolder holder, FriendsCircleList o, int position) {

                holder.setImageBitmapCircle(R.id.iv_fs_avatar,o.getUserIcon());

                holder.setText(R.id.tv_fs_user_id,o.getUserName());

                holder.setText(R.id.tv_fs_add_time,o.getCreateDate());

                holder.setText(R.id.tv_fs_title,o.getDetail());

                // The top-select label and the delete icon are hidden on every row.
                holder.setVisibility(R.id.tv_fs_topselect, View.INVISIBLE);

                holder.setText(R.id.tv_opencount,"阅读量"+o.getOpenCount());

                holder.setText(R.id.tv_commentcount,"评论"+o.getCommentCount());

                holder.setText(R.id.tv_thumbscount,"点赞"+o.getThumbsUpCount());

                holder.setVisibility(R.id.iv_delete_fs,View.INVISIBLE);

                holder.setOnClickListener(R.id.rl_fs_zan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(UserData.getUserData().getId()!=0){
                            presenter.thumbsUp(UserData.getUserData().getId(),o.getId());
                            // The index is stored after the request is issued and is read later in
                            // the reply callback.
                            thumbsUpIndex=position;
                        }else{
                            LoginActivity.startUI(getActivity());
                        }
                    }
                });

                NineGridView nineGridView = holder.getView(R.id.ngv_pic);
                // The loader is static on NineGridView, so it is replaced each time a row binds.
                NineGridView.setImageLoader(new GlideImageLoader());
                List<ImageInfo> list=new ArrayList<>();
                // Each photo URL serves as both the thumbnail and the full-size image.
                for(int i=0;i<o.getPhotos().size();i++){

                    ImageInfo imageInfo=new ImageInfo();
                    imageInfo.setBigImageUrl(o.getPhotos().get(i).getPhoto());
                    imageInfo.setThumbnailUrl(o.getPhotos().get(i).getPhoto());
                    list.add(imageInfo);
                }

                nineGridView.setAdapter(new NineGridViewAdapter(getActivity(), list) {

                    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {

                        super.onImageItemClick(context, nineGridView, index, imageInfo);

                        // Record each thumbnail's size and on-screen position for the preview transition
                        for (int i = 0; i < imageInfo.size(); i++) {
                            ImageInfo info = imageInfo.get(i);
                            View imageView;
                            // Images past the grid's maximum map to the last visible cell; with a
                            // maximum of 9, images 9, 10 and so on all take child 8's size and
                            // position.
                            if (i < nineGridView.getMaxSize()) {
                                imageView = nineGridView.getChildAt(i);
                            } else {
                                imageView = nineGridView.getChildAt(nineGridView.getMaxSize() - 1);
                            }
                            info.imageViewWidth = imageView.getWidth();
                            info.imageViewHeight = imageView.getHeight();
                            int[] points = new int[2];
                            imageView.getLocationInWindow(points);
                            info.imageViewX = points[0];
                            // The window Y minus the status bar height gives a position measured
                            // from below the status bar; if the lookup failed, -1 is subtracted,
                            // adding one pixel.
                            info.imageViewY = points[1] - statusHeight;
                        }




                        Intent intent = new Intent(context,ImagesPreviewActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole info list travels under IMAGE_INFO and the tapped index under
                        // CURRENT_ITEM.
                        bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfo);
                        bundle.putInt("CURRENT_ITEM", index);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(0, 0);
                    }




                });

            }
        };
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(activity).sizeResId(R.dimen.dp_10).colorResId(R.color.gray_ee).build();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onLoadding() {
        // Load-more is the only call that passes false.
        presenter.getMoments(false,UserData.getUserData().getId(),0);

    }

    @Override
    public void onRefresh() {
        presenter.getMoments(true,UserData.getUserData().getId(),0);

    }

    @Override
    public void onRetryClick(ContextData data) {
        presenter.getMoments(true,UserData.getUserData().getId(),0);

    }

    @Override
    public void onEmptyClick(ContextData data) {
        presenter.getMoments(true,UserData.getUserData().getId(),0);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, FriendsCircleList data, int position) {
        FriendsCircleDetailsActivity.startUI(getActivity(),data);
    }

    @Override
    public FriendsCirclePresenter initPressenter() {
        return new FriendsCirclePresenter();
    }

    @Override
    public void getMoments(String result) {
        try {
            // Expects {"data":{"Moments":[...]}}; a missing key throws JSONException, which is
            // only printed, so the list stays unchanged.
            JSONObject jsObj = new JSONObject(result);

            JSONArray jsonArray = jsObj.getJSONObject("data").getJSONArray("Moments");

            // fastjson maps the extracted array onto FriendsCircleList objects.
            List<FriendsCircleList> friendsCircleList = com.alibaba.fastjson.JSONObject.parseArray(jsonArray.toString(), FriendsCircleList.class);

            // Uses FriendsCircleList's natural order and sorts only this batch, so rows already in
            // listDatas keep their place.
            Collections.sort(friendsCircleList);

            // New rows are appended; nothing here clears listDatas first.
            listDatas.addAll(friendsCircleList);

            adapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void thumbsUp(String result) {
        // The result string is not read; the count is raised locally by one, for example from 4 to
        // 5.
        listDatas.get(thumbsUpIndex).setThumbsUpCount(listDatas.get(thumbsUpIndex).getThumbsUpCount()+1);
        adapter.notifyDataSetChanged();
    }

    public int getStatusHeight(Context context) {
        int statusHeight = -1;
        try {
            // Reads status_bar_height from the platform's internal dimen class by reflection; any
            // exception leaves the -1 default.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int resId = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    private class GlideImageLoader implements NineGridView.ImageLoader {
        public void onDisplayImage(Context context, ImageView imageView, String url) {
            Glide.with(context).load(url).placeholder(R.drawable.ic_default_color).error(R.drawable.ic_default_color).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }

        public Bitmap getCacheImage(String url) {
            // No cached bitmap is provided for any URL.
            return null;
        }
    }
}
