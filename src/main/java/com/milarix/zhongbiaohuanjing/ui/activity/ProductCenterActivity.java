/*
 * Shows a paged goods list for one category and lets the user change category, sort by sales or
 * price, and narrow results with three single-choice filter groups in a side drawer. The query
 * lives in fields: the page index, category_id, field, type, ssType and the three filter ids. Menu
 * taps, sort taps, reset, confirm, refresh and load-more update some of these fields and ask the
 * presenter for a page of 20, starting from page 1 for everything except load-more. Results return
 * through the view callbacks: refresh replaces the list, load-more appends, and showError takes
 * back a failed page advance. Filter options arrive separately and fill fixed adapter slots 0 to
 * 2.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.milarix.zhongbiaohuanjing.ui.adapter.ProductCenterGoodsAdapter;
import com.milarix.zhongbiaohuanjing.ui.adapter.ProductCenterMenuAdapter;
import com.milarix.zhongbiaohuanjing.ui.adapter.ScreenListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*
 * 产品中心
 */
public class ProductCenterActivity extends BaseActivity<ProductCenterPresenter> implements OnRefreshLoadMoreListener, ProductCenterView {

    @BindView(R.id.rv_menu)
    RecyclerView rv_menu;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    @BindView(R.id.rl_sx)
    RelativeLayout rl_sx;
    @BindView(R.id.rl_jg)
    RelativeLayout rl_jg;
    @BindView(R.id.ll_menu)
    LinearLayout ll_menu;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @BindView(R.id.tv_xl)
    TextView tv_xl;
    @BindView(R.id.tv_jg)
    TextView tv_jg;
    @BindView(R.id.but_reset)
    Button but_reset;
    @BindView(R.id.but_qr)
    Button but_qr;
    @BindView(R.id.rv_sx)
    RecyclerView rv_sx;

    //分类列表适配器
    private ProductCenterMenuAdapter productCenterMenuAdapter ;
    //产品适配器
    private ProductCenterGoodsAdapter productCenterGoodsAdapter ;
    //筛选适配器
    private ScreenListAdapter screenListAdapter ;
    /**
     * Placeholders used as the goods adapter's empty view. notDataView follows an empty first
     * page, errorView follows a failure, and lodView shows while a new query is pending. Tapping
     * notDataView or errorView restarts loading through autoRefresh.
     */
    private View notDataView;
    private View errorView;
    private View lodView;
    //当前页数
    private int index=1 ;
    //分类ID
    private String category_id="" ;
    //选择的类型
    private String field="sales" ;
    //排序方式（DESC：倒叙）（ASC：顺序）
    private String type="DESC";
    //判断是否按价格排序
    private String ssType="0" ;
    //底盘ID
    private String site_model_id="" ;
    //发动机
    private String engineTypeId="" ;
    //方量
    private String tankVolumeId="" ;

    /**
     * Categories passed in by the caller. Entries with an empty id are dropped, and the entry
     * matching category_id is marked clicked before the list feeds the horizontal menu.
     */
    private List<HomeIndexResponse.GoodsCategoryBean> list=new ArrayList<>();

    /**
     * Filter groups in a fixed order: 0 is volume (方量), 1 is chassis (底盘), 2 is engine (发动机). This
     * order must match the judge checks in the filter click handler and the setData positions in
     * onGetClass1..3DataSuccess.
     */
    private List<ScreenListResponse> screnList=new ArrayList<>();

    @Override
    protected ProductCenterPresenter createPresenter() {
        return new ProductCenterPresenter(this);
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("产品中心");

        // Without extras, category_id stays empty, list stays the empty initial list, and the menu
        // gets no data.
        Bundle bundle=getIntent().getExtras() ;
        if(bundle!=null){
            category_id=bundle.getString("id","");
            list= (List<HomeIndexResponse.GoodsCategoryBean>) bundle.getSerializable("list") ;
            //如果列表不为空
            if(!ListUtil.isEmptyList(list)){
                //去掉空id，跟id相等就选中状态
                Iterator<HomeIndexResponse.GoodsCategoryBean> it = list.iterator();
                // An Iterator is used so entries can be removed during the walk; removing inside a
                // for-each loop would throw ConcurrentModificationException.
                while(it.hasNext()){
                    HomeIndexResponse.GoodsCategoryBean x = it.next();
                    if(x.getId().equals("")){
                        it.remove();
                    }else{
                        // For example, with category_id "5" and ids "", "3", "5", the first entry
                        // is removed and the "5" entry is marked clicked.
                        if(category_id.equals(x.getId())){
                            x.setClick(true);
                        }
                    }
                }
            }

        }

        // Both pull-to-refresh and load-more arrive here, through onRefresh and onLoadMore.
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);

        //设置分类列表
        LinearLayoutManager gvLiveMenu = new LinearLayoutManager(this);
        gvLiveMenu.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_menu.setLayoutManager(gvLiveMenu);
        productCenterMenuAdapter = new ProductCenterMenuAdapter(this,R.layout.item_product_center_menu);
        rv_menu.setAdapter(productCenterMenuAdapter);

        // Single selection across the menu: the tapped item is marked clicked, every other item is
        // cleared, and each row is redrawn with notifyItemChanged. Only the tapped position starts
        // a new page-1 query with the current sort and filters. productCenterGoodsAdapter and
        // lodView are assigned further down in initViews; that works because taps can only arrive
        // after initViews returns.
        productCenterMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < productCenterMenuAdapter.getData().size(); i++) {
                    if(i==position){
                        productCenterMenuAdapter.getData().get(i).setClick(true);
                        category_id=productCenterMenuAdapter.getData().get(i).getId() ;

                        // The list is cleared first so that lodView, set as the empty view, shows
                        // while the new category loads.
                        productCenterGoodsAdapter.replaceData(new ArrayList<>());   //使用replaceData刷新数据
                        productCenterGoodsAdapter.setEmptyView(lodView);

                        index=1 ;
                        // ssType "0" means sales sort, and this branch sends the literal DESC
                        // whatever type holds. Any other value means price sort, which sends the
                        // order stored in type.
                        if(ssType.equals("0")){
                            mPresenter.getRefreshData(index+"","20",category_id,field,"DESC",site_model_id,engineTypeId,tankVolumeId);
                        }else{
                            mPresenter.getRefreshData(index+"","20",category_id,field,type,site_model_id,engineTypeId,tankVolumeId);
                        }

                    }else{
                        productCenterMenuAdapter.getData().get(i).setClick(false);
                    }
                    productCenterMenuAdapter.notifyItemChanged(i);
                }
            }
        });

        if(!ListUtil.isEmptyList(list)){
            productCenterMenuAdapter.replaceData(list);
        }

        //设置商品列表
        LinearLayoutManager ybdz = new LinearLayoutManager(this);
        ybdz.setOrientation(RecyclerView.VERTICAL);
        rv_goods.setLayoutManager(ybdz);
        productCenterGoodsAdapter = new ProductCenterGoodsAdapter(this,R.layout.item_product_centent_goods);
        rv_goods.setAdapter(productCenterGoodsAdapter);

        //数据为空
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_goods.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                smartrefreshlayout.autoRefresh();
            }
        });

        //加载出错
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_goods.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                smartrefreshlayout.autoRefresh();
            }
        });

        //加载中...
        lodView = LayoutInflater.from(mContext).inflate(R.layout.lod_view, (ViewGroup) rv_goods.getParent(), false);

        // Opens the detail screen for the tapped item, passing its id under "id".
        productCenterGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle() ;
                bundle.putString("id",productCenterGoodsAdapter.getData().get(position).getId()) ;
                openActivity(GoodsDetailActivity.class,bundle);
            }
        });

        productCenterGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The buy icon needs a stored userToken. Without one the user goes to login;
                    // with one they go to payment with quantity 1 and the item's deposit as
                    // goodsPrice.
                    case R.id.iv_by:

                        if (TextUtils.isEmpty(PreferenceHelper.getString("userToken", ""))) {
                            startActivity(new Intent(ProductCenterActivity.this,LoginActivity.class));
                        } else {

                            Bundle bundle=new Bundle() ;
                            bundle.putString("goodsId",productCenterGoodsAdapter.getData().get(position).getId());
                            bundle.putInt("num",1);
                            bundle.putString("goodsPrice",productCenterGoodsAdapter.getData().get(position).getDeposit());
                            openActivity(GoodsPayActivity.class,bundle);

                        }
                        break;
                }
            }
        });

        //设置筛选列表
        screnList.add(new ScreenListResponse("方量",new ArrayList<>()));
        screnList.add(new ScreenListResponse("底盘",new ArrayList<>()));
        screnList.add(new ScreenListResponse("发动机",new ArrayList<>()));

        //设置筛选
        LinearLayoutManager gvScreen = new LinearLayoutManager(this);
        gvScreen.setOrientation(RecyclerView.VERTICAL);
        rv_sx.setLayoutManager(gvScreen);
        screenListAdapter = new ScreenListAdapter(this,R.layout.item_screen);
        rv_sx.setAdapter(screenListAdapter);
        // The groups start with empty option lists so positions 0 to 2 already exist when the
        // class callbacks replace them with fetched options.
        screenListAdapter.replaceData(screnList);

        screenListAdapter.setItemClickListener(new ScreenListAdapter.OnItemClickListenerInterface() {
            @Override
            public void getItemId(int judge, int postion) {

                // judge is the group index and postion is the option index within that group.
                // Tapping a selected option deselects it; tapping any other option selects it and
                // clears the rest of the group. Each group therefore holds at most one choice.
                // Nothing is fetched here; a choice takes effect only when confirm or reset sends
                // a request.
                for (int j = 0; j < screenListAdapter.getData().get(judge).getLists().size(); j++) {
                    if(j==postion){
                        if(screenListAdapter.getData().get(judge).getLists().get(j).isClick()){
                            screenListAdapter.getData().get(judge).getLists().get(j).setClick(false);

                            // Group index maps to filter field: 0 to tankVolumeId, 1 to
                            // site_model_id, 2 to engineTypeId. For example, selecting option 2 of
                            // group 1 sets site_model_id to that option's id, and tapping it again
                            // sets it back to "".
                            if (judge==0){
                                tankVolumeId="" ;
                            }else if (judge==1){
                                site_model_id="" ;
                            }else if (judge==2){
                                engineTypeId="" ;
                            }
                        }else{
                            screenListAdapter.getData().get(judge).getLists().get(j).setClick(true);

                            if (judge==0){
                                tankVolumeId=screenListAdapter.getData().get(judge).getLists().get(postion).getId() ;
                            }else if (judge==1){
                                site_model_id=screenListAdapter.getData().get(judge).getLists().get(postion).getId() ;
                            }else if (judge==2){
                                engineTypeId=screenListAdapter.getData().get(judge).getLists().get(postion).getId() ;
                            }
                        }
                    }else{
                        screenListAdapter.getData().get(judge).getLists().get(j).setClick(false);
                    }
                }
                // notifyDataSetChanged redraws every group, because any number of flags in one
                // group may have changed.
                screenListAdapter.notifyDataSetChanged();
            }
        });

        // First request: page 1, sales order DESC, the category passed in (possibly empty), and no
        // filters.
        mPresenter.getRefreshData(index+"","20",category_id,field,"DESC",site_model_id,engineTypeId,tankVolumeId);

        //获取分类
        mPresenter.getClass1Data();
        // The three filter option lists are requested independently; each callback fills only its
        // own slot.
        mPresenter.getClass2Data();
        mPresenter.getClass3Data();

        // The skeleton covers the list until the first request ends; onRefreshDataSuccess and
        // showError both hide it.
        onShowListSkeleton(rv_goods, productCenterGoodsAdapter, R.layout.sk_item_product_centent_goods);  //显示骨架图

    }

    //点击页面
    @OnClick({R.id.tv_xl,R.id.rl_jg,R.id.rl_sx,R.id.ll_menu,R.id.but_reset,R.id.but_qr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sx:
                // rl_sx toggles the filter drawer ll_menu, opening it if closed and closing it if
                // open.
                if (drawer_layout.isDrawerOpen(ll_menu)) {
                    drawer_layout.closeDrawer(ll_menu);
                } else {
                    drawer_layout.openDrawer(ll_menu);
                }
                break;
            case R.id.rl_jg:
                field="price";

                tv_jg.setTextColor(getResources().getColor(R.color.home_bom));
                tv_xl.setTextColor(getResources().getColor(R.color.home_bom_02));

                // Price tap cycle: coming from sales (ssType "0"), the first tap starts at DESC.
                // Later taps flip DESC to ASC and back, and the arrow icon follows. Three taps
                // from sales therefore give DESC, ASC, DESC.
                if(!ssType.equals("0")){
                    //已按价格排序，切换升降序
                    if(type.equals("DESC")){
                        type="ASC";
                        Drawable upDrawable = getResources().getDrawable(R.mipmap.icon_jgpx_up);
                        upDrawable.setBounds(0, 0, upDrawable.getIntrinsicWidth(), upDrawable.getIntrinsicHeight()); //必须指定边界，否则不显示
                        tv_jg.setCompoundDrawables(null, null, upDrawable, null);
                    }else if(type.equals("ASC")){
                        type="DESC" ;
                        Drawable downDrawable = getResources().getDrawable(R.mipmap.icon_jgpx_down);
                        downDrawable.setBounds(0, 0, downDrawable.getIntrinsicWidth(), downDrawable.getIntrinsicHeight()); //必须指定边界，否则不显示
                        tv_jg.setCompoundDrawables(null, null, downDrawable, null);
                    }
                }else{
                    type="DESC" ;
                    Drawable downDrawable = getResources().getDrawable(R.mipmap.icon_jgpx_down);
                    downDrawable.setBounds(0, 0, downDrawable.getIntrinsicWidth(), downDrawable.getIntrinsicHeight()); //必须指定边界，否则不显示
                    tv_jg.setCompoundDrawables(null, null, downDrawable, null);
                }

                // Marks price sort as active, so later requests send type instead of the fixed
                // DESC.
                ssType="1" ;

                productCenterGoodsAdapter.replaceData(new ArrayList<>());   //使用replaceData刷新数据
                productCenterGoodsAdapter.setEmptyView(lodView);

                index=1 ;
                mPresenter.getRefreshData(index+"","20",category_id,field,type,site_model_id,engineTypeId,tankVolumeId);

                break;
            case R.id.tv_xl:
                field="sales";
                //取消按价格排序
                ssType="0" ;
                //排序方式
                type="";

                // type is cleared here but is not sent while ssType is "0". The neutral icon
                // replaces the arrow on the price label.
                Drawable downDrawable = getResources().getDrawable(R.mipmap.icon_jgpx);
                downDrawable.setBounds(0, 0, downDrawable.getIntrinsicWidth(), downDrawable.getIntrinsicHeight()); //必须指定边界，否则不显示
                tv_jg.setCompoundDrawables(null, null, downDrawable, null);

                tv_xl.setTextColor(getResources().getColor(R.color.home_bom));
                tv_jg.setTextColor(getResources().getColor(R.color.home_bom_02));

                productCenterGoodsAdapter.replaceData(new ArrayList<>());   //使用replaceData刷新数据
                productCenterGoodsAdapter.setEmptyView(lodView);

                index=1 ;
                mPresenter.getRefreshData(index+"","20",category_id,field,"DESC",site_model_id,engineTypeId,tankVolumeId);

                break;
            case R.id.but_reset:   //重置
                // Reset clears every filter choice and id, reloads page 1 with the current
                // category and sort, and closes the drawer if it is open. The current items stay
                // visible until the reply replaces them.
                doReset();
                index=1 ;
                if(ssType.equals("0")){
                    mPresenter.getRefreshData(index+"","20",category_id,field,"DESC",site_model_id,engineTypeId,tankVolumeId);
                }else{
                    mPresenter.getRefreshData(index+"","20",category_id,field,type,site_model_id,engineTypeId,tankVolumeId);
                }

                if (drawer_layout.isDrawerOpen(ll_menu)) {
                    drawer_layout.closeDrawer(ll_menu);
                }
                break;
            case R.id.but_qr:   //确认
                // Confirm applies the filter ids chosen in the drawer, keeping the current
                // category and sort. Unlike the sort and menu taps, the list is not cleared first.
                index=1 ;
                if(ssType.equals("0")){
                    mPresenter.getRefreshData(index+"","20",category_id,field,"DESC",site_model_id,engineTypeId,tankVolumeId);
                }else{
                    mPresenter.getRefreshData(index+"","20",category_id,field,type,site_model_id,engineTypeId,tankVolumeId);
                }

                if (drawer_layout.isDrawerOpen(ll_menu)) {
                    drawer_layout.closeDrawer(ll_menu);
                }
                break;
        }
    }

    //重置
    private void doReset() {
        // Clears the flag on every option in every group, not only on the selected ones.
        for (ScreenListResponse screenListResponse : screenListAdapter.getData()) {
            for (ScreenResponse screenResponse : screenListResponse.getLists()) {
                screenResponse.setClick(false);
            }
        }

        //底盘
        site_model_id="";
        //发动机
        engineTypeId="" ;
        //方量
        tankVolumeId="" ;

        screenListAdapter.notifyDataSetChanged();
    }

    //上拉加载
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request with a page size of 20. For example, after two
        // load-mores index is 3 and items 41 to 60 are asked for; showError lowers it again if the
        // request fails. Refresh, category changes, sort changes, reset and confirm all set index
        // back to 1.
        index=index+1 ;
        // Uses the same sort rule as refresh so appended pages follow the order of page 1.
        if(ssType.equals("0")){
            mPresenter.getLoadMoreData(index+"","20",category_id,field,"DESC",site_model_id,engineTypeId,tankVolumeId);
        }else{
            mPresenter.getLoadMoreData(index+"","20",category_id,field,type,site_model_id,engineTypeId,tankVolumeId);
        }
    }

    //下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh, and taps on the empty or error view through autoRefresh, restart from
        // page 1 with all current settings.
        index=1 ;
        if(ssType.equals("0")){
            mPresenter.getRefreshData(index+"","20",category_id,field,"DESC",site_model_id,engineTypeId,tankVolumeId);
        }else{
            mPresenter.getRefreshData(index+"","20",category_id,field,type,site_model_id,engineTypeId,tankVolumeId);
        }
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_product_center;
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<GoodsListResponse> t) {

        activityIsHave();

        onHideSkeleton();   //隐藏骨架图

        smartrefreshlayout.finishRefresh(true);

        // An empty first page clears the list and shows notDataView. Otherwise the fetched page
        // replaces the whole list, which also removes the loading placeholder.
        if (ListUtil.isEmptyList(t.getData().getData())){
            productCenterGoodsAdapter.replaceData(new ArrayList<>());   //使用replaceData刷新数据
            productCenterGoodsAdapter.setEmptyView(notDataView);
        }else{
            productCenterGoodsAdapter.replaceData(t.getData().getData());   //使用replaceData刷新数据
        }

    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<GoodsListResponse> t) {

        activityIsHave();

        smartrefreshlayout.finishLoadMore(true);

        // An empty page adds nothing and leaves index advanced, so the next load-more asks for the
        // page after it.
        if (!ListUtil.isEmptyList(t.getData().getData())){
            productCenterGoodsAdapter.addData(t.getData().getData());   //使用addData追加数据
        }

    }

    @Override
    public void GetGoodsClassDataSuccess(BaseModel<List<GoodsClassResponse>> t) {

    }

    @Override
    public void onGetClass1DataSuccess(BaseModel<List<ScreenResponse>> t) {
        // Fills slot 0 (volume), replacing the placeholder group; options chosen there set
        // tankVolumeId.
        screenListAdapter.setData(0,new ScreenListResponse("方量",t.getData()));
    }

    @Override
    public void onGetClass2DataSuccess(BaseModel<List<ScreenResponse>> t) {
        // Fills slot 1 (chassis); options chosen there set site_model_id.
        screenListAdapter.setData(1,new ScreenListResponse("底盘",t.getData()));
    }

    @Override
    public void onGetClass3DataSuccess(BaseModel<List<ScreenResponse>> t) {
        // Fills slot 2 (engine); options chosen there set engineTypeId.
        screenListAdapter.setData(2,new ScreenListResponse("发动机",t.getData()));
    }

    /**
     * 错误状态
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);

        activityIsHave();

        if(smartrefreshlayout!=null){
            // If a load-more was running, the page advanced in onLoadMore is taken back, so the
            // next load-more asks for the same page again.
            if (smartrefreshlayout.isLoading()) index--;
            // errorView becomes the empty view, which BaseQuickAdapter shows only when the list
            // has no items. After a failed load-more, items already shown stay on screen.
            productCenterGoodsAdapter.setEmptyView(errorView);
            // Both refresh and load-more are finished, because the failed request may have been
            // either one.
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }

        // Hides the skeleton in case the first request is the one that failed.
        onHideSkeleton();
    }
}
