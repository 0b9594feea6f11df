/*
 * Shows one preferred goods entry that a caller passes in through the fragment arguments: a cover
 * image, several text fields of the goods, a horizontal list of probe items and a vertical list of
 * reviews. initViews reads the PreferredListResponse back from the "data" argument and fills every
 * view from it. It also stores goodsId, preferred_id and a GoodsConfigBean in fields, and
 * onViewClicked later puts these into the bundles of the screens it opens. The buy button and
 * iv_jr first check for a stored "userToken" and open the login screen when it is empty. Nothing
 * in this class reloads the content after initViews.
 */
package com.milarix.zhongbiaohuanjing.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.mymvp.base.BaseFragment;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.GoodsConfigBean;
import com.milarix.zhongbiaohuanjing.bean.PreferredListResponse;
import com.milarix.zhongbiaohuanjing.contract.PreferredListView;
import com.milarix.zhongbiaohuanjing.ui.activity.FwzListActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.GoodsDetailActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.GoodsDetailConfigActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.HomeDynamicDetailActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.LoginActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.OptimizationPostListActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.ServiceJrfwActivity;
import com.milarix.zhongbiaohuanjing.ui.adapter.Optimization_Cp_Adapter;
import com.milarix.zhongbiaohuanjing.ui.adapter.Optimization_Goods_Adapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OptimizationFragment extends BaseFragment {
    @BindView(R.id.tv_bh)
    TextView tv_bh;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.but_by)
    Button but_by;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_fdj)
    TextView tv_fdj;
    @BindView(R.id.tv_pp)
    TextView tv_pp;
    @BindView(R.id.tv_dpbh)
    TextView tv_dpbh;
    @BindView(R.id.tv_car_name)
    TextView tv_car_name;
    @BindView(R.id.ll_more)
    LinearLayout ll_more;
    @BindView(R.id.re_goods)
    RecyclerView re_goods;
    @BindView(R.id.re_cp)
    RecyclerView re_cp;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.iv_jr)
    ImageView iv_jr;
    @BindView(R.id.iv_fwz)
    ImageView iv_fwz;
    @BindView(R.id.iv_ddwx)
    ImageView iv_ddwx;
    @BindView(R.id.iv_ddby)
    ImageView iv_ddby;
    /**
     * Created in initViews and filled once from the response; the click listeners read items back
     * from these adapters by position.
     */
    private Optimization_Goods_Adapter optimization_goods_adapter;
    private Optimization_Cp_Adapter optimization_cp_adapter;
    private int index = 1;
    /**
     * Set in initViews from the arguments; it is null before that.
     */
    private PreferredListResponse preferredListResponse;
    /**
     * Copied from the response in initViews and sent as "id" to the goods detail screen when the
     * buy button is clicked.
     */
    private String goodsId = "";
    /**
     * Sent to the post list screen as "preferred_id" when ll_more is clicked.
     */
    private String preferred_id = "";
    /**
     * Built in initViews from nine goods values and passed whole to the config screen under
     * "config".
     */
    private GoodsConfigBean goodsConfigBean;
    /**
     * Use this to create the fragment, because initViews reads getArguments() without a null
     * check. The response is stored under "data", the same key initViews reads, so it must be
     * Serializable.
     */
    public static OptimizationFragment newInstance(PreferredListResponse preferredListResponse) {
        Bundle args = new Bundle();
        args.putSerializable("data", preferredListResponse);
        OptimizationFragment fragment = new OptimizationFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected BasePresenter<PreferredListView> createPresenter() {
        return null;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_optimization;
    }


    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected void initViews() {
        // Both gestures are switched off because the content is fixed by the arguments and there
        // is nothing to reload or page.
        smartrefreshlayout.setEnableRefresh(false);
        smartrefreshlayout.setEnableLoadMore(false);
        // The cast relies on newInstance having stored a PreferredListResponse under this key.
        preferredListResponse = (PreferredListResponse) getArguments().getSerializable("data");
        //商品列表
        LinearLayoutManager goodsManager = new LinearLayoutManager(mContext);
        goodsManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        re_goods.setLayoutManager(goodsManager);
        optimization_goods_adapter = new Optimization_Goods_Adapter(mContext, R.layout.item_optimization_goods);
        re_goods.setAdapter(optimization_goods_adapter);
        // Opens the shared detail screen with the id of the tapped item and the type "probe". The
        // review list opens the same screen with "reviews", so the type string tells it which kind
        // of item the id belongs to.
        optimization_goods_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                bundle.putString("id",optimization_goods_adapter.getData().get(position).getId());
                bundle.putString("type","probe");
                openActivity(HomeDynamicDetailActivity.class,bundle);
            }
        });
        //产品口碑分享
        LinearLayoutManager cpManager = new LinearLayoutManager(mContext);
        cpManager.setOrientation(LinearLayoutManager.VERTICAL);
        re_cp.setLayoutManager(cpManager);
        optimization_cp_adapter = new Optimization_Cp_Adapter(mContext, R.layout.item_optimization_cp);
        re_cp.setAdapter(optimization_cp_adapter);
        optimization_cp_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                bundle.putString("id",optimization_cp_adapter.getData().get(position).getId());
                bundle.putString("type","reviews");
                openActivity(HomeDynamicDetailActivity.class,bundle);
            }
        });
        // getGoods() must not be null here. When the goods has no cover, a bundled placeholder
        // image is shown instead.
        if(preferredListResponse.getGoods().getCover()!=null){
            GlideUtil.loadImg(mContext,preferredListResponse.getGoods().getCover().getFull_url(),iv_cover);

        }else {
            GlideUtil.loadImg(mContext,R.mipmap.optimization_img_pic,iv_cover);
        }
        goodsId=preferredListResponse.getGoods().getId();
        preferred_id=preferredListResponse.getPreferred_id();
        // The arguments must follow the constructor's order: name, type_sn, engine type, tank
        // volume, site model, sprinkler width, vertical suction, water cannon lift and wheelbase.
        goodsConfigBean=new GoodsConfigBean(preferredListResponse.getGoods().getName(),preferredListResponse.getGoods().getType_sn(),
               preferredListResponse.getGoods().getEngine_type(),preferredListResponse.getGoods().getTank_volume(),
               preferredListResponse.getGoods().getSite_model(),preferredListResponse.getGoods().getSprinkler_width(),
               preferredListResponse.getGoods().getVertical_suction(),preferredListResponse.getGoods().getWater_cannon_lift(),
               preferredListResponse.getGoods().getWheelbase());
        tv_bh.setText(preferredListResponse.getGoods().getType_sn());
        tv_type.setText(preferredListResponse.getGoods().getName());
        tv_fdj.setText(preferredListResponse.getGoods().getEngine_type());
        tv_pp.setText(preferredListResponse.getGoods().getBrand());
        tv_dpbh.setText(preferredListResponse.getGoods().getSite_model());
        // The car name is a fixed prefix followed by type_sn. For example, a type_sn of "X1" gives
        // the prefix plus "X1".
        tv_car_name.setText("探索"+preferredListResponse.getGoods().getType_sn());
        // Lists that ListUtil reports as empty are skipped, so that adapter keeps the data it was
        // created with.
        if(!ListUtil.isEmptyList(preferredListResponse.getProbe())){
            optimization_goods_adapter.replaceData(preferredListResponse.getProbe());
        }
        if(!ListUtil.isEmptyList(preferredListResponse.getReviews())){
            optimization_cp_adapter.replaceData(preferredListResponse.getReviews());
        }
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * This one handler serves all seven ids, and the binding class wires each of those views to
     * it. Views not listed here never reach it.
     */
    @OnClick({R.id.but_by,R.id.tv_detail,R.id.ll_more,R.id.iv_jr,R.id.iv_fwz,R.id.iv_ddwx,R.id.iv_ddby})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_by:
                //立即购买
                if (TextUtils.isEmpty(PreferenceHelper.getString("userToken", ""))) { //没有登录
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }else {
                    // The goods id goes to the detail screen only after the login check passes.
                    Bundle bundle1=new Bundle();
                    bundle1.putString("id",goodsId);
                    openActivity(GoodsDetailActivity.class,bundle1);
                }
                break;
            case R.id.tv_detail:
                //更多配置
                Bundle bundle3=new Bundle();
                // The config screen gets the prebuilt bean together with "from" set to "1".
                bundle3.putSerializable("config",goodsConfigBean);
                bundle3.putString("from","1");
                openActivity(GoodsDetailConfigActivity.class,bundle3);
                break;
            case R.id.ll_more:
                //更多口碑分享
                Bundle bundle = new Bundle();
                bundle.putString("preferred_id", preferred_id);
                openActivity(OptimizationPostListActivity.class, bundle);
                break;
            case R.id.iv_jr:
                //金融服务
                if (TextUtils.isEmpty(PreferenceHelper.getString("userToken", ""))) { //没有登录
                    // The same login check as the buy button: with no token the login screen opens
                    // and the finance screen does not.
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }else {
                    startActivity(new Intent(mContext,ServiceJrfwActivity.class));
                }
                break;
            // These three images share one branch and open the same list screen with no extras.
            case R.id.iv_ddwx:
            case R.id.iv_ddby:
            case R.id.iv_fwz:
                //服务站列表
                startActivity(new Intent(mContext,FwzListActivity.class));
                break;
        }
    }

}
