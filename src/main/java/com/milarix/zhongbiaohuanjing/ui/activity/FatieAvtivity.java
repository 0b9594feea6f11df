/*
 * Runs a screen for writing a new post: a title, a board category and rich-text body in a
 * RichEditor, saved through PostSavePresenter. initViews sets up the editor and its horizontal tab
 * row, then asks the presenter for the category list, which onGetPostClassSuccess stores for the
 * picker. Formatting comes either from the tab row or from the separate image buttons, and both
 * call the same editor methods. A picked image goes through onActivityResult to an upload, and the
 * returned URL is inserted into the editor. Submit checks the title, mainContent and categoryId,
 * then saves; on success it posts an FbFatieEvent and closes the screen.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.zhongbiaohuanjing.Event.FbFatieEvent;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.PostClassResponse;
import com.milarix.zhongbiaohuanjing.bean.PostSaveResponse;
import com.milarix.zhongbiaohuanjing.bean.RichEditTabBean;
import com.milarix.zhongbiaohuanjing.bean.UpImageResponse;
import com.milarix.zhongbiaohuanjing.contract.PostSaveView;
import com.milarix.zhongbiaohuanjing.presenter.PostSavePresenter;
import com.milarix.zhongbiaohuanjing.ui.adapter.RichEditTabAdapter;
import com.milarix.zhongbiaohuanjing.ui.widget.RichEditor;
import com.milarix.zhongbiaohuanjing.utils.KeyBoardUtils;
import com.milarix.zhongbiaohuanjing.utils.RetrofitUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FatieAvtivity extends BaseActivity<PostSavePresenter> implements PostSaveView {

    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.ll_class)
    LinearLayout ll_class;
    @BindView(R.id.ib_action_image)
    ImageButton ib_action_image;
    @BindView(R.id.ib_action_bold)
    ImageButton ib_action_bold;
    @BindView(R.id.ib_action_underline)
    ImageButton ib_action_underline;
    @BindView(R.id.ib_action_bullets)
    ImageButton ib_action_bullets;
    @BindView(R.id.ib_action_numbers)
    ImageButton ib_action_numbers;
    @BindView(R.id.ib_action_undo)
    ImageButton ib_action_undo;
    @BindView(R.id.ib_action_redo)
    ImageButton ib_action_redo;
    @BindView(R.id.re_content)
    RichEditor re_content;
    @BindView(R.id.but_fb)
    Button but_fb;
    @BindView(R.id.rv_rich_edit_tab)
    RecyclerView rv_rich_edit_tab;
    private RichEditTabAdapter richEditTabAdapter;
    /**
     * The order matters: each entry's index is the position switched on in onItemClick (0 image, 1
     * bold, 2 underline, 3 bullets, 4 numbers, 5 undo, 6 redo).
     */
    private List<RichEditTabBean> tabList = new ArrayList<>();

    private OptionsPickerView pvOptions;

    /**
     * Replaced whole by onGetPostClassSuccess; while it is still empty, tapping the category row
     * does nothing.
     */
    private List<PostClassResponse> optionsItems = new ArrayList<>();
    /**
     * Empty until a picker selection sets it, and submit refuses while it is empty.
     */
    private String categoryId = "";
    /**
     * Holds the last text reported by the editor's change listener rather than being read from the
     * editor at submit time, so it stays empty until the first edit.
     */
    private String mainContent = "";


    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_fatie;
    }

    @Override
    protected PostSavePresenter createPresenter() {
        return new PostSavePresenter(this);
    }

    /**
     * Editor setup runs first; the category request is asynchronous and its result arrives later
     * in onGetPostClassSuccess.
     */
    @Override
    protected void initViews() {
        mToolbar.setTitle("发帖");

        intoRichEdit();
        mPresenter.getPostClass();
    }

    /**
     * 进入富文本编辑
     */
    private void intoRichEdit() {
        //设置编辑框高度
        re_content.setEditorHeight(200);
        //设置编辑框字体大小
        re_content.setEditorFontSize(16);
        //设置内边距
        re_content.setPadding(10, 10, 10, 10);
        //设置欢迎语
        re_content.setPlaceholder("请输入内容...");
        //设置内容变化监听器
        re_content.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                mainContent = text;
            }
        });

        //初始化富文本操作tab
        tabList.add(new RichEditTabBean(R.mipmap.new_picture_icon, R.mipmap.new_picture_icon, false));
        // Each entry takes two icon resources and a click flag that starts false; image, undo and
        // redo pass the same icon twice, so their look does not change with the flag.
        tabList.add(new RichEditTabBean(R.mipmap.new_bold, R.mipmap.new_bold_, false));
        tabList.add(new RichEditTabBean(R.mipmap.new_underline, R.mipmap.new_underline_, false));
        tabList.add(new RichEditTabBean(R.mipmap.new_list_ul, R.mipmap.new_list_ul_, false));
        tabList.add(new RichEditTabBean(R.mipmap.new_list_ol, R.mipmap.new_list_ol_, false));
        tabList.add(new RichEditTabBean(R.mipmap.rich_undo, R.mipmap.rich_undo, false));
        tabList.add(new RichEditTabBean(R.mipmap.rich_do, R.mipmap.rich_do, false));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_rich_edit_tab.setLayoutManager(linearLayoutManager);
        richEditTabAdapter = new RichEditTabAdapter(mContext, R.layout.item_richedit_tab);
        rv_rich_edit_tab.setAdapter(richEditTabAdapter);
        // The listener below changes the flags on the RichEditTabBean objects returned by
        // getData(), then redraws the row.
        richEditTabAdapter.replaceData(tabList);
        richEditTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Works like a radio group that can be switched off: the tapped tab flips its flag
                // and every other tab is cleared, so at most one tab is marked. If tab 1 is
                // marked, tapping 1 clears it, while tapping 2 marks 2 and clears 1.
                for (int i = 0; i < richEditTabAdapter.getData().size(); i++) {
                    if (i == position) {
                        if (richEditTabAdapter.getData().get(i).isClick()) {
                            richEditTabAdapter.getData().get(i).setClick(false);
                        } else {
                            richEditTabAdapter.getData().get(i).setClick(true);
                        }
                    } else {
                        richEditTabAdapter.getData().get(i).setClick(false);
                    }
                }
                richEditTabAdapter.notifyDataSetChanged();
                // Every text command first focuses the editor so that it applies inside the
                // editor.
                switch (position){
                    case 0:
                        // CHOOSE_REQUEST is matched in onActivityResult. The picker takes a
                        // single image, allows the camera, excludes GIFs and enables compression.
                        PictureSelector.create(FatieAvtivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .selectionMode(PictureConfig.SINGLE)
                                .isCamera(true)
                                .isGif(false)
                                .compress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case 1:
                        re_content.focusEditor();
                        re_content.setBold();
                        break;
                    case 2:
                        re_content.focusEditor();
                        re_content.setUnderline();
                        break;
                    case 3:
                        re_content.focusEditor();
                        re_content.setBullets();
                        break;
                    case 4:
                        re_content.focusEditor();
                        re_content.setNumbers();
                        break;
                    case 5:
                        re_content.focusEditor();
                        re_content.undo();
                        break;
                    case 6:
                        re_content.focusEditor();
                        re_content.redo();
                        break;
                }
            }
        });

        //设置富文本操作监听,更新相关图标
        re_content.setOnDecorationChangeListener(new RichEditor.OnDecorationStateListener() {
            @Override
            public void onStateChangeListener(String text, List<RichEditor.Type> types) {
                // The enum types are turned into their names so they can be checked with string
                // contains. These checks update the ib_action_* buttons, not the tab row.
                List<String> allTypes=new ArrayList<>();
                for (int i = 0; i <types.size() ; i++) {
                    allTypes.add(types.get(i).name());
                }
                if (allTypes.contains("BOLD")){
                    ib_action_bold.setImageResource(R.mipmap.new_bold_);
                }else {
                    ib_action_bold.setImageResource(R.mipmap.new_bold);
                }

                if (allTypes.contains("UNDERLINE")){
                    ib_action_underline.setImageResource(R.mipmap.new_underline_);
                }else {
                    ib_action_underline.setImageResource(R.mipmap.new_underline);
                }

                // The two list icons behave as a pair: an ordered list lights numbers and dims
                // bullets. The unordered check runs last, so if both names were present the result
                // is bullets lit (224) and numbers dim (223).
                if (allTypes.contains("ORDEREDLIST")){
                    ib_action_bullets.setImageResource(R.mipmap.new_list_ul);
                    ib_action_numbers.setImageResource(R.mipmap.new_list_ol_);
                }else {
                    ib_action_numbers.setImageResource(R.mipmap.new_list_ol);
                }

                if (allTypes.contains("UNORDEREDLIST")){
                    ib_action_numbers.setImageResource(R.mipmap.new_list_ol);
                    ib_action_bullets.setImageResource(R.mipmap.new_list_ul_);
                }else {
                    ib_action_bullets.setImageResource(R.mipmap.new_list_ul);
                }

            }
        });

    }

    /**
     * 重新获取焦点
     */
    private void againEdit(){
        // Used by the bold, underline, bullet and number buttons. It focuses the editor, then asks
        // KeyBoardUtils to open the keyboard with et_title as the view.
        re_content.focusEditor();
        KeyBoardUtils.openKeybord(et_title,this);
    }

    /**
     * Reached through the debounced listeners installed by FatieAvtivity_ViewBinding, and one
     * method serves all nine bound ids.
     */
    @OnClick({R.id.ll_class,R.id.ib_action_image,R.id.ib_action_bold,R.id.ib_action_underline,R.id.ib_action_bullets,R.id.ib_action_numbers,R.id.ib_action_undo,R.id.ib_action_redo,R.id.but_fb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_class:
                //版块分类
                if (!ListUtil.isEmptyList(optionsItems)) {
                    showPostClass();
                }
                break;
            case R.id.ib_action_image:
                // Uses the same picker settings and request code as tab position 0.
                re_content.focusEditor();
                PictureSelector.create(FatieAvtivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .isGif(false)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.ib_action_bold:
                againEdit();
                re_content.setBold();
                break;
            case R.id.ib_action_underline:
                againEdit();
                re_content.setUnderline();
                break;
            case R.id.ib_action_bullets:
                againEdit();
                re_content.setBullets();
                break;
            case R.id.ib_action_numbers:
                againEdit();
                re_content.setNumbers();
                break;
            // Unlike the formatting buttons, undo and redo act without focusing the editor first.
            case R.id.ib_action_undo:
                re_content.undo();
                break;
            case R.id.ib_action_redo:
                re_content.redo();
                break;
            case R.id.but_fb:
                // The checks run in order and the first failure shows its toast and returns, so
                // only one message appears. Only the title is trimmed; mainContent is tested as it
                // is.
                if (TextUtils.isEmpty(et_title.getText().toString().trim())) {
                    showToast("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(mainContent)) {
                    showToast("请输入正文内容");
                    return;
                }
                if (TextUtils.isEmpty(categoryId)) {
                    showToast("请选择板块分类");
                    return;
                }
                // The loading indicator shown here is dismissed in onSavePostSuccess; the second
                // argument to getSavePost is always an empty string.
                showLodingHub();
                mPresenter.getSavePost(et_title.getText().toString().trim(), "", mainContent, categoryId);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker result is ignored, and the only request code handled is the
        // picker's CHOOSE_REQUEST.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first item is used, since the picker allows one image. The
                    // compressed file's path is used when isCompressed is true, otherwise the
                    // original path, and it is sent as a multipart part named "file".
                    if (selectList.size() > 0) {
                        if (selectList.get(0).isCompressed()) {
                            showLodingHub();
                            mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(new File(selectList.get(0).getCompressPath()), "file"));
                        } else {
                            showLodingHub();
                            mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(new File(selectList.get(0).getPath()), "file"));
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onGetPostClassSuccess(BaseModel<List<PostClassResponse>> postClassData) {
        // Only stores the list; showPostClass reads it each time the category row is tapped.
        optionsItems = postClassData.getData();
    }

    @Override
    public void onSavePostSuccess(BaseModel<PostSaveResponse> postSaveData) {
        // Dismisses the indicator from submit, tells EventBus subscribers about the new post with
        // an FbFatieEvent carrying an empty string, then closes this screen.
        cancelHub();
        showToast("发布成功");
        EventBus.getDefault().post(new FbFatieEvent(""));
        finish();
    }

    @Override
    public void onUpImageSuccess(BaseModel<UpImageResponse> imageData) {
        // Dismisses the indicator shown in onActivityResult. The second argument to insertImage
        // joins the text postimage with a quoted max-width:100% style.
        cancelHub();
        // 往编辑器添加图片
        re_content.insertImage(imageData.getData().getFullurl(), "postimage\"style=\"max-width:100%");
    }


    /**
     * 版块分类
     */
    private void showPostClass() {
        // A new picker is built on each tap. It has one column because only optionsItems is passed
        // to setPicker, so only options1 is used. Choosing the third row gives options1 = 2, and
        // categoryId and the shown name come from optionsItems.get(2).
        pvOptions = new OptionsPickerView.Builder(FatieAvtivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                categoryId = optionsItems.get(options1).getId();
                tv_class.setText(optionsItems.get(options1).getName());
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("版块分类")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setOutSideCancelable(true)
                .build();

        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

}
