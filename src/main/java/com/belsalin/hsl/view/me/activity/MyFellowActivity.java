/*
 * Hosts two swipeable pages, FellowFragment then CommissionFragment, and keeps a SegmentControl
 * and the ViewPager in step in both directions. Scrolling the pager moves the segment selection,
 * and tapping a segment moves the pager. The back icon closes the screen through onClick.
 */
package com.belsalin.hsl.view.me.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.baseadapter.SectionsPagerAdapter;
import com.belsalin.hsl.code.base.view.activity.BaseActivity;
import com.belsalin.hsl.view.me.fragment.CommissionFragment;
import com.belsalin.hsl.view.me.fragment.FellowFragment;
import com.belsalin.hsl.widget.segmentcontrol.SegmentControl;

import java.util.ArrayList;

public class MyFellowActivity extends BaseActivity implements ViewPager.OnPageChangeListener, SegmentControl.OnSegmentControlClickListener {

    @BindView(R.id.viewPager)
    ViewPager viewPager ;
    @BindView(R.id.segmentControl)
    SegmentControl segmentControl;
    @BindView(R.id.iv_back_myfellow)
    ImageView iv_back_myfellow;
    /**
     * Page order here is the segment order: indexes 0 and 1 must line up with the titles from
     * segmentControl.getText().
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    public static void startUI(Context context) {
        Intent intent = new Intent(context, MyFellowActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_fellow;
    }

    @Override
    public void initView() {
        fragmentList.add(new FellowFragment());
        fragmentList.add(new CommissionFragment());
        // The segment texts double as page titles, so the segment count should match the two
        // fragments added above.
        SectionsPagerAdapter mAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), fragmentList, segmentControl.getText());
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(this);
        segmentControl.setOnSegmentControlClickListener(this);
    }

    @Override
    public void parseIntent(Intent intent) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called repeatedly during a drag with the index of the page at the left edge, so the
        // segment follows the swipe. Swiping from page 0 to 1 keeps index 0 until page 1 fully
        // reaches the left edge, then reports 1.
        segmentControl.setCurrentIndex(position);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onSegmentControlClick(int index) {
        // Switching the page makes the pager scroll, and onPageScrolled then sets the segment
        // index to the positions it passes through.
        viewPager.setCurrentItem(index);
    }

    @OnClick({R.id.iv_back_myfellow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_myfellow:finish();break;
        }
    }
}
