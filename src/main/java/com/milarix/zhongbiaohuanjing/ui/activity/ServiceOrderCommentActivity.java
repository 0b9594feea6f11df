/*
 * Shows a service station's details and lets the user rate a service order, write a comment,
 * attach up to six pictures and submit it. initViews reads orderId and stationId from the extras,
 * sets up the picture grid with a trailing add tile, and asks the presenter for station data
 * behind a skeleton. Each gallery pick replaces the grid and uploads the whole selection;
 * onUpImgsSuccess stores the returned ids. Submitting sends text, rating, orderId and those ids.
 * Success notifies listeners and closes this screen, and the detail screen if it is open.
 * selectList, commentServiceImgBeanList and ids are the state these steps share.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.Event.ServiceOrderEvent;
import com.milarix.zhongbiaohuanjing.MyApp;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.CommentServiceImgBean;
import com.milarix.zhongbiaohuanjing.bean.FwzCommentResponse;
import com.milarix.zhongbiaohuanjing.bean.FwzDetailResponse;
import com.milarix.zhongbiaohuanjing.bean.UpImagesResponse;
import com.milarix.zhongbiaohuanjing.contract.CommentServiceOrderView;
import com.milarix.zhongbiaohuanjing.presenter.CommentServiceOrderPresenter;
import com.milarix.zhongbiaohuanjing.ui.adapter.CommentServiceOrderAdapter;
import com.milarix.zhongbiaohuanjing.utils.CalculateUtils;
import com.milarix.zhongbiaohuanjing.utils.RetrofitUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;

public class ServiceOrderCommentActivity extends BaseActivity<CommentServiceOrderPresenter> implements CommentServiceOrderView {
    @BindView(R.id.iv_fwz_cover)
    ImageView iv_fwz_cover;
    @BindView(R.id.tv_fwz_name)
    TextView tv_fwz_name;
    @BindView(R.id.mrb_star)
    MaterialRatingBar mrb_star;
    @BindView(R.id.tv_fwz_star)
    TextView tv_fwz_star;
    @BindView(R.id.tv_fwz_distance)
    TextView tv_fwz_distance;
    @BindView(R.id.tv_fwz_address)
    TextView tv_fwz_address;
    @BindView(R.id.tv_fwz_tal)
    TextView tv_fwz_tal;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.mrb_fw_star)
    MaterialRatingBar mrb_fw_star;
    @BindView(R.id.et_pl_content)
    EditText et_pl_content;
    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    @BindView(R.id.but_up)
    Button but_up;
    @BindView(R.id.ll_root)
    NestedScrollView ll_root;
    private CommentServiceOrderAdapter commentServiceOrderAdapter;
    /**
     * Grid data: picked pictures followed by one placeholder tile with isImg false, which opens
     * the picker.
     */
    private List<CommentServiceImgBean> commentServiceImgBeanList = new ArrayList<>();
    /**
     * Current picker selection, passed back as preselection when the gallery reopens; delImg trims
     * it so deleted pictures are not preselected again.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int maxImg = 6;
    /**
     * Comma-joined ids from the latest upload, e.g. "11,12,13". It is replaced on each successful
     * upload and trimmed when a picture is deleted.
     */
    private String ids = "";
    private String orderId = "";
    private String stationId = "";
    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_service_order_pl;
    }

    @Override
    protected CommentServiceOrderPresenter createPresenter() {
        return new CommentServiceOrderPresenter(this);
    }

    @Override
    protected void initViews() {
        // Without extras both ids stay "", and getStationData is still called with an empty
        // stationId.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderId", "");
            stationId = bundle.getString("stationId", "");
        }

        mToolbar.setTitle("评价");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        rv_img.setLayoutManager(gridLayoutManager);
        commentServiceOrderAdapter = new CommentServiceOrderAdapter(this, R.layout.item_comment_service_img);
        rv_img.setAdapter(commentServiceOrderAdapter);
        // Seed the grid with only the add tile.
        commentServiceImgBeanList.add(new CommentServiceImgBean("", false, false));
        commentServiceOrderAdapter.replaceData(commentServiceImgBeanList);
        commentServiceOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_img:
                        // Only the placeholder tile opens the picker; tapping a picture tile does
                        // nothing.
                        if (!commentServiceOrderAdapter.getData().get(position).isImg()) {
                            // selectionMedia(selectList) preselects the current pictures, so the
                            // result (CHOOSE_REQUEST) is the whole new selection, not an addition
                            // to it.
                            PictureSelector.create(ServiceOrderCommentActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(maxImg)
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .isCamera(true)
                                    .isGif(false)
                                    .compress(true)
                                    .selectionMedia(selectList)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }
                        break;
                    case R.id.iv_del:
                        // Read the path before remove(position), since the position is no longer
                        // valid afterwards. The upload ids are in the pictures' order, so the id at
                        // this position goes too.
                        delImg(commentServiceOrderAdapter.getData().get(position).getPsth());
                        commentServiceOrderAdapter.remove(position);
                        // Example: ids "11,12,13" and deleting position 1 gives "11,13". With ids
                        // "" the split gives one empty entry, so deleting position 0 leaves "". A
                        // position beyond the id count leaves ids unchanged.
                        List<String> idList = new ArrayList<>(Arrays.asList(ids.split(",")));
                        if (position < idList.size()) {
                            idList.remove(position);
                            ids = TextUtils.join(",", idList);
                        }
                        break;
                }
            }
        });


        // Latitude and longitude come from preferences, "" if they were never stored.
        mPresenter.getStationData(stationId, PreferenceHelper.getString("latitude", ""),
                PreferenceHelper.getString("longitude", ""));

        // The skeleton covers ll_root until onGetStationDataSuccess or showError hides it.
        onShowSkeleton(ll_root,R.layout.sk_activity_service_order_pl);
    }

    /**
     * Removes from selectList every item whose shown path matches urlPath: the compressed path if
     * compressed, otherwise the original. This is the same rule used to build the grid.
     * iterator.remove avoids the ConcurrentModificationException that removing inside a for-each
     * would throw.
     */
    private void delImg(String urlPath) {
        Iterator<LocalMedia> iterator = selectList.iterator();
        while (iterator.hasNext()) {
            LocalMedia localMedia = iterator.next();
            if (localMedia.isCompressed()) {
                if (localMedia.getCompressPath().equals(urlPath)) {
                    iterator.remove();
                }
            } else {
                if (localMedia.getPath().equals(urlPath)) {
                    iterator.remove();
                }
            }
        }
    }

    @OnClick(R.id.but_up)
    public void onViewClicked() {
        // The loading hub is closed by onUpDataSuccess or showError.
        showLodingHub();
        // Sends mrb_fw_star's rating times 20 as a float string, e.g. 4.0 stars gives "80.0". ids is
        // the comma-joined upload ids, or "" if no upload has succeeded.
        mPresenter.UpData(et_pl_content.getText().toString().trim(), String.valueOf(mrb_fw_star.getRating() * 20), orderId, ids);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the grid, selectList and ids unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // An empty result keeps the previous grid and ids.
                    if (selectList.size() > 0) {
                        commentServiceImgBeanList.clear();
                        for (LocalMedia media : selectList) {
                            if (media.isCompressed()) {
                                commentServiceImgBeanList.add(new CommentServiceImgBean(media.getCompressPath(), true, media.isCompressed()));
                            } else {
                                commentServiceImgBeanList.add(new CommentServiceImgBean(media.getPath(), true, media.isCompressed()));
                            }
                        }
                        int num = 0;
                        num = selectList.size();
                        num = maxImg - num;
                        // Re-append the add tile so the grid ends with it; three pictures give
                        // four tiles.
                        commentServiceImgBeanList.add(new CommentServiceImgBean("", false, false));
                        commentServiceOrderAdapter.replaceData(commentServiceImgBeanList);
                        List<String> files = new ArrayList<>();

                        // Upload paths use the same compressed-or-original rule as the grid, in
                        // selectList order.
                        for (LocalMedia media : selectList) {
                            if (media.isCompressed()) {
                                files.add(media.getCompressPath());
                            } else {
                                files.add(media.getPath());
                            }
                        }
                        showLodingHub();
                        // The whole selection is uploaded again under the "file[]" part name, and
                        // onUpImgsSuccess rewrites ids from the response.
                        mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(RetrofitUtil.initImages(files), "file[]"));
                    }
                    break;
            }
        }
    }

    /* 评论成功 */
    @Override
    public void onUpDataSuccess(BaseModel<FwzCommentResponse> t) {
        cancelHub();
        // Tells event subscribers that this orderId has changed.
        EventBus.getDefault().post(new ServiceOrderEvent(orderId, "1"));
        // Looks up a registered activity by name and finishes it if it is still open, so back does
        // not return to the order detail.
        if (MyApp.getInstance().getMyActivity("ServiceOrderDetailActivity") != null) {
            MyApp.getInstance().getMyActivity("ServiceOrderDetailActivity").finish();
        }
        showToast("评价成功");
        finish();
    }

    @Override
    public void onGetStationDataSuccess(BaseModel<FwzDetailResponse> t) {
        onHideSkeleton();
        if (t.getData().getFacade() != null) {
            GlideUtil.loadBorderRadiusImg(this, t.getData().getFacade().getFull_url(), iv_fwz_cover, 10);
        } else {
            GlideUtil.loadBorderRadiusImg(this, "", iv_fwz_cover, 10);
        }

        tv_fwz_name.setText(t.getData().getName());
        if (!TextUtils.isEmpty(t.getData().getScore())) {
            // The score is divided by 20 to two decimals and then rounded, the reverse of the ×20
            // on submit. For example "87" gives 4.35, which rounds to 4 stars and "4分". A
            // non-numeric score makes Double.valueOf throw.
            int num = (int) Math.round(CalculateUtils.div(Double.valueOf(t.getData().getScore()), 20.0, 2));
            mrb_star.setRating(num);
            tv_fwz_star.setText(num + "分");
        } else {
            mrb_star.setRating(0f);
            tv_fwz_star.setText("0分");
        }

        tv_fwz_address.setText("位置：" + t.getData().getAddress());
        tv_fwz_tal.setText("电话：" + t.getData().getTel());
        // Tags are comma-separated, one chip per tag; with empty tags no adapter is set.
        if (!TextUtils.isEmpty(t.getData().getTags())) {
            List<String> datas = Arrays.asList(t.getData().getTags().split(","));
            flowlayout.setAdapter(new TagAdapter<String>(datas) {

                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    // attachToRoot is false because the flow layout adds the returned view itself.
                    TextView tv = (TextView) LayoutInflater.from(ServiceOrderCommentActivity.this).inflate(R.layout.item_fwz_tab,
                            flowlayout, false);
                    tv.setText(o);
                    return tv;
                }
            });
        }
        tv_fwz_distance.setText(t.getData().getDistance());
    }

    @Override
    public void onUpImgsSuccess(BaseModel<UpImagesResponse> t) {
        cancelHub();
        // An empty file list leaves ids as they were from the previous upload.
        if (!ListUtil.isEmptyList(t.getData().getFiles())) {
            StringBuffer stringBuffer = new StringBuffer();
            List<Integer> Ids = new ArrayList<>();
            for (UpImagesResponse.FilesBean filesBean : t.getData().getFiles()) {
                // Each id gets a trailing comma, e.g. "5,9,", and the last one is cut off below.
                stringBuffer.append(filesBean.getId() + ",");
            }

            if (stringBuffer.length() > 0) {

                ids = stringBuffer.substring(0, stringBuffer.length() - 1);
            }
        }
    }

    @Override
    public void showError(String error) {
        // Shared failure path for all requests: hides both the skeleton and the loading hub,
        // whichever one is showing.
        super.showError(error);
        activityIsHave();
        onHideSkeleton();
        cancelHub();
    }
}
