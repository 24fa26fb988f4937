/*
 * Lets the user pick a city from a grid of hot cities, from a pinyin-sorted list driven by a
 * letter side bar, or from the city reported by Baidu location; it saves the choice in UserData
 * and finishes with result code 8. initView sorts allCitysList, hands it to LinkAdapter, wires the
 * click and letter listeners and starts the LocationClient. scrollToLetter and MoveToPosition
 * depend on the linearmanger and rv_city that initView sets up. The location client is stopped and
 * its listener removed in both onStop and onDestroy.
 */
package com.belsalin.hsl.view.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseMvpActivity;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.presenter.job.CitySelectPresenter;
import com.belsalin.hsl.utils.other.PinYinUtils;
import com.belsalin.hsl.view.job.LinkAdapter;
import com.belsalin.hsl.view.job.iview.IJobView;
import com.belsalin.hsl.widget.city_select.CharBar;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * All of the selection work happens in this activity; initPressenter supplies no presenter.
 */
public class CitySelectActivity extends BaseMvpActivity<IJobView.IJobCitySelect,CitySelectPresenter> implements IJobView.IJobCitySelect {
    @BindView(R.id.gv_citys)
    GridView gv_citys;
    @BindView(R.id.btn_current_city)
    Button btn_current_city;
/**
 * Created in initView, and onStop and onDestroy call it without a null check, so they rely on
 * initView having run.
 */
private  LocationClient mLocationClient = null;
/**
 * Kept as a field because MoveToPosition reads the visible item range of rv_city from it.
 */
private LinearLayoutManager linearmanger;
    /**
     * Holds a grid cell's TextView in the inflated view's tag, so a recycled cell skips
     * findViewById.
     */
    public class ViewHolder{
        public TextView tv_city;

    }
    @Override
    public int getContentView() {
        return R.layout.activity_city_select;
    }

    private   MyLocationListener  myLocationListener;
    @Override
    public void parseIntent(Intent intent) {

    }

    @Override
    public void initView() {


        toolbar.setTitle("城市选择");
        toolbar.setTitleSize(R.dimen.text_xxh);
        toolbar.setBack(this);
        // Shows the stored city until a location fix replaces the text.
        btn_current_city.setText( UserData.getUserData().getCity());
        // Orders by the first pinyin character, breaking ties with the whole pinyin string;
        // Collections.sort can reorder the fixed-size Arrays.asList list because it only replaces
        // elements.
        Collections.sort(allCitysList, new Comparator<String>() {
            @Override
            public int compare(String left, String right) {
                if (String.valueOf(PinYinUtils.getPinYin(left).charAt(0)).equals(String.valueOf(PinYinUtils.getPinYin(right).charAt(0)))) {
                return PinYinUtils.getPinYin(left).compareTo(PinYinUtils.getPinYin(right));
                }
                else {
                    // The initials differ here, so a '#' initial on either side decides the order
                    // first; for example, '#' against 'B' returns 1 and the '#' name sorts last.
                    if("#".equals(String.valueOf(PinYinUtils.getPinYin(left).charAt(0)))){
                        return 1;
                    }
                else {
                        if("#".equals(String.valueOf(PinYinUtils.getPinYin(right).charAt(0)))){
                            return -1;
                        }
                        else {
                            return (String.valueOf(PinYinUtils.getPinYin(left).charAt(0))).compareTo(String.valueOf(PinYinUtils.getPinYin(right).charAt(0)));
                        }
                        }
                }
            }
        });
        // Vertical and not reversed, so adapter position 0 is at the top and MoveToPosition can
        // reason in top-down order.
        linearmanger =new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rv_city.setLayoutManager(linearmanger);
        GridViewAdapter gridViewAdapter=new GridViewAdapter();
        gv_citys.setAdapter(gridViewAdapter);

        linkAdapter=new LinkAdapter(this);
        rv_city.setAdapter(linkAdapter);
        // The adapter gets the list after sorting, so its order is the one scrollToLetter searches.
        linkAdapter.setData(allCitysList);
        linkAdapter.notifyDataSetChanged();

        // Position i indexes hotCitysList, the same list GridViewAdapter renders, so the tapped
        // cell and the saved name match; 市 is appended before saving.
        gv_citys.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        UserData userData = UserData.getUserData();
                userData.setCity(hotCitysList.get(i)+"市");
                UserData.setDbUserData(userData);
                // Result code 8 is returned by every selection path in this activity just before
                // it finishes.
                setResult(8);
                finish();
            }
        });
        // Each touched letter is shown in the tv_letter overlay, scrolls the list to the first
        // city with that initial, and schedules the overlay to hide 1000 ms later on handler.
        charbar.SetOnTouchLetterChangedListener(new CharBar.OnTouchLetterChangedListener() {
            @Override
            public void onTouchLetter(String s) {
                tv_letter.setText(s);
                tv_letter.setVisibility(View.VISIBLE);
                scrollToLetter(s);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv_letter.setVisibility(View.GONE);
                    }
                },1000);
            }
        });

        // A list tap gets the city name from LinkAdapter and, like the grid, saves it with 市
        // appended.
        linkAdapter.setOnCityClickListener(new LinkAdapter.OnCityItemClickListener() {
            @Override
            public void onItemClick(String city) {
                UserData userData = UserData.getUserData();
                userData.setCity(city+"市");
                UserData.setDbUserData(userData);
                setResult(8);
                finish();
            }
        });
        // Address output is switched on because the listener reads only the city from each fix.
        myLocationListener=new MyLocationListener();
        mLocationClient=new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setAddrType("all");//返回的定位结果包含地址信息
       mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
    }





    @Override
    public CitySelectPresenter initPressenter() {
        return null;
    }

    @Override
    public void clearData() {

    }

    @BindView(R.id.charbar_cityselect)
    CharBar charbar;
    @BindView(R.id.rv_city)
    RecyclerView rv_city;
    @BindView(R.id.tv_letter)
    TextView tv_letter;

    /**
     * Shown in this order in the grid, and the grid click reads names back from it by position.
     */
    private List<String> hotCitysList = Arrays.asList("北京","南京","深圳","上海","杭州","天津","武汉","重庆","青岛","广州");
    /**
     * Sorted in place by initView, so LinkAdapter and scrollToLetter both see the pinyin order.
     */
    private List<String> allCitysList = Arrays.asList("上海","北京","杭州","广州","南京","苏州","深圳");
    private LinkAdapter linkAdapter;
    /**
     * Feeds hotCitysList to the grid and reuses cells through the ViewHolder kept in each view's
     * tag.
     */
    public class GridViewAdapter   extends BaseAdapter{
        LayoutInflater mInflater;

        public GridViewAdapter()
        {
            mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        @Override
        public int getCount() {
            return hotCitysList.size();
        }
        @Override
        public Object getItem(int position) {
            return hotCitysList.get(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A non-null convertView was inflated here before and already carries its ViewHolder
            // tag.
            if(null != convertView)
            {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            else
            {
                convertView =mInflater.inflate(R.layout.item_gridview_citys, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_city = (TextView) convertView.findViewById(R.id.tv_city);
                convertView.setTag(viewHolder);
            }


            viewHolder.tv_city.setText(hotCitysList.get(position));
            return convertView;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the button click handler through
        // CitySelectActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStop() {
        // Stops location updates when the activity leaves the screen; onDestroy repeats the same
        // two calls.
        mLocationClient.stop();
        mLocationClient.unRegisterLocationListener(myLocationListener);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mLocationClient.stop();
        mLocationClient.unRegisterLocationListener(myLocationListener);
        super.onDestroy();

    }

    /**
     * ButterKnife binds this to btn_current_city, but MyLocationListener replaces the button's
     * click listener once a city arrives.
     */
    @OnClick(R.id.btn_current_city)
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }
    Handler handler = new Handler();//延时隐藏字母提示

    /**
     * Walks the sorted list and stops at the first city whose uppercased pinyin initial equals the
     * touched letter, which is the top of that letter group; if nothing matches, nothing scrolls.
     * For example, with s = "S" and the first S city at index 3, it calls MoveToPosition with 3.
     */
    private void scrollToLetter(String s) {
        for (int i=0;i<allCitysList.size();i++){
            String firstWord = PinYinUtils.getPinYin(allCitysList.get(i)).substring(0, 1).toUpperCase();
            if(firstWord.equals(s)&&allCitysList.size()>=i){
                rv_city.getChildAt(i);
                MoveToPosition(linearmanger, rv_city, i);
                break;
            }
        }
    }


    /**
     * Receives fixes from mLocationClient; it is registered in initView and removed in onStop and
     * onDestroy.
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
           final String city=  location.getCity(); //获取城市
            // A fix with no city keeps the stored city on the button, and the button as it was.
            if (TextUtils.isEmpty(city)) {
                return;
            }

            btn_current_city.setText(city);
            // This replaces the ButterKnife click listener, so from now on a tap saves the located
            // city as returned, without adding 市.
            btn_current_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserData userData = UserData.getUserData();
                  userData.setCity(city);
                    UserData.setDbUserData(userData);

                    setResult(8);
                    finish();
                }
            });
        }

    }
    /**
     * Tries to bring item n to the top of the list. If n is at or above the first visible item,
     * scrollToPosition does it directly. Inside the visible range, it scrolls by the child's top
     * offset. Below the range, scrollToPosition only brings it into view.
     */
    public void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView , int n) {

        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem ){
            mRecyclerView.scrollToPosition(n);
        }else if ( n <= lastItem ){
            // getChildAt counts attached children from the first visible item, so n - firstItem
            // maps the adapter position to a child; for example, first visible 4 and n 6 give
            // child 2.
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        }else{
            mRecyclerView.scrollToPosition(n);
        }
    }


}
