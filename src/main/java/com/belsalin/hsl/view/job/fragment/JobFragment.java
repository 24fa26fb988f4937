/*
 * Shows a refreshable list of job postings under a header with an auto-turning banner, three
 * counters and three sort tabs, and keeps the user's position and city up to date. initView starts
 * a location client and asks the presenter for the banner and counters, and the presenter answers
 * through the IJobView callbacks, which parse JSON strings and fill the views or append jobs to
 * listDatas. Every list request reads the user id, longitude, latitude and city from UserData
 * along with the sort field. Location fixes, the city picker and the sort tabs therefore all
 * change what later refreshes and page loads fetch. A UserData id of 0 is treated as no signed-in
 * user.
 */
package com.belsalin.hsl.view.job.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.baseadapter.ViewHolder;
import com.belsalin.hsl.code.base.baseadapter.recyclerview.CommonAdapter;
import com.belsalin.hsl.code.base.view.fragment.BaseListFragment;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.mode.javabean.job.BannerData;
import com.belsalin.hsl.mode.javabean.job.Job;
import com.belsalin.hsl.presenter.job.JobPresenter;
import com.belsalin.hsl.utils.ui.UiUtils;
import com.belsalin.hsl.utils.ui.divider.HorizontalDividerItemDecoration;
import com.belsalin.hsl.view.job.activity.CitySelectActivity;
import com.belsalin.hsl.view.job.activity.JobDetailsActivity;
import com.belsalin.hsl.view.job.activity.RecommendFriendsActivity;
import com.belsalin.hsl.view.job.activity.SearchActivity;
import com.belsalin.hsl.view.job.iview.IJobView;
import com.belsalin.hsl.view.login.activity.LoginActivity;
import com.belsalin.hsl.view.me.activity.AboutUsActivity;
import com.belsalin.hsl.view.me.activity.SignUpRecordsActivity;
import com.belsalin.hsl.widget.banner.ConvenientBanner;
import com.belsalin.hsl.widget.banner.NetworkImageHolderView;
import com.belsalin.hsl.widget.banner.holder.CBViewHolderCreator;
import com.belsalin.hsl.widget.dialog.DialogCustomerService;
import com.belsalin.hsl.widget.empty_layout.ContextData;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：找工作
 */

@SuppressLint("ValidFragment")
public class JobFragment extends BaseListFragment<IJobView.IJobViewList, JobPresenter, Job> implements IJobView.IJobViewList, CBViewHolderCreator, View.OnClickListener {

    /**
     * The recommend and customer-service buttons both send a user whose id is 0 to LoginActivity
     * instead of acting.
     */
    @BindView(R.id.btn_recommend_friends)
    Button btn_recommend_friends;
    @BindView(R.id.btn_my_custom_service)
    Button btn_my_custom_service;
    /**
     * Tapping this row opens CitySelectActivity with request code 8, and the label below shows the
     * city taken from UserData.
     */
    @BindView(R.id.ll_city)
    LinearLayout ll_city;
    @BindView(R.id.tv_city_jobfragment)
    TextView tv_city_jobfragment;
    @BindView(R.id.ll_search)
    AutoLinearLayout ll_search;
    /**
     * Inflated in initView and added above the job rows; it holds the banner, the three counters
     * and the three sort tabs.
     */
    private View headView;//头部view
    /**
     * Replaced by a newly parsed list on each banner response and handed to convenientBanner as
     * its pages.
     */
    private List<BannerData> bannerList = new ArrayList<>();//轮播图数据源
    private TextView tv_zhaopinqiye;//招聘企业
    private TextView tv_chenggongruzhi;//成功入职
    private TextView tv_fanxianjine;//返现金额
    private ConvenientBanner convenientBanner;
    private AutoRelativeLayout rl_zhinengpaixu;//智能排序
    private AutoRelativeLayout rl_baomingzuiduo;//报名最多
    private AutoRelativeLayout rl_julizuijin;//距离最近
    private LocationClient mLocationClient = null;
    private MyLocationListener myLocationListener;
    private DialogCustomerService dialogCustomerService;//自定义dialog
    /**
     * Contact details from the latest customer-service response; the dial action reads phone at
     * the moment it is tapped.
     */
    private String phone;//客服电话
    private String qq;//qq
    private String name;//name
    /**
     * Sort code sent with every recruitment request: 0, 1 or 2 as set by the three header tabs,
     * starting at 0.
     */
    private int sort = 0;



    /**
     * Starts location first, then builds the header, wires the clicks and requests the banner and
     * counters. This method requests no jobs itself; they come from the location listener, the
     * sort tabs, the city picker and the refresh callbacks.
     */
    @Override
    public void initView() {
        super.initView();
        // 定位初始化
        myLocationListener = new MyLocationListener();
        mLocationClient = new LocationClient(getActivity());
        LocationClientOption option = new LocationClientOption();
        // Address details must be requested for getCity in the listener to return a city name.
        option.setIsNeedAddress(true);
        //设置地址信息，仅设置为“all”时有地址信息，默认无地址信息
        option.setAddrType("all");
        mLocationClient.setLocOption(option);
        //注册位置监听器
        mLocationClient.registerLocationListener(myLocationListener);
        // Fixes arrive on MyLocationListener, which stores them in UserData and reloads the list.
        mLocationClient.start();

        // A fixed default city that is shown until a location fix or the city picker replaces it.
        tv_city_jobfragment.setText("苏州市");
        headView = UiUtils.getInflaterView(activity, R.layout.headview_jobfragment);
        convenientBanner = (ConvenientBanner) headView.findViewById(R.id.convenientBanner_jobfragment);//加载ConvenientBanner
        tv_zhaopinqiye = (TextView) headView.findViewById(R.id.tv_zhaopinqiye);
        tv_chenggongruzhi = (TextView) headView.findViewById(R.id.tv_chenggongruzhi);
        tv_fanxianjine = (TextView) headView.findViewById(R.id.tv_fanxianjine);
        rl_zhinengpaixu = (AutoRelativeLayout) headView.findViewById(R.id.rl_zhinengpaixu);
        rl_baomingzuiduo = (AutoRelativeLayout) headView.findViewById(R.id.rl_baomingzuiduo);
        rl_julizuijin = (AutoRelativeLayout) headView.findViewById(R.id.rl_julizuijin);
        // The header is added to the RecyclerView itself, so it scrolls together with the job
        // rows.
        listSwipeView.getRecyclerView().addHeaderView(headView);
        btn_my_custom_service.setOnClickListener(this);
        btn_recommend_friends.setOnClickListener(this);
        ll_city.setOnClickListener(this);
        ll_search.setOnClickListener(this);
        rl_zhinengpaixu.setOnClickListener(this);
        rl_baomingzuiduo.setOnClickListener(this);
        rl_julizuijin.setOnClickListener(this);
        // Banners and the three header counters are fetched again on every refresh.
        presenter.getBanners();//获取轮播图
        presenter.getCompanyCount(UserData.getUserData().getId());
        presenter.getEntryCount(UserData.getUserData().getId());
        presenter.getRewardAmount(UserData.getUserData().getId());
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_job;
    }

    @Override
    public CommonAdapter getAdapter() {
        // Rows are bound from listDatas, the list that getRecruitments appends to and clearData
        // empties.
        return new CommonAdapter<Job>(getActivity(),R.layout.item_rv,listDatas) {
            @Override
            public void convert(ViewHolder holder, Job job, int position) {
                holder.setImageBitmap(R.id.iv_pic,job.getCompanyPhoto());//头像
                holder.setText(R.id.tv_name,job.getCompanyTitle());//标题
                // Whole-number salaries lose their trailing .0 and gain the unit, so a minimum of
                // 3000.0 and a maximum of 5000.0 show as 3000元-5000元.
                holder.setText(R.id.tv_salary,String.valueOf(job.getMinSalary()).replace(".0","元")+"-"+String.valueOf(job.getMaxSalary()).replace(".0","元"));//薪资
                holder.setText(R.id.tv_distance,"距离："+job.getRange()+"km");//距离
                holder.setText(R.id.tv_people_num,"报名："+job.getEnrollCount()+"人");//报名人数
                // An empty or null reward leaves the text blank and uses the transparent
                // background; any other value shows the reward and its badge.
                holder.setText(R.id.tv_fanfei, TextUtils.isEmpty(job.getMReward())?"":"补贴:"+job.getMReward()+"元");//反现
                holder.setBackgroundRes(R.id.iv_fanfei,TextUtils.isEmpty(job.getMReward())?R.mipmap.touming:R.mipmap.fanfei);//反现背景
            }
        };
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Draws a 1dp gray line between rows.
        return new HorizontalDividerItemDecoration.Builder(activity).sizeResId(R.dimen.dp_1).colorResId(R.color.gray_ee).build();
    }

    /**
     * Reloads page 1 with the current sort and the position and city last stored in UserData, then
     * reloads the banner and the header counters.
     */
    @Override
    public void onRefresh() {
        //获取招聘信息
        presenter.getRecruitments(true, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(), UserData.getUserData().getCurrentLat(), UserData.getUserData().getCity(), 1, "", sort, 0);
        presenter.getBanners();
        presenter.getCompanyCount(UserData.getUserData().getId());
        presenter.getEntryCount(UserData.getUserData().getId());
        presenter.getRewardAmount(UserData.getUserData().getId());
    }

    @Override
    public void clearData() {
        // Empties listDatas only; the adapter is notified when getRecruitments adds the next
        // results.
        listDatas.clear();
    }

    /**
     * Passes false as the first argument where refresh and retry pass true; every other argument
     * matches onRefresh, including page 1 and the current sort.
     */
    @Override
    public void onLoadding() {
        //获取招聘信息
        presenter.getRecruitments(false, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(), UserData.getUserData().getCurrentLat(), UserData.getUserData().getCity(), 1, "", sort, 0);
    }

    /**
     * Retry and empty-state taps repeat only the job request of onRefresh, not the banner or
     * counter requests.
     */
    @Override
    public void onRetryClick(ContextData data) {
        //获取招聘信息
        presenter.getRecruitments(true, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(), UserData.getUserData().getCurrentLat(), UserData.getUserData().getCity(), 1, "", sort, 0);
    }

    @Override
    public void onEmptyClick(ContextData data) {
        //获取招聘信息
        presenter.getRecruitments(true, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(), UserData.getUserData().getCurrentLat(), UserData.getUserData().getCity(), 1, "", sort, 0);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Job data, int position) {
        // Opens the details screen with the tapped Job object itself.
        JobDetailsActivity.startUI(getActivity(),data,0);
    }

    @Override
    public JobPresenter initPressenter() {
        return new JobPresenter();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city picker started from onClick with request code 8 reloads the list, and only
        // when it also returns result code 8. The city is read back from UserData, not from the
        // Intent.
        if (resultCode == 8 && requestCode == 8) {
            tv_city_jobfragment.setText(UserData.getUserData().getCity());
            //获取招聘信息
            presenter.getRecruitments(true, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(), UserData.getUserData().getCurrentLat(), UserData.getUserData().getCity(), 1, "", sort, 0);
        }

    }

    @Override
    public Object createHolder() {
        // Each banner page gets a holder whose click is routed by the banner's sort value.
        return new NetworkImageHolderView(){
            @Override
            public void onItemClicklistener(View item, int position, BannerData data) {
                // A sort of 2 opens the about page and 3 opens sign-up records or login. Any other
                // value opens the linked job when recruitmentId is non-zero and does nothing when
                // it is 0.
                if (data.getSort()==2){
                    AboutUsActivity.startUI(getActivity());
                }else if(data.getSort()==3){
                    if (UserData.getUserData().getId()!=0){
                        SignUpRecordsActivity.startUI(getActivity());
                    }else {
                        LoginActivity.startUI(getActivity());
                    }
                }else {
                    if (data.getRecruitmentId()!=0){
                        // This Job carries only the id, so JobDetailsActivity receives no other
                        // field from it.
                        Job job = new Job();
                        job.setId(data.getRecruitmentId());
                        JobDetailsActivity.startUI(getActivity(), job,0);
                    }
                }
            }
        };
    }

    /**
     * A missing or non-array data key throws before bannerList is cleared, so the error is printed
     * and the current pages stay as they were.
     */
    @Override
    public void getBanners(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            //广告
            JSONArray dataArrary = jsonObject.getJSONArray("data");
            bannerList.clear();
            bannerList = JSON.parseArray(dataArrary.toString(), BannerData.class);
            convenientBanner.setPages(this, bannerList);
            // The pages turn every 3000 ms, that is every 3 seconds.
            convenientBanner.startTurning(3000);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads data.Recruitments and appends the parsed jobs. A JSONException from the org.json steps
     * is printed and leaves the list unchanged.
     */
    @Override
    public void getRecruitments(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject jobjectJobData = jsonObject.getJSONObject("data");
            JSONArray jsonArray = jobjectJobData.getJSONArray("Recruitments");
            List<Job> jobList = com.alibaba.fastjson.JSONObject.parseArray(jsonArray.toString(), Job.class);
            listDatas.addAll(jobList);

            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when the presenter answers the request made by the customer-service button. It saves
     * the contact into UserData, passes it to UserData.setDbUserData, then builds and shows a new
     * dialog each time.
     */
    @Override
    public void myCustomService(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            // getString throws if Mobile, QQ or Name is absent, so nothing is stored or shown for
            // a partial response.
            phone = dataObject.getString("Mobile");
            qq = dataObject.getString("QQ");
            name = dataObject.getString("Name");
            UserData userData = UserData.getUserData();
            userData.setMyServicePhone(phone);
            userData.setMyServiceQQ(qq);
            userData.setMyServiceName(name);
            UserData.setDbUserData(userData);
            dialogCustomerService = new DialogCustomerService(getActivity(), phone, qq, name);
            dialogCustomerService.setOnClickListener(new DialogCustomerService.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_contact:
                            // ACTION_DIAL only opens the dialer with the number filled in, and the
                            // user still places the call. Other views in the dialog have no action
                            // here.
                            startActivity(new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + phone)));
                            break;
                    }
                }
            });
            dialogCustomerService.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCompanyCount(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String companyCount = jsonObject.getString("data");
            // getString turns a numeric data value into text, so a count of 12 shows as 12.
            tv_zhaopinqiye.setText(companyCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getEntryCount(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String entryCount = jsonObject.getString("data");
            tv_chenggongruzhi.setText(entryCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getRewardAmount(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String rewardAmount = jsonObject.getString("data");
            tv_fanxianjine.setText(rewardAmount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_city:
                Intent intent = new Intent(getActivity(), CitySelectActivity.class);
                // Request code 8 is the one onActivityResult checks for.
                startActivityForResult(intent, 8);
                break;
            case R.id.ll_search:
                SearchActivity.startUI(getActivity());
                break;
            case R.id.btn_recommend_friends:
                if (UserData.getUserData().getId()!=0){
                    RecommendFriendsActivity.startUI(getActivity());
                }else {
                    LoginActivity.startUI(getActivity());
                }

                break;
            case R.id.btn_my_custom_service:
                // The dialog appears only after myCustomService receives the presenter's response.
                if (UserData.getUserData().getId()!=0){
                    presenter.myCustomService(UserData.getUserData().getId());
                }else {
                    LoginActivity.startUI(getActivity());
                }

                break;
            case R.id.rl_zhinengpaixu:
                // Each tab stores its code in sort so later refreshes and page loads keep it,
                // then reloads page 1.
                sort = 0;
                // The literal sort code passed here matches the value just stored in sort.
                presenter.getRecruitments(true, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(), UserData.getUserData().getCurrentLat(), UserData.getUserData().getCity(), 1, "", 0, 0);
                break;
            case R.id.rl_baomingzuiduo:
                sort = 1;
                presenter.getRecruitments(true, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(), UserData.getUserData().getCurrentLat(), UserData.getUserData().getCity(), 1, "", 1, 0);
                break;
            case R.id.rl_julizuijin:
                sort = 2;
                presenter.getRecruitments(true, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(), UserData.getUserData().getCurrentLat(), UserData.getUserData().getCity(), 1, "", 2, 0);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销定位监听
        mLocationClient.unRegisterLocationListener(myLocationListener);
        //停止定位
        mLocationClient.stop();
    }

    @Override
    public void onStop() {
        // Location updates end when the fragment stops, and later list requests use the last
        // position and city stored in UserData.
        super.onStop();
        //注销定位监听
        mLocationClient.unRegisterLocationListener(myLocationListener);
        //停止定位
        mLocationClient.stop();
    }
    /**
     * 监听百度地图位子变化后存本地
     */
    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Longitude and latitude are read for every fix but stored only for the location types
            // checked below.
            String city = bdLocation.getCity();
            double lng = bdLocation.getLongitude();//经度
            double lat = bdLocation.getLatitude();//纬度

            UserData userData = UserData.getUserData();
            // A failed fix keeps the stored position, and a fix with no address the stored city.
            if (bdLocation.getLocType() == BDLocation.TypeGpsLocation || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation
                    || bdLocation.getLocType() == BDLocation.TypeOffLineLocation) {
                userData.setCurrentLng(lng);
                userData.setCurrentLat(lat);
            }
            if (!TextUtils.isEmpty(city)) {
                userData.setCity(city);
            }
            // UserData is saved even when neither the position nor the city changed. The list then
            // reloads page 1 with the current sort.
            UserData.setDbUserData(userData);
            tv_city_jobfragment.setText(userData.getCity());
            //获取招聘信息
            presenter.getRecruitments(true, UserData.getUserData().getId(), UserData.getUserData().getCurrentLng(), UserData.getUserData().getCurrentLat(), UserData.getUserData().getCity(), 1, "", sort, 0);
        }
    }
}
