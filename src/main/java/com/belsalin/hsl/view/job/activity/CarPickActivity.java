/*
 * Shows nearby car pick-up points next to a Baidu map. initView starts a one-shot LocationClient
 * with two listeners: the activity itself centres the map on a successful fix, and
 * MyLocationListener saves the fix into UserData and asks the presenter for service points. The
 * JSON handed to getServicePoints fills three fixed rows and is kept in servicePoints, which
 * onClick reads to request a pick-up and open the dialer for the tapped row. The map view receives
 * the activity's lifecycle calls, and onDestroy detaches both listeners before stopping the
 * client.
 */
package com.belsalin.hsl.view.job.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseMvpActivity;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.mode.javabean.job.ServicePoints;
import com.belsalin.hsl.presenter.job.CarPickPresenter;
import com.belsalin.hsl.utils.bitmap.GlideUtils;
import com.belsalin.hsl.view.job.iview.IJobView;
import com.zhy.autolayout.AutoRelativeLayout;

public class CarPickActivity extends BaseMvpActivity<IJobView.IJobCarPick, CarPickPresenter>
        implements IJobView.IJobCarPick,  BDLocationListener,BaiduMap.OnMarkerClickListener {
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.tv_name_carpick)
    TextView tv_name_carpick;
    @BindView(R.id.tv_name_carpick_2)
    TextView tv_name_carpick_2;
    @BindView(R.id.tv_name_carpick_3)
    TextView tv_name_carpick_3;
    @BindView(R.id.tv_location_carpick)
    TextView tv_location_carpick;
    @BindView(R.id.tv_location_carpick_2)
    TextView tv_location_carpick_2;
    @BindView(R.id.tv_location_carpick_3)
    TextView tv_location_carpick_3;
    @BindView(R.id.tv_distance_carpick)
    TextView tv_distance_carpick;
    @BindView(R.id.tv_distance_carpick_2)
    TextView tv_distance_carpick_2;
    @BindView(R.id.tv_distance_carpick_3)
    TextView tv_distance_carpick_3;
    @BindView(R.id.rl_carpick_1)
    AutoRelativeLayout rl_carpick_1;
    @BindView(R.id.rl_carpick_2)
    AutoRelativeLayout rl_carpick_2;
    @BindView(R.id.rl_carpick_3)
    AutoRelativeLayout rl_carpick_3;
    @BindView(R.id.tv_detail_carpick_1)
    TextView tv_detail_carpick_1;
    @BindView(R.id.tv_detail_carpick_2)
    TextView tv_detail_carpick_2;
    @BindView(R.id.tv_detail_carpick_3)
    TextView tv_detail_carpick_3;
    @BindView(R.id.iv_pic_carpick_1)
    ImageView iv_pic_carpick_1;
    @BindView(R.id.iv_pic_carpick_2)
    ImageView iv_pic_carpick_2;
    @BindView(R.id.iv_pic_carpick_3)
    ImageView iv_pic_carpick_3;

    BaiduMap mBaiduMap;

    /**
     * Read from the starting intent, 0 when the extra is absent; sent as the second argument of
     * every needCarPick request.
     */
    private int id;
    /**
     * 当前定位模式
     */
    private MyLocationConfiguration.LocationMode mCurrentMode;

    /**
     * Created in initView and stopped in onDestroy; both listeners stay registered on it in
     * between.
     */
    public LocationClient mLocationClient = null;
    private MyLocationListener myLocationListener;

    /**
     * The id is stored under the "id" extra, the key parseIntent reads back.
     */
    public static void startUI(Context context , int id) {
        Intent intent = new Intent(context, CarPickActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_car_pick;
    }

    @Override
    public void initView() {
        toolbar.setTitle("附近车接点");
        toolbar.setTitleSize(R.dimen.text_xxh);
        toolbar.setBack(this);

        // The map behind the bound MapView; updateMapLocation enables its location layer and moves
        // its centre.
        mBaiduMap = map.getMap();
        //定位初始化
        myLocationListener = new MyLocationListener();
        // The activity and MyLocationListener are both registered on this one client, so each fix
        // reaches both; initLocation applies the options before start, which begins locating with
        // whatever options are set.
        mLocationClient = new LocationClient(getApplicationContext());
        //注册监听函数
        mLocationClient.registerLocationListener(this);
        //注册监听函数
        mLocationClient.registerLocationListener(myLocationListener);
        //配置定位SDK各配置参数，比如定位模式、定位时间间隔、坐标系类型等
        initLocation();
        //开启定位
        mLocationClient.start();


    }

    @Override
    public void parseIntent(Intent intent) {
        id = intent.getIntExtra("id", 0);
    }

    @Override
    public CarPickPresenter initPressenter() {
        return new CarPickPresenter();

    }

    @Override
    public void clearData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Baidu's map SDK must be initialized before any MapView is created, so this runs ahead of
        // super.onCreate and the view binding.
        SDKInitializer.initialize(getApplicationContext());
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs the activity's resume, pause and destroy forwarded to keep its
        // rendering in step with the screen.
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both listeners are removed before the client stops, so a fix arriving late reaches
        // neither the destroyed activity nor the service-point request.
        mLocationClient.unRegisterLocationListener(this);
        mLocationClient.unRegisterLocationListener(myLocationListener);
        mLocationClient.stop();
        // The map is destroyed last, after the client that feeds it has stopped.
        map.onDestroy();
    }
    /**
     * 设置相关参数
     */
    private void initLocation(){
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        // Coordinates come back as bd09ll, the values updateMapLocation draws and
        // MyLocationListener stores and sends with the service-point request.
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setScanSpan(0);//设置发起定位请求的间隔，0即仅定位一次
        option.setIsNeedAddress(true);//设置需要地址信息
        option.setOpenGps(false);//设置不使用gps
        option.setLocationNotify(false);//设置GPS有效时不按固定频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//设置需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);//设置需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//设置在stop的时候不忽略杀死定位进程
        option.setEnableSimulateGps(false);//设置是否需要gps仿真结果
        mLocationClient.setLocOption(option);
    }

    /**
     * Runs for the same fix as MyLocationListener, which handles storage and the request; this
     * listener affects the screen only through updateMapLocation.
     */
    @Override
    public void onReceiveLocation(BDLocation location) {

        //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的结果

        //获取定位时间
        location.getTime();
        //获取定位ID、定位类型
        location.getLocationID();
        location.getLocType();
        //获取纬度信息
        location.getLatitude();
        //获取经度信息
        location.getLongitude();
        //获取定位精度
        location.getRadius();
        //获取地址信息
        location.getAddrStr();
        //获取国家
        location.getCountry();
        //获取国家码
        location.getCountryCode();
        //获取城市信息
        location.getCity();
        //获取城市码
        location.getCityCode();
        //获取区县信息
        location.getDistrict();
        //获取街道信息
        location.getStreet();
        //获取街道码
        location.getStreetNumber();
        //获取当前位置描述信息
        location.getLocationDescribe();
        //获取POI信息
        location.getPoiList();
        //获取建筑物ID
        location.getBuildingID();
        //获取建筑物名称
        location.getBuildingName();
        //获取楼层
        location.getFloor();
        if (location.getLocType() == BDLocation.TypeGpsLocation){
            // GPS定位结果
            location.getSpeed();// 速度 单位：km/h
            location.getSatelliteNumber();// 卫星数目
            location.getAltitude();// 海拔高度 单位：米
            location.getDirection();// 方向 单位：度
        } else if (location.getLocType() == BDLocation.TypeNetWorkLocation){
            // 网络定位结果
            location.getOperators();// 运营商信息
        } else if (location.getLocType() == BDLocation.TypeOffLineLocation){
            // 离线定位结果
            // 网络连接失败时，查找本地离线定位时对应的返回结果
        } else if (location.getLocType() == BDLocation.TypeServerError) {
            // 服务端网络定位失败
        } else if (location.getLocType() == BDLocation.TypeNetWorkException){
            // 网络不同导致定位失败，请检查网络是否通畅
        } else if (location.getLocType() == BDLocation.TypeCriteriaException){
            // 无法获取有效定位依据导致定位失败
        }

        // Only a GPS, network or offline fix moves the map; a failed one leaves it as it was.
        if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation
                || location.getLocType() == BDLocation.TypeOffLineLocation) {
            updateMapLocation(location);
        }

    }




    /**
     * 更新位置
     * @param location
     */
    private void updateMapLocation(BDLocation location){
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 构造定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(100).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        // 设置定位数据
        mBaiduMap.setMyLocationData(locData);
        // The same latitude and longitude become the new map centre; newLatLng changes only the
        // centre and keeps the zoom, and animateMapStatus moves there smoothly instead of jumping.
        LatLng mLatLng = new LatLng(location.getLatitude(),location.getLongitude());

        // 描述地图新状态的对象
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(mLatLng);

        // 以动画方式更新地图状态
        mBaiduMap.animateMapStatus(status);
    }




    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void getServicePoints(String result) {
        // A sparse area may have fewer than three points: the rows without one are hidden, and
        // blank points stand in for them so the three rows below can be filled from indices 0 to 2.
        servicePoints = JSON.parseObject(result, ServicePoints.class);
        // Worked example: with 2 points, rows 1 and 2 show, row 3 is GONE, and the loop appends
        // one blank DataBean so get(2) below still works. The padding changes the list onClick
        // later reads, but padded indices belong only to hidden rows, which cannot be tapped.
        rl_carpick_1.setVisibility(servicePoints.getData().size() > 0 ? View.VISIBLE : View.GONE);
        rl_carpick_2.setVisibility(servicePoints.getData().size() > 1 ? View.VISIBLE : View.GONE);
        rl_carpick_3.setVisibility(servicePoints.getData().size() > 2 ? View.VISIBLE : View.GONE);
        while (servicePoints.getData().size() < 3) {
            servicePoints.getData().add(new ServicePoints.DataBean());
        }
        tv_name_carpick.setText(servicePoints.getData().get(0).getTitle());
        tv_name_carpick_2.setText(servicePoints.getData().get(1).getTitle());
        tv_name_carpick_3.setText(servicePoints.getData().get(2).getTitle());
        // Each distance is the point's range followed by "km", so a range of 3 shows as "3km".
        tv_distance_carpick.setText(String.valueOf(servicePoints.getData().get(0).getRange())+"km");
        tv_distance_carpick_2.setText(String.valueOf(servicePoints.getData().get(1).getRange())+"km");
        tv_distance_carpick_3.setText(String.valueOf(servicePoints.getData().get(2).getRange())+"km");
        tv_location_carpick.setText(servicePoints.getData().get(0).getAddress());
        tv_location_carpick_2.setText(servicePoints.getData().get(1).getAddress());
        tv_location_carpick_3.setText(servicePoints.getData().get(2).getAddress());
        // The detail line joins the driver and the mobile number with two spaces.
        tv_detail_carpick_1.setText(servicePoints.getData().get(0).getDriver()+"  "+servicePoints.getData().get(0).getMobile());
        tv_detail_carpick_2.setText(servicePoints.getData().get(1).getDriver()+"  "+servicePoints.getData().get(1).getMobile());
        tv_detail_carpick_3.setText(servicePoints.getData().get(2).getDriver()+"  "+servicePoints.getData().get(2).getMobile());

        GlideUtils.show(iv_pic_carpick_1,servicePoints.getData().get(0).getPhoto());
        GlideUtils.show(iv_pic_carpick_2,servicePoints.getData().get(1).getPhoto());
        GlideUtils.show(iv_pic_carpick_3,servicePoints.getData().get(2).getPhoto());

    }

    /**
     * Null until the first getServicePoints call and replaced on each later one; onClick returns
     * early while it is null.
     */
    private ServicePoints servicePoints;


    /**
     * Rows only work after getServicePoints has filled servicePoints; a tap before, or after the
     * request failed, does nothing. Each row uses the point at its own index for both the request
     * and the dial. ACTION_DIAL opens the dialer without placing the call.
     */
    @OnClick({R.id.rl_carpick_1, R.id.rl_carpick_2, R.id.rl_carpick_3})
    public void onClick(View view) {
        if (servicePoints == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_carpick_1:
                // Sends the stored user's id, this screen's id and the tapped point's id; the
                // dialer is opened in the same tap, right after the request call returns.
                presenter.needCarPick(UserData.getUserData().getId(),id,servicePoints.getData().get(0).getId());
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + servicePoints.getData().get(0).getMobile()));
                startActivity(intent);
                break;
            case R.id.rl_carpick_2:
                presenter.needCarPick(UserData.getUserData().getId(),id,servicePoints.getData().get(1).getId());
                Intent intent2 = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + servicePoints.getData().get(1).getMobile()));
                startActivity(intent2);
                break;
            case R.id.rl_carpick_3:
                presenter.needCarPick(UserData.getUserData().getId(),id,servicePoints.getData().get(2).getId());
                Intent intent3 = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + servicePoints.getData().get(2).getMobile()));
                startActivity(intent3);
                break;
            default:
                break;
        }
    }

    /**
     * This listener saves the fix's longitude, latitude and city into the user data and persists
     * it. A failed fix keeps the stored position, and a fix with no address the stored city. It
     * then requests service points for the stored coordinates.
     */
    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            String city = bdLocation.getCity();
            double lng = bdLocation.getLongitude();
            double lat = bdLocation.getLatitude();
            UserData userData = UserData.getUserData();
            // Same success test as the activity's own listener, so the stored position changes
            // exactly when the map moves.
            if (bdLocation.getLocType() == BDLocation.TypeGpsLocation || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation
                    || bdLocation.getLocType() == BDLocation.TypeOffLineLocation) {
                userData.setCurrentLng(lng);
                userData.setCurrentLat(lat);
            }
            // TextUtils.isEmpty treats null as empty too, so a fix without a city never overwrites
            // the stored one.
            if (!TextUtils.isEmpty(city)) {
                userData.setCity(city);
            }
            // Saved before the request, so the persisted data already holds this fix; for example,
            // if the stored position was lat 30.5, lng 114.3 and this fix fails, the request below
            // still sends 114.3 and 30.5.
            UserData.setDbUserData(userData);
            presenter.getServicePoints(UserData.getUserData().getId(),userData.getCurrentLng(),userData.getCurrentLat());

        }


    }
}
