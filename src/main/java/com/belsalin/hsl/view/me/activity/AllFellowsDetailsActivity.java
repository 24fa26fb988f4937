/*
 * Shows one fellow's details, lets the user change the fellow's status through a dialog, and
 * collects three kinds of photos for upload. initView fills the views from the AllFellows object,
 * asks the presenter for the referee record, and builds the sheet grid and the status dialog.
 * getReferee then decides whether the photos can still be changed. Picks come back through
 * onActivityResult under REQUEST_CODE+5, +6 and +7 and fill workidList, idList and worksheetList,
 * which the toolbar save action sends to the presenter once none of them is empty. A status choice
 * is held in pendingFlag until setStatusSuccess commits it to flag, or setStatusFailed redraws the
 * icons from flag.
 */
package com.belsalin.hsl.view.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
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
import com.belsalin.hsl.mode.javabean.me.AllFellows;
import com.belsalin.hsl.presenter.me.AllFellowsDetailsPresenter;
import com.belsalin.hsl.utils.bitmap.GlideUtils;
import com.belsalin.hsl.utils.ui.divider.HorizontalDividerItemDecoration;
import com.belsalin.hsl.view.me.iview.IMeView;
import com.belsalin.hsl.widget.dialog.DialogFellowStatus;
import com.weldanix.photo_hander.PhotoHander;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全工友明细
 */
public class AllFellowsDetailsActivity extends BaseMvpActivity<IMeView.IMeAllFellowsDetails,AllFellowsDetailsPresenter> implements IMeView.IMeAllFellowsDetails {

    @BindView(R.id.iv_avatar_detail_fellow)
    ImageView iv_avatar_detail_fellow;
    @BindView(R.id.tv_name_detail_fellow)
    TextView tv_name_detail_fellow;
    @BindView(R.id.tv_phone_detail_fellow)
    TextView tv_phone_detail_fellow;
    @BindView(R.id.ll_status_detail_fellow)
    AutoLinearLayout ll_status_detail_fellow;
    @BindView(R.id.tv_companyname_detail_fellow)
    TextView tv_companyname_detail_fellow;
    @BindView(R.id.tv_status_fellow)
    TextView tv_status_fellow;
    @BindView(R.id.iv_uploadworkid_fellowdetail)
    ImageView iv_uploadworkid_fellowdetail;
    @BindView(R.id.iv_uploadid_fellowdetail)
    ImageView iv_uploadid_fellowdetail;
    @BindView(R.id.rv_addsheet_fellowdetail)
    RecyclerView rv_addsheet_fellowdetail;
    @BindView(R.id.tv_remark_fellowdetail)
    TextView tv_remark_fellowdetail;

    /**
     * The fellow on show, set from the "AllFellows" extra in parseIntent; initView and every
     * presenter call read it, so it must be non-null before initView runs.
     */
    private AllFellows allFellows;
    private CommonAdapter adapter;
    private DialogFellowStatus dialogFellowStatus;
    /**
     * Radio icons inside the status dialog; they are assigned only in the dialog's row listener,
     * and setStatusFailed reuses whatever was last assigned.
     */
    private ImageView mianshitongguo, weiruzhi, yiruzhi, yibaoming;
    /**
     * Backing list of the sheet grid: picked image paths, plus the marker "and", which the adapter
     * draws as the add tile.
     */
    private List<String> listData = new ArrayList<>();
    /**
     * Files waiting for upload, one list per photo kind; the save action uploads nothing until
     * each list holds at least one file.
     */
    private List<File> workidList = new ArrayList<>();
    private List<File> idList = new ArrayList<>();
    private List<File> worksheetList = new ArrayList<>();
    /**
     * Holds the File most recently built in onActivityResult; each branch adds it to its own list
     * straight away.
     */
    private File file;
    /**
     * flag is the status the server last accepted, starting from the fellow's own flag;
     * pendingFlag is the one just sent. Both use the codes 1 to 4.
     */
    private int flag = 1;
    private int pendingFlag = 0;

    /**
     * The object travels as a Serializable extra under the key "AllFellows", which parseIntent
     * reads back, so the two keys must match.
     */
    public static void startUI(Context context,AllFellows allFellows){
        Intent intent = new Intent(context,AllFellowsDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("AllFellows",allFellows);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_all_fellows_details;
    }

    @Override
    public void initView() {
        toolbar.setTitle("全部工友");
        toolbar.setTitleSize(R.dimen.text_xxh);
        toolbar.setBack(this);
        toolbar.addAction(0,"保存");
        // The listener does not check which item was tapped. It tests the three lists in order and
        // reports only the first empty one, so the user fixes one gap at a time.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (workidList.size() == 0) {
                    showInfoSnackbar("请选择工作证照片");
                }else if (idList.size() == 0) {
                    showInfoSnackbar("请选择身份证照片");
                }else if (worksheetList.size() == 0) {
                    showInfoSnackbar("请选择签到表照片");
                }else{
                    // All three kinds use the same presenter method, told apart by type: 1 for the
                    // work id list, 2 for the id list, 3 for the sheet list.
                    presenter.uploadWorkId(UserData.getUserData().getId(),allFellows.getId(),1,workidList);
                    presenter.uploadWorkId(UserData.getUserData().getId(),allFellows.getId(),2,idList);
                    presenter.uploadWorkId(UserData.getUserData().getId(),allFellows.getId(),3,worksheetList);
                }
                return true;
            }
        });
        // The reply arrives in getReferee, which may replace the grid contents and make the
        // single-photo views unclickable.
        presenter.getReferee(UserData.getUserData().getId(),allFellows.getId());
        GlideUtils.showCircle(iv_avatar_detail_fellow,allFellows.getUserIcon());
        tv_name_detail_fellow.setText(allFellows.getUserName());
        tv_phone_detail_fellow.setText(allFellows.getMobile());
        tv_companyname_detail_fellow.setText(allFellows.getCompanyTitle());
        // When a stored image path exists, the placeholder background is cleared before Glide
        // loads the image. An empty path keeps the placeholder.
        if(!TextUtils.isEmpty(allFellows.getBadge())){
            iv_uploadworkid_fellowdetail.setBackgroundResource(0);
            GlideUtils.show(iv_uploadworkid_fellowdetail,allFellows.getBadge());
        }
        if(!TextUtils.isEmpty(allFellows.getIDCard())){
            iv_uploadid_fellowdetail.setBackgroundResource(0);
            GlideUtils.show(iv_uploadid_fellowdetail,allFellows.getIDCard());
        }
        // Attendance holds comma-separated image paths. For example, "a.jpg,b.jpg" becomes two
        // grid entries; an empty value leaves listData empty.
        if(!TextUtils.isEmpty(allFellows.getAttendance())) {
            String[] wList = allFellows.getAttendance().split(",");
            for (int i = 0;i < wList.length;i++){
                listData.add(wList[i]);
            }
        }
        // flag starts as the fellow's current status so that a failed change can be redrawn. A
        // value outside 1 to 4 leaves the status label as laid out.
        flag = allFellows.getFlag();
        switch (allFellows.getFlag()) {
            case 1:
                tv_status_fellow.setText("已报名");
                break;
            case 2:
                tv_status_fellow.setText("面试通过");
                break;
            case 3:
                tv_status_fellow.setText("未入职");
                break;
            case 4:
                tv_status_fellow.setText("已入职");
                break;
        }
        rv_addsheet_fellowdetail.setLayoutManager(new GridLayoutManager(this,2));
        rv_addsheet_fellowdetail.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).sizeResId(R.dimen.dp_1).colorResId(R.color.gray_ee).build());
        // Each entry is either the marker "and", drawn as the add tile, or a path loaded as a
        // bitmap. The add tile hides once listData holds six entries, for example five pictures
        // plus the marker.
        adapter = new CommonAdapter<String>(this,R.layout.item_sheet_upload,listData) {
            @Override
            public void convert(ViewHolder holder, String o, int position) {
                if(o.equals("and")){
                    holder.setBackgroundRes(R.id.iv_img,R.mipmap.bg_sheet);
                    if(listData.size() == 6){
                        holder.setVisible(R.id.iv_img,false);
                    }else{
                        holder.setVisible(R.id.iv_img,true);
                    }
                }else{
                    holder.setImageBitmap(R.id.iv_img,o);
                }
            }
        };
        rv_addsheet_fellowdetail.setAdapter(adapter);
        // The dialog receives the fellow's starting flag; its listener gets the clicked row view.
        dialogFellowStatus = new DialogFellowStatus(this, R.style.Dialog_select,allFellows.getFlag(), new DialogFellowStatus.StatusListener() {
            @Override
            public void onClick(View v) {
                // The icons are looked up from the dialog on each row click rather than once up
                // front.
                weiruzhi = (ImageView) dialogFellowStatus.findViewById(R.id.iv_weiruzhi);
                yiruzhi = (ImageView) dialogFellowStatus.findViewById(R.id.iv_yiruzhi);
                yibaoming = (ImageView) dialogFellowStatus.findViewById(R.id.iv_yibaoming);
                mianshitongguo = (ImageView) dialogFellowStatus.findViewById(R.id.iv_mianshitongguo);
                // Each row marks its own icon, closes the dialog and sends the status. pendingFlag
                // holds the choice until the server answers.
                switch (v.getId()) {
                    case R.id.rl_yibaoming:
                        pendingFlag = 1;
                        yibaoming.setBackgroundResource(R.mipmap.radiobtn_ok);
                        yiruzhi.setBackgroundResource(R.mipmap.radiobtn_no);
                        weiruzhi.setBackgroundResource(R.mipmap.radiobtn_no);
                        mianshitongguo.setBackgroundResource(R.mipmap.radiobtn_no);
                        dialogFellowStatus.dismiss();
                        presenter.setStatus(UserData.getUserData().getId(),allFellows.getId(),1);
                        break;
                    case R.id.rl_mianshitongguo:
                        pendingFlag = 2;
                        mianshitongguo.setBackgroundResource(R.mipmap.radiobtn_ok);
                        yiruzhi.setBackgroundResource(R.mipmap.radiobtn_no);
                        yibaoming.setBackgroundResource(R.mipmap.radiobtn_no);
                        weiruzhi.setBackgroundResource(R.mipmap.radiobtn_no);
                        dialogFellowStatus.dismiss();
                        presenter.setStatus(UserData.getUserData().getId(),allFellows.getId(),2);
                        break;
                    case R.id.rl_weiruzhi:
                        pendingFlag = 3;
                        weiruzhi.setBackgroundResource(R.mipmap.radiobtn_ok);
                        yiruzhi.setBackgroundResource(R.mipmap.radiobtn_no);
                        yibaoming.setBackgroundResource(R.mipmap.radiobtn_no);
                        mianshitongguo.setBackgroundResource(R.mipmap.radiobtn_no);
                        dialogFellowStatus.dismiss();
                        presenter.setStatus(UserData.getUserData().getId(),allFellows.getId(),3);
                        break;
                    case R.id.rl_yiruzhi:
                        pendingFlag = 4;
                        yiruzhi.setBackgroundResource(R.mipmap.radiobtn_ok);
                        weiruzhi.setBackgroundResource(R.mipmap.radiobtn_no);
                        yibaoming.setBackgroundResource(R.mipmap.radiobtn_no);
                        mianshitongguo.setBackgroundResource(R.mipmap.radiobtn_no);
                        dialogFellowStatus.dismiss();
                        presenter.setStatus(UserData.getUserData().getId(),allFellows.getId(),4);
                        break;
                }
            }
        });
    }

    @Override
    public void clearData() {

    }

    /**
     * Reads back the object that startUI put in; a launch without that extra leaves allFellows
     * null, which initView does not allow.
     */
    @Override
    public void parseIntent(Intent intent) {
        allFellows = (AllFellows) intent.getSerializableExtra("AllFellows");
    }

    @Override
    public AllFellowsDetailsPresenter initPressenter() {
        return new AllFellowsDetailsPresenter();
    }

    /**
     * The status row opens the dialog. Each photo view starts a single-photo picker with camera
     * and compression on, and its result returns under REQUEST_CODE+5 for the work id or +6 for
     * the id.
     */
    @OnClick({R.id.ll_status_detail_fellow,R.id.iv_uploadworkid_fellowdetail,R.id.iv_uploadid_fellowdetail})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_status_detail_fellow:
                dialogFellowStatus.show();
                break;
            case R.id.iv_uploadworkid_fellowdetail://上传工作证
                PhotoHander.create()
                        .single()
                        .showCamera(true)
                        .compress(true)
                        .showCircle(false)
                        .start(this,REQUEST_CODE+5);
                break;
            case R.id.iv_uploadid_fellowdetail://上传身份证
                PhotoHander.create()
                        .single()
                        .showCamera(true)
                        .compress(true)
                        .showCircle(false)
                        .start(this,REQUEST_CODE+6);
                break;
        }
    }

    /**
     * Redraws the dialog icons from flag, the last accepted status, undoing the mark set on click.
     * The label was not changed on click, so it needs no reset. For example, flag 2 followed by a
     * failed try at 4 puts the check back on the second icon.
     */
    @Override
    public void setStatusFailed() {
        switch (flag){
            case 1:
                yibaoming.setBackgroundResource(R.mipmap.radiobtn_ok);
                weiruzhi.setBackgroundResource(R.mipmap.radiobtn_no);
                yiruzhi.setBackgroundResource(R.mipmap.radiobtn_no);
                mianshitongguo.setBackgroundResource(R.mipmap.radiobtn_no);
                break;
            case 2:
                mianshitongguo.setBackgroundResource(R.mipmap.radiobtn_ok);
                yibaoming.setBackgroundResource(R.mipmap.radiobtn_no);
                weiruzhi.setBackgroundResource(R.mipmap.radiobtn_no);
                yiruzhi.setBackgroundResource(R.mipmap.radiobtn_no);
                break;
            case 3:
                weiruzhi.setBackgroundResource(R.mipmap.radiobtn_ok);
                yibaoming.setBackgroundResource(R.mipmap.radiobtn_no);
                yiruzhi.setBackgroundResource(R.mipmap.radiobtn_no);
                mianshitongguo.setBackgroundResource(R.mipmap.radiobtn_no);
                break;
            case 4:
                yiruzhi.setBackgroundResource(R.mipmap.radiobtn_ok);
                yibaoming.setBackgroundResource(R.mipmap.radiobtn_no);
                weiruzhi.setBackgroundResource(R.mipmap.radiobtn_no);
                mianshitongguo.setBackgroundResource(R.mipmap.radiobtn_no);
                break;
        }
    }

    @Override
    public void setStatusSuccess(int type) {
        // Commits the pending choice. The label follows the type returned, not pendingFlag.
        flag = pendingFlag;
        // Same label mapping as in initView; a type outside 1 to 4 leaves the label as it was.
        switch (type) {
            case 1:
                tv_status_fellow.setText("已报名");
                break;
            case 2:
                tv_status_fellow.setText("面试通过");
                break;
            case 3:
                tv_status_fellow.setText("未入职");
                break;
            case 4:
                tv_status_fellow.setText("已入职");
                break;
        }
    }

    /**
     * Parses the "data" object of the reply. On ProveFlag 0 or 4, the grid is reset to just the
     * add tile, tapping that tile opens a picker under REQUEST_CODE+7, and ProveRemark is shown.
     * Any other ProveFlag makes the two single-photo views unclickable. Malformed JSON or a
     * missing key is only logged, and the screen stays as initView set it.
     */
    @Override
    public void getReferee(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result).getJSONObject("data");
            int ProveFlag = jsonObject.getInt("ProveFlag");
            if(ProveFlag == 0 || ProveFlag == 4){
                // Attendance paths loaded in initView are dropped here, leaving only the add
                // marker.
                listData.clear();
                adapter.notifyDataSetChanged();
                listData.add("and");
                adapter.setOnItemClickListener(new OnItemClickListener<String>() {
                    @Override
                    public void onItemClick(ViewGroup parent, View view, String o, int position) {
                        if(o.equals("and")){
                            // Unlike the two single-photo pickers, this call omits single().
                            PhotoHander.create()
                                    .showCamera(true)
                                    .compress(true)
                                    .showCircle(false)
                                    .start(AllFellowsDetailsActivity.this,REQUEST_CODE+7);
                        }
                    }
                });
                tv_remark_fellowdetail.setText(jsonObject.getString("ProveRemark"));
            }else{
                iv_uploadworkid_fellowdetail.setClickable(false);
                iv_uploadid_fellowdetail.setClickable(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Results other than RESULT_OK are ignored. Each request code shows and stores its own
     * "select_result" paths.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE+5 && resultCode == RESULT_OK) {
            GlideUtils.show(iv_uploadworkid_fellowdetail,data.getStringArrayListExtra("select_result").get(0));
            // Clearing first keeps at most one work id file, so a second pick replaces the first;
            // the same holds for the id list below.
            workidList.clear();
            file = new File(data.getStringArrayListExtra("select_result").get(0));
            workidList.add(file);
        }
        if (requestCode == REQUEST_CODE+6 && resultCode == RESULT_OK) {
            GlideUtils.show(iv_uploadid_fellowdetail,data.getStringArrayListExtra("select_result").get(0));
            idList.clear();
            file = new File(data.getStringArrayListExtra("select_result").get(0));
            idList.add(file);
        }
        // A new sheet pick replaces the whole earlier selection. For example, paths p1,p2,p3 give
        // listData [p1,p2,p3,"and"] and three files in worksheetList.
        if(requestCode == REQUEST_CODE+7 && resultCode == RESULT_OK) {
            worksheetList.clear();
            listData.clear();
            listData.add("and");
            // Inserting at index 0 places the picks ahead of the marker, which keeps the add tile
            // last.
            listData.addAll(0, data.getStringArrayListExtra("select_result"));
            for(int i = 0;i< data.getStringArrayListExtra("select_result").size();i++) {
                file = new File(data.getStringArrayListExtra("select_result").get(i));
                worksheetList.add(file);
            }
            adapter.notifyDataSetChanged();
        }
    }

}
