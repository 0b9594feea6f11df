/*
 * Builds the 发现 screen once its views are bound. initViews fills the child fragment list, connects
 * it to the pager through ViewPageAdapter, links the tab strip and wires the keyboard search
 * action. A search goes out on the default EventBus, so the tabs receive it without holding a
 * reference to this fragment. The two publish entries check the stored userToken before opening
 * their screens.
 */
package com.milarix.zhongbiaohuanjing.ui.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarix.mymvp.base.BaseFragment;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.Event.FindSearchEvent;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.FatieAvtivity;
import com.milarix.zhongbiaohuanjing.ui.activity.FbVideoActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.LoginActivity;
import com.milarix.zhongbiaohuanjing.ui.adapter.ViewPageAdapter;
import com.milarix.zhongbiaohuanjing.utils.KeyBoardUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发现: the 推荐, 社区 and 视频 tabs, a search box and the entries to 发帖 and 发布视频. Has no
 * presenter. The search word goes out as a FindSearchEvent; only the visible tab applies it.
 */
public class FindFragment extends BaseFragment {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_fatie)
    TextView tv_fatie;
    @BindView(R.id.tv_fb_video)
    TextView tv_fb_video;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * The order must match the fragments added in initViews, since ViewPageAdapter pairs titles
     * and pages by index.
     */
    private String[] tab = {"推荐", "社区", "视频"};
    /**
     * Arrays.asList gives a fixed-size view of the tab array, so adding to or removing from it
     * throws.
     */
    private List<String> tabList = Arrays.asList(tab);
    /**
     * Starts empty and gets three fragments in initViews, in the same order as tab.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_find;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected void initViews() {
        fragmentList.add(Find_Recommend_Fragment.newInstance());
        fragmentList.add(Find_Community_Fragment.newInstance());
        fragmentList.add(Find_Video_Fragment.newInstance());
        // getChildFragmentManager nests the tab fragments in this fragment, so they follow its
        // lifecycle rather than the activity's.
        viewpager.setAdapter(new ViewPageAdapter(getChildFragmentManager(), fragmentList, tabList));
        // setupWithViewPager creates one tab per page and names it from getPageTitle.
        tab_layout.setupWithViewPager(viewpager);
        // Every tab keeps its view: each registers on EventBus in initViews, so a re-created view
        // would register twice.
        viewpager.setOffscreenPageLimit(fragmentList.size());
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search key is handled; other editor actions return false so
                // their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.closeKeybord(et_search, mContext);
                    // trim() turns a blank entry into "", and that empty string is still posted.
                    EventBus.getDefault().post(new FindSearchEvent(et_search.getText().toString().trim()));
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Posting a thread or a video needs a signed-in user; without a token LoginActivity opens.
     */
    @OnClick({R.id.tv_fatie, R.id.tv_fb_video})
    public void onViewClicked(View view) {
        // A missing token and an empty one are treated alike: both open the login screen and
        // neither posting screen opens.
        if (TextUtils.isEmpty(PreferenceHelper.getString("userToken", ""))) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        // Only the two views listed in @OnClick reach this method; any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.tv_fatie:
                startActivity(new Intent(mContext, FatieAvtivity.class));
                break;
            case R.id.tv_fb_video:
                startActivity(new Intent(mContext, FbVideoActivity.class));
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }
}
