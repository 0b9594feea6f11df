/*
 * Shows the result of a car search by the text typed in et_cjh and lets each row be deleted after
 * confirmation. The add button, or a tap on the empty or error view, resets index and asks
 * MyCarListPresenter for fresh data. The answer arrives either in onRefreshDataSuccess, which
 * shows at most one car, or in showError, which shows the error view. Tapping delete on a row
 * opens a confirm dialog. The presenter's DelCar call then reports back with the id, and
 * delCarById removes that row locally.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.DelCarResponse;
import com.milarix.zhongbiaohuanjing.bean.MyCarSearchResponse;
import com.milarix.zhongbiaohuanjing.contract.MyCarListView;
import com.milarix.zhongbiaohuanjing.presenter.MyCarListPresenter;
import com.milarix.zhongbiaohuanjing.ui.adapter.MyCarAdapter;
import com.milarix.zhongbiaohuanjing.utils.KeyBoardUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyCarActivity extends BaseActivity<MyCarListPresenter> implements OnRefreshLoadMoreListener, MyCarListView {

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.rv_my_car)
    RecyclerView rv_my_car;
    @BindView(R.id.et_cjh)
    EditText et_cjh;
    @BindView(R.id.iv_qr)
    ImageView iv_qr;
    @BindView(R.id.but_add)
    Button but_add;
    /**
     * Page counter: set to 1 before each fresh search and raised by one on each load-more.
     */
    private int index = 1;


    private MyCarAdapter myCarAdapter;
    /**
     * Shown when a search returns no car; tapping it repeats the search.
     */
    private View notDataView;
    /**
     * Shown by showError; tapping it repeats the search.
     */
    private View errorView;
    /**
     * Shown as the empty view while a search started from the add button is pending.
     */
    private View lodView;
    private AlertView mAlertView;


    /**
     * Holds the current search result, at most one car. delCarById keeps it in step with the
     * adapter.
     */
    private List<MyCarSearchResponse> myCarSearchResponseList = new ArrayList<>();


    @Override
    protected MyCarListPresenter createPresenter() {
        return new MyCarListPresenter(this);
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("我的车辆");

        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh and automatic load more are off, so a search starts from the add button,
        // from the empty and error views, or from pulling the list up (its answer only closes the
        // footer).
        smartrefreshlayout.setEnableRefresh(false);
        smartrefreshlayout.setEnableAutoLoadMore(false);

        LinearLayoutManager linearLayoutManagerrvProduct = new LinearLayoutManager(this);
        linearLayoutManagerrvProduct.setOrientation(LinearLayoutManager.VERTICAL);
        rv_my_car.setLayoutManager(linearLayoutManagerrvProduct);

        myCarAdapter = new MyCarAdapter(MyCarActivity.this, R.layout.item_my_car);
        rv_my_car.setAdapter(myCarAdapter);

        // Inflated against the list's parent for layout params but not attached. The adapter shows
        // it as its empty view.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_my_car.getParent(), false);
        // Unlike the add button, these taps search even when the text is empty.
        notDataView.setOnClickListener(v -> {
            index = 1;
            mPresenter.getRefreshData(et_cjh.getText().toString().trim());
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_my_car.getParent(), false);
        errorView.setOnClickListener(v -> {
            index = 1;
            mPresenter.getRefreshData(et_cjh.getText().toString().trim());
        });
        lodView = LayoutInflater.from(mContext).inflate(R.layout.lod_view, (ViewGroup) rv_my_car.getParent(), false);

        // Only the delete icon in a row reacts. position indexes the adapter's current data.
        myCarAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_del) {
                    doDelCar(myCarAdapter.getData().get(position).getId());
                }
            }
        });
    }


    private void doDelCar(String id) {
        // One cancel and one other button. Only position 0, the single entry of the others array,
        // requests the delete, using the captured id.
        mAlertView = new AlertView("提示", "是否删除该车辆？", "取消", new String[]{"确定"}, null, mContext, AlertView
                .Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    mPresenter.DelCar(id);
                }
            }
        });
        mAlertView.show();
    }


    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_my_car;
    }

    @OnClick({R.id.iv_qr, R.id.but_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_qr:
                startActivity(new Intent(MyCarActivity.this, QrActivity.class));
                break;
            case R.id.but_add:
                // Refuses an empty trimmed text with a toast, before any state changes.
                if (TextUtils.isEmpty(et_cjh.getText().toString().trim())) {
                    showToast("请输入车架号");
                    return;
                }
                // Hides the keyboard, empties the list and shows the loading view before the
                // request, so the old result is not seen while waiting.
                KeyBoardUtils.closeKeybord(et_cjh,MyCarActivity.this);
                myCarAdapter.replaceData(new ArrayList<>());
                myCarAdapter.setEmptyView(lodView);
                index = 1;
                mPresenter.getRefreshData(et_cjh.getText().toString().trim());
                break;
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        index++;
        mPresenter.getLoadMoreData(et_cjh.getText().toString().trim());
    }

    /**
     * Reached only if refreshing is enabled again, since initViews turns it off.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        mPresenter.getRefreshData(et_cjh.getText().toString().trim());
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<MyCarSearchResponse> myCarSearchResponseBaseModel) {
        activityIsHave();
        smartrefreshlayout.finishRefresh(true);
        // A new search replaces the earlier result; an answer without data leaves the list empty.
        myCarSearchResponseList.clear();
        // The response carries a single car object, so the list gets zero or one entry.
        if (myCarSearchResponseBaseModel.getData() != null) {
            myCarSearchResponseList.add(myCarSearchResponseBaseModel.getData());
        }
        if (ListUtil.isEmptyList(myCarSearchResponseList)) {
            myCarAdapter.replaceData(new ArrayList<>());
            myCarAdapter.setEmptyView(notDataView);
        } else {
            myCarAdapter.replaceData(myCarSearchResponseList);
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<MyCarSearchResponse> myCarSearchResponseBaseModel) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
    }

    /**
     * The presenter hands back the deleted id, so the row is removed without reloading.
     */
    @Override
    public void onDelCarSuccess(BaseModel<DelCarResponse> delCarResponseBaseModel, String id) {
        delCarById(id);
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        activityIsHave();
        // The null check skips view updates once the views are unbound. Otherwise the error view
        // replaces the list's empty view, and both the refresh and load-more indicators are closed
        // so neither keeps spinning.
        if (smartrefreshlayout != null) {
            myCarAdapter.setEmptyView(errorView);
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
    }

    /**
     * 根据id 删除数据
     */
    private void delCarById(String id) {
        // Removes only the first row with this id, from the search results too, and does nothing if
        // none matches. id must not be null.
        for (int i = 0; i < myCarAdapter.getData().size(); i++) {
            if (id.equals(myCarAdapter.getData().get(i).getId())) {
                myCarSearchResponseList.remove(myCarAdapter.getData().get(i));
                myCarAdapter.remove(i);
                break;
            }
        }
    }

}
