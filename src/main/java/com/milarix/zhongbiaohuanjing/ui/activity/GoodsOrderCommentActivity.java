/*
 * Lets the user rate a goods order by text plus up to six pictures. It reads orderId from the
 * launching intent and shows a four-column grid that always ends with an empty add cell. Picked
 * pictures are uploaded through the presenter right away, and the returned ids are kept in ids.
 * The submit button later sends the trimmed text, orderId and ids together. Each request first
 * shows the loading hub, which onUpImgsSuccess, onUpDataSuccess or showError closes. Deleting by
 * position relies on selectList, the adapter rows and the ids keeping one order.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.zhongbiaohuanjing.Event.GoodsOrderEvent;
import com.milarix.zhongbiaohuanjing.MyApp;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.CommentGGoodsOrderResponse;
import com.milarix.zhongbiaohuanjing.bean.CommentServiceImgBean;
import com.milarix.zhongbiaohuanjing.bean.UpImagesResponse;
import com.milarix.zhongbiaohuanjing.contract.CommentGoodsOrderView;
import com.milarix.zhongbiaohuanjing.presenter.CommentGoodsOrderPresenter;
import com.milarix.zhongbiaohuanjing.ui.adapter.CommentServiceOrderAdapter;
import com.milarix.zhongbiaohuanjing.utils.RetrofitUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsOrderCommentActivity extends BaseActivity<CommentGoodsOrderPresenter> implements CommentGoodsOrderView {

    @BindView(R.id.et_pl_content)
    EditText et_pl_content;
    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    @BindView(R.id.but_up)
    Button but_up;

    //文件适配器
    private CommentServiceOrderAdapter commentServiceOrderAdapter;
    //实体类
    private List<CommentServiceImgBean> commentServiceImgBeanList = new ArrayList<>();

    /**
     * Current picker selection; it is handed back to the picker so earlier picks come preselected,
     * and delImg prunes it when a grid row is deleted.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Passed to maxSelectNum; each pick replaces the whole selection, so the grid never holds more
     * than this many pictures plus the add cell.
     */
    private int maxImg = 6;

    /**
     * Comma-joined upload ids, overwritten by each upload; deleting a picture takes its id out.
     * Stays "" until an upload succeeds, so submitting earlier sends no images.
     */
    private String ids = "";
    /**
     * Stays "" when the intent has no extras or no "orderId" key; it is sent as is to UpData and
     * to the posted event.
     */
    private String orderId = "";

    @Override
    protected CommentGoodsOrderPresenter createPresenter() {
        return new CommentGoodsOrderPresenter(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_goods_order_pl;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The default argument keeps orderId non-null when the key is missing.
            orderId = bundle.getString("orderId", "");
        }

        mToolbar.setTitle("评价");
        //图片
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        rv_img.setLayoutManager(manager);
        commentServiceOrderAdapter = new CommentServiceOrderAdapter(GoodsOrderCommentActivity.this, R.layout.item_comment_service_img);
        rv_img.setAdapter(commentServiceOrderAdapter);
        //照相实体
        commentServiceImgBeanList.add(new CommentServiceImgBean("", false, false));
        commentServiceOrderAdapter.replaceData(commentServiceImgBeanList);
        commentServiceOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_del:
                        //删除
                        delImg(commentServiceOrderAdapter.getData().get(position).getPsth());
                        commentServiceOrderAdapter.remove(position);
                        //上传返回的id与图片同序，去掉被删图片的id
                        List<String> idList = new ArrayList<>(Arrays.asList(ids.split(",")));
                        // Positions past the id list, such as pictures whose upload has not
                        // returned, are skipped rather than throwing.
                        if (position < idList.size()) idList.remove(position);
                        ids = TextUtils.join(",", idList);
                        break;
                    case R.id.iv_img:
                        //相册
                        if (!commentServiceOrderAdapter.getData().get(position).isImg()) {
                            PictureSelector.create(GoodsOrderCommentActivity.this)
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
                }
            }
        });
    }

    //判断是否有删除的图片，如果有，就删除已选中的图片
    private void delImg(String psth) {
        // Removal goes through the iterator so the list can change during the loop; a compressed
        // item is matched by its compressed path, the same path the grid shows.
        Iterator<LocalMedia> iterator = selectList.iterator();
        while (iterator.hasNext()) {
            LocalMedia s = iterator.next();
            if (!s.isCompressed()) {
                if (s.getPath().equals(psth)) {
                    iterator.remove();
                }
            } else {
                if (s.getCompressPath().equals(psth)) {
                    iterator.remove();
                }
            }
        }
    }

    @OnClick(R.id.but_up)
    public void onViewClicked() {
        // The hub is closed by onUpDataSuccess on success or by showError on failure.
        showLodingHub();
        mPresenter.UpData(et_pl_content.getText().toString().trim(), orderId, ids);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the grid, selectList and ids as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // An empty result also keeps the current grid and ids.
                    if (selectList.size() > 0) {
                        // The grid is rebuilt from scratch so its order matches selectList, with
                        // the add cell appended last.
                        commentServiceImgBeanList.clear();
                        for (LocalMedia it : selectList) {
                            if (!it.isCompressed()) {
                                commentServiceImgBeanList.add(new CommentServiceImgBean(it.getPath(), true, it.isCompressed()));
                            } else {
                                commentServiceImgBeanList.add(new CommentServiceImgBean(it.getCompressPath(), true, it.isCompressed()));
                            }
                        }

                        commentServiceImgBeanList.add(new CommentServiceImgBean("", false, false));
                        commentServiceOrderAdapter.replaceData(commentServiceImgBeanList);

                        // The same path rule as the grid rows, so the upload order matches the row
                        // order.
                        List<String> imgs = new ArrayList<>();
                        for (LocalMedia it : selectList) {
                            if (!it.isCompressed()) {
                                imgs.add(it.getPath());
                            } else {
                                imgs.add(it.getCompressPath());
                            }
                        }
                        showLodingHub();
                        // The whole selection is uploaded again each time, so the returned ids
                        // replace ids for every picture.
                        mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(RetrofitUtil.initImages(imgs), "file[]"));
                    }
                    break;
            }
        }
    }

    /*提交评论*/
    @Override
    public void onUpDataSuccess(BaseModel<CommentGGoodsOrderResponse> response) {
        cancelHub();
        //成功
        EventBus.getDefault().post(new GoodsOrderEvent(orderId, "2"));
        // The detail screen is closed only if it is registered with the app instance; otherwise
        // only this screen finishes.
        if (MyApp.getInstance().getMyActivity("MyOrderDetailActivity") != null) {
            MyApp.getInstance().getMyActivity("MyOrderDetailActivity").finish();
        }
        showToast("评价成功");
        finish();
    }

    @Override
    public void onUpImgsSuccess(BaseModel<UpImagesResponse> response) {
        cancelHub();
        //上传图片返回的参数
        if (!ListUtil.isEmptyList(response.getData().getFiles())) {
            StringBuffer sb = new StringBuffer();
            for (UpImagesResponse.FilesBean it : response.getData().getFiles()) {
                // For example, files with ids 5 and 7 build "5,7,", and the trailing comma is then
                // cut off to give "5,7".
                sb.append(it.getId() + ",");
            }

            if (sb.length() > 0) {
                ids = sb.substring(0, sb.length() - 1);
            }
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        activityIsHave();
        // The error path may follow either request, so it closes the hub for both uploads and
        // submits.
        cancelHub();
    }
}
