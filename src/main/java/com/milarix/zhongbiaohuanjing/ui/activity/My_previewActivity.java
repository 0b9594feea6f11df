/*
 * Shows a list of image addresses as swipeable pages, starting at the page the caller chose.
 * initViews binds the views, reads the "nextlist" string list and the "position" index from the
 * intent, and hands them to an inner PagerAdapter. The adapter inflates one image page per
 * position and loads it with Glide. It reads the activity's this_list, not its own pre_list, so
 * every page count and lookup depends on that field. No presenter is created.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.widget.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

//左右滑动查看图片
public class My_previewActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.vp)
    ViewPagerFixed vp;

    PhotoViewAttacher mAttacher;
    previewAdapter adapter;

    private int pos = 0;
    /**
     * Replaced in initViews by the intent's "nextlist" extra. Callers must supply it, because
     * getCount calls size() on it.
     */
    List<String> this_list = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_my_preview;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the viewer.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initViews() {
        // Fields are bound here, so mToolbar and vp can be used only after this line.
        ButterKnife.bind(this);
        mToolbar.setTitle("预览");
        setSupportActionBar(mToolbar);
        Intent intent = getIntent();
        pos=intent.getIntExtra("position",0);
        this_list = intent.getStringArrayListExtra("nextlist");
        adapter = new previewAdapter(this, this_list);
        vp.setAdapter(adapter);
        // ViewPager clamps an out-of-range position to the first or last page.
        vp.setCurrentItem(pos);
        // Keeps up to three pages on each side of the current one alive, so swiping back within
        // that range does not reinflate a page or reload its image.
        vp.setOffscreenPageLimit(3);
    }

    class previewAdapter extends PagerAdapter {

        private LayoutInflater inflater;

        private Context context;

        private List<String> pre_list; // 当前页面需要展示对象的集合

        public previewAdapter(Context context, List<String> pre_list) {
            this.context = context;
            this.pre_list = pre_list;
            inflater = getLayoutInflater();
        }

        /**
         * object is the layout returned by instantiateItem, which is why isViewFromObject compares
         * it directly with the page view.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public int getCount() {
            return this_list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with attachToRoot false, because addView below adds the page to the
            // container itself.
            View layout = inflater.inflate(R.layout.item_pager_image, container, false);
            // 初始化每个view中的控件，以及一些数据
            PhotoView photoView = layout.findViewById(R.id.image);
            if (My_previewActivity.this != null) {

                // The same local image serves as placeholder while loading and as the fallback
                // when loading fails.
                Glide.with(My_previewActivity.this).load(this_list.get(position)).apply(
                        new RequestOptions().placeholder(R.mipmap.local_image).error(R.mipmap.local_image)).into(photoView);

            }
            ((ViewPager) container).addView(layout,0);
            return layout;
        }

        /**
         * No adapter state is saved, and restoreState ignores what it gets, so pages are rebuilt
         * from this_list.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged destroy and recreate every live
            // page.
            return POSITION_NONE;
        }
    }

}
