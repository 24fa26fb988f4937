/*
 * Shows a paged list of the entries under data.Referees for the current user, filtered by an
 * integer type that the caller supplies. initView reads the type from the arguments and then calls
 * onRefresh. onRefresh, the retry click and the empty click all ask the presenter for page 0 with
 * the flag true. onLoadding asks for the page index held by the paging helper. Each reply comes
 * back through getAllFellows, which adds the parsed rows to listDatas, the list the adapter draws
 * from.
 */
package com.belsalin.hsl.view.me.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.baseadapter.ViewHolder;
import com.belsalin.hsl.code.base.baseadapter.recyclerview.CommonAdapter;
import com.belsalin.hsl.code.base.view.fragment.BaseListFragment;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.mode.javabean.me.AllFellows;
import com.belsalin.hsl.presenter.me.AllFellowsPresenter;
import com.belsalin.hsl.utils.ui.divider.HorizontalDividerItemDecoration;
import com.belsalin.hsl.view.me.activity.AllFellowsDetailsActivity;
import com.belsalin.hsl.view.me.iview.IMeView;
import com.belsalin.hsl.widget.empty_layout.ContextData;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type is given to the int constructor and kept in the arguments, so a fragment the system
 * recreates through the no-argument constructor keeps it; the suppression keeps lint from flagging
 * the int constructor.
 */
@SuppressLint("ValidFragment")
public class AllFellowsFragment extends BaseListFragment<IMeView.IMeAllFellows, AllFellowsPresenter, AllFellows> implements IMeView.IMeAllFellows {
    /**
     * Filter value sent with every request; it stays 0 until initView copies it out of the
     * arguments.
     */
    private int type;

    public AllFellowsFragment() {
    }

    public AllFellowsFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @Override
    public void initView() {
        super.initView();
        // Needs arguments set by the int constructor; it has to run before onRefresh because the
        // request sends this value.
        type = getArguments().getInt("type");
        // The first load starts here, since lazyLoad is empty.
        onRefresh();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_all_fellows;
    }

    @Override
    public void onLoadding() {
        // Asks for the next page for the current user and this fragment's type.
        presenter.getAllFellows(false, UserData.getUserData().getId(), type, getPagingHelp().getPageindex());
    }

    @Override
    public CommonAdapter getAdapter() {
        // The adapter wraps listDatas itself, so rows that getAllFellows adds show up after
        // notifyDataSetChanged.
        return new CommonAdapter<AllFellows>(getActivity(), R.layout.item_all_fellows, listDatas) {
            @Override
            public void convert(ViewHolder holder, AllFellows fellow, int position) {
                holder.setText(R.id.tv_name_item_fellow, fellow.getUserName());
                // The avatar is drawn as a circle from the icon value of the entry.
                holder.setImageBitmapCircle(R.id.iv_avatar_item_fellow, fellow.getUserIcon());
                holder.setText(R.id.tv_phone_item_fellow, fellow.getMobile());
            }
        };
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Draws a divider 1dp thick in gray_ee between rows.
        return new HorizontalDividerItemDecoration.Builder(activity)
                .sizeResId(R.dimen.dp_1)
                .colorResId(R.color.gray_ee)
                .build();
    }

    @Override
    public void onRefresh() {
        // Passing true with page 0 restarts from the first page; onRetryClick and onEmptyClick
        // send the same request.
        presenter.getAllFellows(true, UserData.getUserData().getId(), type, 0);
    }

    @Override
    public void onRetryClick(ContextData data) {
        presenter.getAllFellows(true, UserData.getUserData().getId(), type, 0);
    }

    @Override
    public void onEmptyClick(ContextData data) {
        presenter.getAllFellows(true, UserData.getUserData().getId(), type, 0);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, AllFellows data, int position) {
        // Opens the details screen with the clicked entry itself.
        AllFellowsDetailsActivity.startUI(getActivity(), data);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public AllFellowsPresenter initPressenter() {
        return new AllFellowsPresenter();
    }

    @Override
    public void getAllFellows(String result) {
        try {
            // For example, {"data":{"Referees":[{…},{…}]}} adds two AllFellows. If data or
            // Referees is missing, org.json throws, the trace is printed and the list is left
            // unchanged.
            JSONObject object = new JSONObject(result);
            JSONArray jsonArray = object.getJSONObject("data").getJSONArray("Referees");
            List<AllFellows> list = JSON.parseArray(jsonArray.toString(), AllFellows.class);
            // Adds to what listDatas already holds, so each page lands after the earlier ones.
            listDatas.addAll(list);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
