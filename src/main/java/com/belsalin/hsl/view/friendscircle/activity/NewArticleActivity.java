/*
 * Screen for writing a new post. The user types text and picks photos with PhotoHander, and the
 * send toolbar action passes the user id, an empty string, the text and the collected files to
 * NewArticlePresenter. Paths returned by the picker go into listData, which backs a three-column
 * grid that ends with the "and" add tile. The same paths also go into fileList, which is what gets
 * sent. When the presenter calls addNewArticle the screen closes.
 */
package com.belsalin.hsl.view.friendscircle.activity;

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
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.baseadapter.ViewHolder;
import com.belsalin.hsl.code.base.baseadapter.recyclerview.CommonAdapter;
import com.belsalin.hsl.code.base.baseadapter.recyclerview.click.OnItemClickListener;
import com.belsalin.hsl.code.base.view.activity.BaseMvpActivity;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.presenter.friendscircle.NewArticlePresenter;
import com.belsalin.hsl.utils.ui.divider.HorizontalDividerItemDecoration;
import com.belsalin.hsl.view.friendscircle.iview.IFriendsCircleView;
import com.weldanix.photo_hander.PhotoHander;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NewArticleActivity extends BaseMvpActivity<IFriendsCircleView.IFriendsCircleNewArticle, NewArticlePresenter>
        implements IFriendsCircleView.IFriendsCircleNewArticle {

    @BindView(R.id.rv_addpic_addfs)
    RecyclerView rv_addpic_addfs;
    @BindView(R.id.tv_detail_newarticle)
    EditText tv_detail_newarticle;
    private CommonAdapter adapter;
    /**
     * Selected image paths followed by the "and" sentinel that draws the add-photo tile; new paths
     * are inserted at index 0 so the sentinel always stays last.
     */
    private List<String> listData=new ArrayList<>();

    /**
     * One File per picked path, appended in pick order and handed to the presenter on send; the
     * sentinel is never added here.
     */
    private List<File> fileList=new ArrayList<>();

    public static void startUI(Context context) {
        Intent intent = new Intent(context, NewArticleActivity.class);
        context.startActivity(intent);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_new_article;
    }

    @Override
    public void initView() {
        toolbar.setTitle("新建动态");
        toolbar.setBack(this);
        toolbar.setTitleSize(R.dimen.text_xxh);
        toolbar.addAction(0, "发送");
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // Only the trimmed text is checked for emptiness, so photos without text cannot be
                // sent, while the untrimmed text is what gets posted.
                if (!TextUtils.isEmpty(tv_detail_newarticle.getText().toString().trim())){
                    showInfoSnackbar("正在发送.....");
                    presenter.addNewArticle(UserData.getUserData().getId(),"",tv_detail_newarticle.getText().toString(),fileList);
                }else{
                    showInfoSnackbar("请输入内容");
                }
                return true;
            }
        });

        // Keeps the soft keyboard closed when the screen opens, even though an EditText is
        // present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The sentinel is added before the adapter exists, so the grid first shows only the add
        // tile.
        listData.add("and");

        rv_addpic_addfs.setLayoutManager(new GridLayoutManager(this,3));
        rv_addpic_addfs.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).sizeResId(R.dimen.dp_20).colorResId(R.color.white).build());

        rv_addpic_addfs.setAdapter(adapter=new CommonAdapter<String>(this,R.layout.item_photo_upload,listData) {

            @Override
            public void convert(ViewHolder holder, String o, int position) {
                if (o.equals("and")){
                    holder.setImageResource(R.id.iv_img, R.mipmap.up_photo);
                    // Ten entries means nine photos plus the sentinel, so the add tile is hidden;
                    // for example, picking 4 and then 5 photos gives a size of 10.
                    if(listData.size()==10){
                        holder.setVisible(R.id.iv_img,false);
                    }else{
                        holder.setVisible(R.id.iv_img,true);
                    }
                }else{
                    // Any entry other than the sentinel is a local file path that is loaded as a
                    // bitmap.
                    holder.setImageBitmap(R.id.iv_img, o);
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, String o, int position) {
                if (o.equals("and")) {
                    // Only the sentinel tile reacts to taps; REQUEST_CODE+1 is the code matched in
                    // onActivityResult.
                    PhotoHander.create().showCamera(true).compress(true).showCircle(false).start(NewArticleActivity.this, REQUEST_CODE+1);
                }
            }
        });

    }

    @Override
    public void parseIntent(Intent intent) {

    }

    @Override
    public NewArticlePresenter initPressenter() {
        return new NewArticlePresenter();
    }


    @Override
    public void clearData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==REQUEST_CODE+1&&resultCode==RESULT_OK){

            // Each new batch goes in front of earlier photos, so the grid shows the newest batch
            // first, while fileList below keeps pick order.
            listData.addAll(0,data.getStringArrayListExtra("select_result"));

            for (int i=0;i<data.getStringArrayListExtra("select_result").size();i++){

                fileList.add(new File(data.getStringArrayListExtra("select_result").get(i)));
            }
            // A single full refresh covers both the inserted photos and the add tile's visibility
            // check in convert.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addNewArticle() {
        // Called by the presenter through the view interface; finishing returns to the screen that
        // opened this one.
        finish();
    }
}
