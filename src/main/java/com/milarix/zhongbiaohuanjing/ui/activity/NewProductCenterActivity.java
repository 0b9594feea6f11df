/*
 * Shows a paged product list for one category, with a horizontal category menu, sales and price
 * sort controls, and three filter groups whose selections become query parameters. Every fetch
 * goes through the presenter's getRefreshData or getLoadMoreData with the same eight arguments,
 * built from the shared fields index, category_id, field, type, ssType and the three filter ids.
 * So each handler that changes the category, sort or a filter resets index to 1, clears the list,
 * shows the loading view and refetches. The presenter answers through the ProductCenterView
 * callbacks: list pages replace or append the goods adapter's data, the class callbacks fill
 * filter groups 0, 1 and 2, and showError restores paging state. When ssType is "0" the sort
 * direction sent is DESC; otherwise the stored type is sent.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.GoodsClassResponse;
import com.milarix.zhongbiaohuanjing.bean.GoodsListResponse;
import com.milarix.zhongbiaohuanjing.bean.HomeIndexResponse;
import com.milarix.zhongbiaohuanjing.bean.ScreenListResponse;
import com.milarix.zhongbiaohuanjing.bean.ScreenResponse;
import com.milarix.zhongbiaohuanjing.contract.ProductCenterView;
import com.milarix.zhongbiaohuanjing.presenter.ProductCenterPresenter;
import com.milarix.zhongbiaohuanjing.ui.adapter.ExpandableItemAdapter;
import com.milarix.zhongbiaohuanjing.ui.adapter.MyExpandableAdapter;
import com.milarix.zhongbiaohuanjing.ui.adapter.ProductCenterGoodsAdapter;
import com.milarix.zhongbiaohuanjing.ui.adapter.ProductCenterMenuAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Page size is the fixed string "20" in every request, and index counts pages starting at 1.
 */
public class NewProductCenterActivity extends BaseActivity<ProductCenterPresenter> implements OnRefreshLoadMoreListener, ProductCenterView {

    /**
     * Horizontal category strip; its adapter data is the category list passed in through the
     * intent extras.
     */
    @BindView(R.id.rv_menu)
    RecyclerView rv_menu;

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    @BindView(R.id.tv_xl)
    TextView tv_xl;
    @BindView(R.id.tv_jg)
    TextView tv_jg;
    @BindView(R.id.rl_jg)
    RelativeLayout rl_jg;

    /**
     * Goods list; its empty view is switched among lodView, notDataView and errorView to show
     * loading, no results or failure.
     */
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;

    /**
     * Grid form of the filter panel, fed from screnList through expandableItemAdapter; no
     * selection handler is attached to it in this activity.
     */
    @BindView(R.id.rv_sx)
    RecyclerView rv_sx;

    private ExpandableItemAdapter expandableItemAdapter;

    /**
     * Expandable-list filter panel backed by screnList02; its child clicks are what change the
     * filter ids sent with requests.
     */
    @BindView(R.id.elv_sx)
    ExpandableListView elv_sx;

    //当前页面
    private int index = 1;
    //商品分类id
    private String category_id = "";
    //排序字段默认为销量
    private String field = "sales";
    //DESC — 降序（默认）  ASC — 升序
    private String type = "DESC";
    //判断排序
    private String ssType = "0";
    //加载失败页面
    private View errorView;
    //空白页面
    private View notDataView;
    // 加载中页面
    private View lodView;

    private ProductCenterMenuAdapter productCenterMenuAdapter;


    private ProductCenterGoodsAdapter productCenterGoodsAdapter;


    //机型ID
    private String site_model_id = "";
    //发动机型号ID
    private String engineTypeId = "";
    //油筒型号
    private String tankVolumeId = "";

    /**
     * Starts empty and is replaced by the "list" extra when the intent carries extras.
     */
    private List<HomeIndexResponse.GoodsCategoryBean> list = new ArrayList<>();
    /**
     * Filter groups for the grid panel; the entries are placeholders until each class callback
     * replaces its index.
     */
    private List<MultiItemEntity> screnList = new ArrayList<>();

    /**
     * Filter groups for the expandable list; in the child click handler, group 0 sets
     * tankVolumeId, group 1 sets site_model_id and group 2 sets engineTypeId.
     */
    private List<ScreenListResponse> screnList02 = new ArrayList<>();

    private MyExpandableAdapter myExpandableAdapter;

    @Override
    protected ProductCenterPresenter createPresenter() {
        return new ProductCenterPresenter(this);
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("产品中心");

        // Extras are optional; without them category_id stays empty and the menu is given no data.
        Bundle b = getIntent().getExtras();
        if (null != b) {
            category_id = b.getString("id", "");
            list = (List<HomeIndexResponse.GoodsCategoryBean>) b.getSerializable("list");

            // Entries whose id is the empty string are dropped, and the one whose id matches the
            // passed id is pre-selected. Removing through the iterator lets the list shrink while
            // it is walked without a ConcurrentModificationException.
            if (!ListUtil.isEmptyList(list)) {
                Iterator<HomeIndexResponse.GoodsCategoryBean> iterator = list.iterator();
                while (iterator.hasNext()) {
                    HomeIndexResponse.GoodsCategoryBean goodsCategoryBean = iterator.next();
                    if (goodsCategoryBean.getId().equals("")) {
                        iterator.remove();
                    } else {
                        if (category_id.equals(goodsCategoryBean.getId())) {
                            goodsCategoryBean.setClick(true);
                        }
                    }
                }
            }

        }

        // This activity handles both pull-to-refresh and load-more for the goods list.
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);

        //分类
        LinearLayoutManager menuLayoutManager = new LinearLayoutManager(this);
        menuLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_menu.setLayoutManager(menuLayoutManager);

        productCenterMenuAdapter = new ProductCenterMenuAdapter(this, R.layout.item_product_center_menu);
        rv_menu.setAdapter(productCenterMenuAdapter);
        // Single selection: the tapped item is marked, every other item is unmarked, and each row
        // is redrawn with notifyItemChanged. Only the tapped position switches the category and
        // triggers a reload.
        productCenterMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < productCenterMenuAdapter.getData().size(); i++) {
                    if (i == position) {
                        productCenterMenuAdapter.getData().get(i).setClick(true);

                        category_id = productCenterMenuAdapter.getData().get(i).getId();
                        // Clearing the data first lets the loading view appear as the empty view
                        // while page 1 of the new category loads.
                        productCenterGoodsAdapter.replaceData(new ArrayList<>());
                        productCenterGoodsAdapter.setEmptyView(lodView);
                        index = 1;
                        // Sales mode sends DESC rather than type, because type holds an empty
                        // string after the sales button was tapped.
                        if (ssType.equals("0")) {
                            mPresenter.getRefreshData(index + "", "20", category_id, field, "DESC", site_model_id, engineTypeId, tankVolumeId);
                        } else {
                            mPresenter.getRefreshData(index + "", "20", category_id, field, type, site_model_id, engineTypeId, tankVolumeId);
                        }
                    } else {
                        productCenterMenuAdapter.getData().get(i).setClick(false);
                    }
                    productCenterMenuAdapter.notifyItemChanged(i);
                }
            }
        });

        if (!ListUtil.isEmptyList(list)) {
            productCenterMenuAdapter.replaceData(list);
        }

        // 商品列表
        LinearLayoutManager goodsLayoutManager = new LinearLayoutManager(this);
        goodsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_goods.setLayoutManager(goodsLayoutManager);

        productCenterGoodsAdapter = new ProductCenterGoodsAdapter(this, R.layout.item_product_centent_goods);
        rv_goods.setAdapter(productCenterGoodsAdapter);


        //没数据
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_goods.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        //加载失败
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_goods.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        //加载中
        lodView = LayoutInflater.from(mContext).inflate(R.layout.lod_view, (ViewGroup) rv_goods.getParent(), false);
        // Opens the detail screen with the tapped item's id under the key "id".
        productCenterGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle b = new Bundle();
                b.putString("id", productCenterGoodsAdapter.getData().get(position).getId());
                openActivity(GoodsDetailActivity.class, b);
            }
        });

        productCenterGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.iv_by:
                        // With no stored user token the buy icon leads to login; otherwise it
                        // opens payment for one unit, passing the item's deposit as goodsPrice.
                        if (TextUtils.isEmpty(PreferenceHelper.getString("userToken", ""))) {
                            startActivity(new Intent(NewProductCenterActivity.this, LoginActivity.class));
                        } else {
                            Bundle b = new Bundle();
                            b.putString("goodsId", productCenterGoodsAdapter.getData().get(position).getId());
                            b.putInt("num", 1);
                            b.putString("goodsPrice", productCenterGoodsAdapter.getData().get(position).getDeposit());
                            openActivity(GoodsPayActivity.class, b);
                        }
                        break;
                }

            }
        });


        // Three placeholder groups per list are needed because the class callbacks replace entries
        // at indexes 0, 1 and 2; ArrayList.set on a missing index would throw
        // IndexOutOfBoundsException.
        screnList.add(new ScreenListResponse("方量",new ArrayList<>()));
        screnList.add(new ScreenListResponse("底盘",new ArrayList<>()));
        screnList.add(new ScreenListResponse("发动机",new ArrayList<>()));

        screnList02.add(new ScreenListResponse("方量",new ArrayList<>()));
        screnList02.add(new ScreenListResponse("底盘",new ArrayList<>()));
        screnList02.add(new ScreenListResponse("发动机",new ArrayList<>()));

        expandableItemAdapter = new ExpandableItemAdapter(NewProductCenterActivity.this, screnList);
        // With three spans, children of view type 2 sit three to a row and any other type fills a
        // whole row; for example, a group with five children takes one header row, then a row of
        // three and a row of two.
        final GridLayoutManager manager = new GridLayoutManager(NewProductCenterActivity.this, 3);
        // 子项占一格，分组标题占满一行
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (expandableItemAdapter.getItemViewType(position) == 2
                        ? 1 : manager.getSpanCount());
            }
        });

                rv_sx.setAdapter(expandableItemAdapter);
                rv_sx.setLayoutManager(manager);

                // Same titles as screnList but a separate list, so the two panels hold separate
                // group objects.
                myExpandableAdapter = new MyExpandableAdapter(this, screnList02);
                elv_sx.setAdapter(myExpandableAdapter);
                //取消伸缩组的图片
                elv_sx.setGroupIndicator(null);
                //二级列表子选项点击事件
                elv_sx.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                        // Children whose is_have is not "1" are ignored: nothing is selected and
                        // no request is sent, though the list is still redrawn.
                        if (screnList02.get(groupPosition).getLists().get(childPosition).getIs_have().equals("1")) {
                            for (int i = 0; i < screnList02.get(groupPosition).getLists().size(); i++) {
                                if (i == childPosition) {
                                    // Tapping the already selected child deselects it and clears
                                    // that group's filter id, dropping the filter; tapping another
                                    // child selects it alone and stores its id. For example, in
                                    // group 1 tapping child 2 sets site_model_id to that child's
                                    // id and unmarks the rest; tapping child 2 again sets
                                    // site_model_id back to the empty string.
                                    if (screnList02.get(groupPosition).getLists().get(i).isClick()) {
                                        screnList02.get(groupPosition).getLists().get(i).setClick(false);
                                        if (groupPosition == 0) {
                                            tankVolumeId = "";
                                        } else if (groupPosition == 1) {
                                            site_model_id = "";
                                        } else if (groupPosition == 2) {
                                            engineTypeId = "";
                                        }
                                    } else {
                                        screnList02.get(groupPosition).getLists().get(i).setClick(true);
                                        if (groupPosition == 0) {
                                            tankVolumeId = screnList02.get(groupPosition).getLists().get(childPosition).getId();
                                        } else if (groupPosition == 1) {
                                            site_model_id = screnList02.get(groupPosition).getLists().get(childPosition).getId();
                                        } else if (groupPosition == 2) {
                                            engineTypeId = screnList02.get(groupPosition).getLists().get(childPosition).getId();
                                        }

                                    }
                                } else {
                                    screnList02.get(groupPosition).getLists().get(i).setClick(false);
                                }


                            }
                        }
                        myExpandableAdapter.notifyDataSetChanged();
                        // Any accepted tap, whether it selects or deselects, reloads from page 1
                        // with the updated filter ids.
                        if (screnList02.get(groupPosition).getLists().get(childPosition).getIs_have().equals("1")) {
                            index = 1;

                            productCenterGoodsAdapter.replaceData(new ArrayList<>());
                            productCenterGoodsAdapter.setEmptyView(lodView);
                            if (ssType.equals("0")) {
                                mPresenter.getRefreshData(index + "", "20", category_id, field, "DESC", site_model_id, engineTypeId, tankVolumeId);
                            } else {
                                mPresenter.getRefreshData(index + "", "20", category_id, field, type, site_model_id, engineTypeId, tankVolumeId);
                            }
                        }
                        // Returning false tells the ExpandableListView the click was not consumed
                        // here.
                        return false;
                    }

                });



        // The first page is requested with DESC because ssType starts as "0"; the three filter
        // groups are requested right after it.
        mPresenter.getRefreshData(index + "", "20", category_id, field, "DESC", site_model_id, engineTypeId, tankVolumeId);
        mPresenter.getClass1Data();
        mPresenter.getClass2Data();
        mPresenter.getClass3Data();

        // A skeleton placeholder covers the goods list until onRefreshDataSuccess or showError
        // hides it.
        onShowListSkeleton(rv_goods, productCenterGoodsAdapter, R.layout.sk_item_product_centent_goods);
    }

    /**
     * Both buttons reset paging and refetch; they differ in how they set field, type and ssType
     * and in which icon the price label shows.
     */
    @OnClick({R.id.tv_xl, R.id.rl_jg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xl:
                //销量点击 进行降序排序
                field = "sales";
                ssType = "0";
                // type is blanked here; it is not sent while ssType is "0", and the next price tap
                // sets it to DESC before it is used.
                type = "";
                // The neutral price icon replaces any up or down arrow left over from price
                // sorting.
                Drawable drawableS = getResources().getDrawable(R.mipmap.icon_jgpx);
                drawableS.setBounds(0, 0, drawableS.getIntrinsicWidth(), drawableS.getIntrinsicHeight());
                tv_jg.setCompoundDrawables(null, null, drawableS, null);
                tv_xl.setTextColor(getResources().getColor(R.color.home_bom));
                tv_jg.setTextColor(getResources().getColor(R.color.home_bom_02));
                productCenterGoodsAdapter.replaceData(new ArrayList<>());
                productCenterGoodsAdapter.setEmptyView(lodView);
                index = 1;
                mPresenter.getRefreshData(index + "", "20", category_id, field, "DESC", site_model_id, engineTypeId, tankVolumeId);
                break;
            case R.id.rl_jg:
                //价格点击 进行升降序切换
                field = "price";
                tv_jg.setTextColor(getResources().getColor(R.color.home_bom));
                tv_xl.setTextColor(getResources().getColor(R.color.home_bom_02));
                // The first price tap after sales mode starts at DESC with a down arrow, and later
                // taps alternate. Trace: tap 1 gives DESC, tap 2 gives ASC, tap 3 gives DESC
                // again.
                if (!ssType.equals("0")) {
                    if (type.equals("DESC")) {
                        type = "ASC";
                        //上
                        Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_jgpx_up);
                        drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
                        tv_jg.setCompoundDrawables(null, null, drawable1, null);
                    } else if (type.equals("ASC")) {
                        type = "DESC";
                        //下
                        Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_jgpx_down);
                        drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
                        tv_jg.setCompoundDrawables(null, null, drawable2, null);
                    }
                } else {
                    type = "DESC";
                    //下
                    Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_jgpx_down);
                    drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
                    tv_jg.setCompoundDrawables(null, null, drawable2, null);
                }
                // Marks price mode so later refreshes, load-more requests, category changes and
                // filter changes send the stored type.
                ssType = "1";
                productCenterGoodsAdapter.replaceData(new ArrayList<>());
                productCenterGoodsAdapter.setEmptyView(lodView);
                index = 1;
                mPresenter.getRefreshData(index + "", "20", category_id, field, type, site_model_id, engineTypeId, tankVolumeId);
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number advances before the request is sent; showError lowers it again if the
        // request fails. A refresh or any change of sort, filter or category puts it back to 1.
        index = index + 1;
        if (ssType.equals("0")) {
            mPresenter.getLoadMoreData(index + "", "20", category_id, field, "DESC", site_model_id, engineTypeId, tankVolumeId);
        } else {
            mPresenter.getLoadMoreData(index + "", "20", category_id, field, type, site_model_id, engineTypeId, tankVolumeId);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh keeps the current list on screen until the success callback replaces it with
        // page 1.
        index = 1;
        if (ssType.equals("0")) {
            mPresenter.getRefreshData(index + "", "20", category_id, field, "DESC", site_model_id, engineTypeId, tankVolumeId);
        } else {
            mPresenter.getRefreshData(index + "", "20", category_id, field, type, site_model_id, engineTypeId, tankVolumeId);
        }
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<GoodsListResponse> data) {
        activityIsHave();
        onHideSkeleton();
        smartrefreshlayout.finishRefresh(true);

        // An empty first page clears the list and shows notDataView; a non-empty one replaces the
        // list entirely, dropping any pages appended earlier.
        if (ListUtil.isEmptyList(data.getData().getData())) {
            productCenterGoodsAdapter.replaceData(new ArrayList<>());
            productCenterGoodsAdapter.setEmptyView(notDataView);
        } else {
            productCenterGoodsAdapter.replaceData(data.getData().getData());
        }
    }

    /**
     * Left empty; the filter data used here arrives through the three onGetClass callbacks
     * instead.
     */
    @Override
    public void GetGoodsClassDataSuccess(BaseModel<List<GoodsClassResponse>> data) {

    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<GoodsListResponse> data) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        // Non-empty pages are appended; an empty page leaves the list unchanged while index stays
        // at the page just requested.
        if (!ListUtil.isEmptyList(data.getData().getData())) {
            productCenterGoodsAdapter.addData(data.getData().getData());
        }
    }

    @Override
    public void onGetClass1DataSuccess(BaseModel<List<ScreenResponse>> data) {

        // The grid panel's group carries the results both as its list and as sub items added one
        // by one, while screnList02 gets a fresh group holding only the list; expandGroup then
        // opens group 0 with animation.
        ScreenListResponse screenListResponse=new ScreenListResponse("方量",data.getData());
        for (ScreenResponse screenResponse:data.getData()) {
            screenListResponse.addSubItem(screenResponse);
        }
        expandableItemAdapter.setData(0,screenListResponse);
        screnList02.set(0,new ScreenListResponse("方量",data.getData()));
myExpandableAdapter.notifyDataSetChanged();
        elv_sx.expandGroup(0, true);
    }


    @Override
    public void onGetClass2DataSuccess(BaseModel<List<ScreenResponse>> data) {
        // Same steps as the first class callback, for group 1, whose children feed site_model_id.
        ScreenListResponse screenListResponse=new ScreenListResponse("底盘",data.getData());
        for (ScreenResponse screenResponse:data.getData()) {
            screenListResponse.addSubItem(screenResponse);
        }
        expandableItemAdapter.setData(1,screenListResponse);
        screnList02.set(1,new ScreenListResponse("底盘",data.getData()));
        myExpandableAdapter.notifyDataSetChanged();
        elv_sx.expandGroup(1, true);
    }

    @Override
    public void onGetClass3DataSuccess(BaseModel<List<ScreenResponse>> data) {
        // Same steps again, for group 2, whose children feed engineTypeId.
        ScreenListResponse screenListResponse=new ScreenListResponse("发动机",data.getData());
        for (ScreenResponse screenResponse:data.getData()) {
            screenListResponse.addSubItem(screenResponse);
        }
        expandableItemAdapter.setData(2,screenListResponse);
        screnList02.set(2,new ScreenListResponse("发动机",data.getData()));
        myExpandableAdapter.notifyDataSetChanged();
        elv_sx.expandGroup(2, true);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);

        activityIsHave();
        // Skipped when the refresh layout field is null.
        if (smartrefreshlayout != null) {
            // Only a failed load-more lowers index, so the next pull asks for the same page again;
            // a failed refresh leaves it at 1.
            if (smartrefreshlayout.isLoading()) index--;
            // The adapter shows an empty view only while its data is empty, so after a failed
            // load-more the goods already loaded stay on screen.
            productCenterGoodsAdapter.setEmptyView(errorView);
            // Both finish calls run because the failure may come from either kind of request, and
            // each one stops its own indicator.
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
        onHideSkeleton();
    }


    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_product_center_new;
    }
}
