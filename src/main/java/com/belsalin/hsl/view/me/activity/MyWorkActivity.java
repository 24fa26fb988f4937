/*
 * Shows one job record (MyWork) passed in by startUI and lets the user upload proof images for it.
 * initView fills a one-page banner, the remaining-reward days and the remark, then picks a mode
 * from getProveFlag(). For 0 or 4, the grid gets an "and" add tile that opens a multi-photo
 * picker. For any other flag, stored badge, ID card and attendance images are shown when present,
 * and the two single-image views are made unclickable. Picker results return in onActivityResult,
 * keyed by REQUEST_CODE offsets, and go to MyWorkPresenter.uploadMyWork as type 1, 2 or 3.
 */
package com.belsalin.hsl.view.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.baseadapter.ViewHolder;
import com.belsalin.hsl.code.base.baseadapter.recyclerview.CommonAdapter;
import com.belsalin.hsl.code.base.baseadapter.recyclerview.click.OnItemClickListener;
import com.belsalin.hsl.code.base.view.activity.BaseMvpActivity;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.mode.javabean.job.BannerData;
import com.belsalin.hsl.mode.javabean.me.MyWork;
import com.belsalin.hsl.presenter.me.MyWorkPresenter;
import com.belsalin.hsl.utils.bitmap.GlideUtils;
import com.belsalin.hsl.utils.ui.ToastUtils;
import com.belsalin.hsl.utils.ui.divider.HorizontalDividerItemDecoration;
import com.belsalin.hsl.view.me.iview.IMeView;
import com.belsalin.hsl.widget.banner.ConvenientBanner;
import com.belsalin.hsl.widget.banner.NetworkImageHolderView;
import com.belsalin.hsl.widget.banner.holder.CBViewHolderCreator;
import com.weldanix.photo_hander.PhotoHander;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyWorkActivity extends BaseMvpActivity<IMeView.IMeMyWork, MyWorkPresenter> implements IMeView.IMeMyWork,CBViewHolderCreator {

    @BindView(R.id.iv_uploadworkid_mywork)
    ImageView iv_uploadworkid_mywork;
    @BindView(R.id.convenientBanner_mywork)
    ConvenientBanner convenientBanner_mywork;
    @BindView(R.id.tv_timeleft_mywork)
    TextView tv_timeleft_mywork;
    @BindView(R.id.iv_uploadid_mywork)
    ImageView iv_uploadid_mywork;
    @BindView(R.id.rv_addsheet_mywork)
    RecyclerView rv_addsheet_mywork;
    @BindView(R.id.iv_bulb)
    ImageView iv_bulb;
    @BindView(R.id.tv_remark_mywork)
    TextView tv_remark_mywork;
    private File file;
    /**
     * Reused for every upload and cleared first, so each request carries only the files from the
     * latest pick.
     */
    private List<File> fileList = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Holds the single banner page built from the company photo.
     */
    private List<BannerData> bannerList = new ArrayList<>();
    /**
     * Record id taken from myWork in initView and sent with every upload.
     */
    private int id;
    /**
     * Grid items: image paths or URLs, plus the literal "and" as the add tile, which is kept as
     * the last entry.
     */
    private List<String> listData = new ArrayList();
    private MyWork myWork = new MyWork();
    public static void startUI(Context context, MyWork myWork) {
        Intent intent = new Intent(context, MyWorkActivity.class);
        Bundle bundle = new Bundle();
        // The MyWork travels as a Serializable extra under "mywork", the key parseIntent reads
        // back.
        bundle.putSerializable("mywork",myWork);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_work;
    }

    @Override
    public void initView() {
        toolbar.setTitle("我的工作");
        toolbar.setTitleSize(R.dimen.text_xxh);
        toolbar.setBack(this);
        // Reads myWork, so parseIntent must already have replaced the default empty MyWork with
        // the intent extra.
        id = myWork.getId();
        bannerList.clear();
        BannerData bannerData = new BannerData();
        bannerData.setPhoto(myWork.getCompanyPhoto());
        bannerList.add(bannerData);
        convenientBanner_mywork.setPages(this, bannerList);
        // Pages turn every 3000 ms, although only one page is added here.
        convenientBanner_mywork.startTurning(3 * 1000);
        tv_timeleft_mywork.setText(myWork.getRewardLastDay()+"");
        tv_remark_mywork.setText(myWork.getProveRemark());
        // For any flag other than 0 or 4 the screen only displays data: stored images are loaded
        // when non-empty, and both upload views are made unclickable.
        if (myWork.getProveFlag() != 0 && myWork.getProveFlag() != 4) {
            if (!TextUtils.isEmpty(myWork.getBadge())) {
                GlideUtils.show(iv_uploadworkid_mywork, myWork.getBadge());
            }
            if (!TextUtils.isEmpty(myWork.getIDCard())) {
                // Clears the view's background resource before the stored ID card image is loaded
                // into it.
                iv_uploadid_mywork.setBackgroundResource(0);
                GlideUtils.show(iv_uploadid_mywork, myWork.getIDCard());
            }
            if (!TextUtils.isEmpty(myWork.getAttendance())) {
                // Attendance is a comma-separated list, so "a.jpg,b.jpg" adds two grid items.
                String[] wList = myWork.getAttendance().split(",");
                for (int i = 0; i < wList.length; i++) {
                    listData.add(wList[i]);
                }
            }
            iv_uploadworkid_mywork.setClickable(false);
            iv_uploadid_mywork.setClickable(false);
        }
        rv_addsheet_mywork.setLayoutManager(new GridLayoutManager(this, 2));
        rv_addsheet_mywork.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).sizeResId(R.dimen.dp_1).colorResId(R.color.gray_ee).build());
        rv_addsheet_mywork.setAdapter(adapter = new CommonAdapter<String>(this, R.layout.item_sheet_upload, listData){
            @Override
            public void convert(ViewHolder holder, String o, int position) {
                // "and" is the add tile. It shows the bg_sheet background and is hidden once
                // listData holds 6 items, for example 5 picked photos plus the tile. Every other
                // entry is loaded as an image from its string.
                if (o.equals("and")) {
                    holder.setBackgroundRes(R.id.iv_img, R.mipmap.bg_sheet);
                    if (listData.size() == 6) {
                        holder.setVisible(R.id.iv_img,false);
                    }else {
                        holder.setVisible(R.id.iv_img,true);
                    }
                }else {
                    holder.setImageBitmap(R.id.iv_img, o);
                }
            }
        });
        // Only in upload mode (flag 0 or 4) is the add tile appended after any items above. Only
        // then do taps open the picker, and they do so only from the tile.
        if (myWork.getProveFlag() == 0 || myWork.getProveFlag() == 4) {
            listData.add("and");
            adapter.setOnItemClickListener(new OnItemClickListener<String>() {
                @Override
                public void onItemClick(ViewGroup parent, View view, String o, int position) {
                    if (o.equals("and")) {
                        // Multi-select with camera and compression. The result returns under
                        // REQUEST_CODE + 4.
                        PhotoHander.create().showCamera(true).compress(true).showCircle(false).start(MyWorkActivity.this, REQUEST_CODE + 4);
                    }
                }
            });
        }
    }

    @Override
    public void parseIntent(Intent intent) {
        // getExtras() is null when the intent has no extras, so the screen must be opened through
        // startUI.
        myWork = (MyWork) intent.getExtras().getSerializable("mywork");
    }

    @Override
    public MyWorkPresenter initPressenter() {
        return new MyWorkPresenter();
    }

    @Override
    public void clearData() {

    }

    @Override
    public Object createHolder() {
        // Banner pages use NetworkImageHolderView with an empty click handler, so tapping the
        // banner does nothing.
        return new NetworkImageHolderView(){
            @Override
            public void onItemClicklistener(View item, int position, BannerData data) {

            }
        };
    }

    /**
     * Both upload views pick a single image. REQUEST_CODE + 3 and + 6 tell onActivityResult which
     * view the result belongs to.
     */
    @OnClick({R.id.iv_uploadworkid_mywork,R.id.iv_uploadid_mywork, R.id.iv_bulb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_uploadworkid_mywork: {
                PhotoHander.create().single().showCamera(true).compress(true).showCircle(false).start(this,REQUEST_CODE + 3);
            }
            break;
            case R.id.iv_uploadid_mywork: {
                PhotoHander.create().single().showCamera(true).compress(true).showCircle(false).start(this,REQUEST_CODE + 6);
            }
            break;
            case R.id.iv_bulb: {
                ToastUtils.getToastShort("请保证照片清晰度，人脸清晰");
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick (result not RESULT_OK) is ignored. Otherwise the first selected path is
        // shown in iv_uploadworkid_mywork at once and uploaded as type 1.
        if (requestCode == (REQUEST_CODE + 3) && resultCode == RESULT_OK) {
            GlideUtils.show(iv_uploadworkid_mywork,data.getStringArrayListExtra("select_result").get(0));
            fileList.clear();
            file = new File(data.getStringArrayListExtra("select_result").get(0));
            fileList.add(file);
            presenter.uploadMyWork(UserData.getUserData().getId(), id, 1, fileList);
        }
        // A sheet pick replaces the whole grid: listData becomes the selected paths followed by
        // "and". Picks p1 and p2 give [p1, p2, "and"], and both files are uploaded together as
        // type 3.
        if (requestCode == (REQUEST_CODE + 4) && resultCode == RESULT_OK) {
            fileList.clear();
            listData.clear();
            listData.add("and");
            listData.addAll(0,data.getStringArrayListExtra("select_result"));
            for (int i = 0; i < data.getStringArrayListExtra("select_result").size(); i++) {
                file = new File(data.getStringArrayListExtra("select_result").get(i));
                fileList.add(file);
            }
            adapter.notifyDataSetChanged();
            presenter.uploadMyWork(UserData.getUserData().getId(), id, 3, fileList);
        }
        // The selected ID image is shown in iv_uploadid_mywork at once and uploaded alone as type
        // 2.
        if (requestCode == (REQUEST_CODE + 6) && resultCode == RESULT_OK) {
            GlideUtils.show(iv_uploadid_mywork,data.getStringArrayListExtra("select_result").get(0));
            fileList.clear();
            file = new File(data.getStringArrayListExtra("select_result").get(0));
            fileList.add(file);
            presenter.uploadMyWork(UserData.getUserData().getId(), id, 2, fileList);
        }
    }
}
