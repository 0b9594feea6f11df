/*
 * A text-entry dialog with a send button that opens the soft keyboard when shown and passes the
 * typed text to an InputListenerInterface. The constructor sets the content view and wires every
 * view at once, so the views exist before onCreate runs on first show. onCreate then adjusts the
 * window flags so the input method can attach and the window resizes with it. Each edit is
 * forwarded through inputText, and send passes the trimmed text to SendText before clearing the
 * box. Tapping the outer area or the input container hides the keyboard and dismisses, and dismiss
 * unregisters the keyboard listener.
 */
package com.milarix.zhongbiaohuanjing.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.LogUtils;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.utils.SoftKeyBroadManager;

public class InputTextMsgDialog extends Dialog {
    /**
     * Kept from the constructor and used to look up the input method service in init.
     */
    private Context context;
    private InputListenerInterface inputListenerInterface;
    private RelativeLayout rl_outside_view;
    private LinearLayout rl_inputdlg_view;
    private EditText et_content;
    private Button but_send;
    private SoftKeyBroadManager mManager;
    private int mLastDiff = 0;
    /**
     * Initial text for the box, applied only when it is neither null nor empty.
     */
    private String text = "";
    /**
     * Fetched once in init and shared by both tap-to-dismiss handlers.
     */
    private InputMethodManager imm;

    public InputTextMsgDialog(Context context, String text) {
        super(context, R.style.InputDialog);
        this.context = context;
        this.text = text;
        // Must come before init, whose findViewById calls need the inflated layout.
        setContentView(R.layout.dialog_input_text);
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        if (window != null) {
            // Clearing these flags lets the dialog window take focus and talk to the input method,
            // which the keyboard needs in order to appear.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            // Runs on first show, after the constructor's showSoftInputFromWindow, so this mode
            // replaces the ALWAYS_VISIBLE mode set there; ADJUST_RESIZE shrinks the window instead
            // of letting the keyboard cover the input row.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void init() {
        rl_outside_view = findViewById(R.id.rl_outside_view);
        rl_inputdlg_view = findViewById(R.id.rl_inputdlg_view);
        et_content = findViewById(R.id.et_content);

        // The text is set before the TextWatcher is attached, so the prefilled value does not
        // produce an inputText callback.
        if (text != null && !text.equals("")) {
            et_content.setText(text);
        }
        but_send = findViewById(R.id.but_send);
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Watches rl_outside_view and reports keyboard open and close to softKeyboardStateListener
        // until dismiss removes it.
        mManager = new SoftKeyBroadManager(rl_outside_view);
        mManager.addSoftKeyboardStateListener(softKeyboardStateListener);
        rl_inputdlg_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard using the edit box's window token before the window goes
                // away.
                imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
                dismiss();

            }
        });
        //获取焦点显示键盘
        showSoftInputFromWindow(et_content);
        //输入框内容监听
        et_content.addTextChangedListener(new InputListener());
        //发送文字
        but_send.setOnClickListener(new sendTextListener());
        //输入框上方取消
        rl_outside_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
                dismiss();
            }
        });
    }

    /**
     * Both callbacks only request a new layout pass on the input container so it is measured again
     * against the resized window; the open callback also logs the reported height.
     */
    SoftKeyBroadManager.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyBroadManager.SoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            LogUtils.v("keyboardHeightInPx=" + keyboardHeightInPx);
            rl_inputdlg_view.requestLayout();
        }

        @Override
        public void onSoftKeyboardClosed() {
            rl_inputdlg_view.requestLayout();
        }
    };

    /**
     * Does the same as the tap handlers but looks up the input method service through the edit
     * box's own context instead of the stored field.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) et_content.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_content.getWindowToken(),
                0);
    }

    private void controlKeyboardLayout(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        // 获取root在窗体的可视区域
                        root.getWindowVisibleDisplayFrame(rect);
                        // 获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                        int rootInvisibleHeight = root.getRootView()
                                .getHeight() - rect.bottom;
                        // 若不可视区域高度大于100，则键盘显示
                        if (rootInvisibleHeight > 100) {
                            int[] location = new int[2];
                            // 获取scrollToView在窗体的坐标
                            scrollToView.getLocationInWindow(location);
                            // 计算root滚动高度，使scrollToView在可见区域
                            int scrollHeight = (location[1] + scrollToView
                                    .getHeight()) - rect.bottom;
                            root.scrollTo(0, scrollHeight);
                        } else {
                            // 键盘隐藏
                            root.scrollTo(0, 0);
                        }
                    }
                });
    }

    /**
     * Makes the box focusable and takes focus, then asks for the keyboard to be shown whenever the
     * window has focus.
     */
    public void showSoftInputFromWindow(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * The listener is added only once, in the constructor, so an instance shown again after this
     * call gets no keyboard callbacks.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mLastDiff = 0;
        mManager.removeSoftKeyboardStateListener(softKeyboardStateListener);
    }

    public void show() {
        super.show();
    }

    public void setInputlistener(InputListenerInterface inputlistener) {
        this.inputListenerInterface = inputlistener;
    }

    /**
     * setInputlistener must be called first, because the callback is called directly. Input "  hi
     * " is sent as "hi", and a blank box sends "". The setText("") that follows also fires
     * afterTextChanged, so inputText receives "".
     */
    private class sendTextListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            inputListenerInterface.SendText(et_content.getText().toString().trim());
            et_content.setText("");
        }
    }

    /**
     * Only afterTextChanged forwards anything, and it passes the whole current text after every
     * change.
     */
    private class InputListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            inputListenerInterface.inputText(s.toString());
        }

    }

    /**
     * SendText fires on each tap of send with trimmed text; inputText fires on every change,
     * including the clear after a send.
     */
    public interface InputListenerInterface {
        /**
         * 发送文字消息
         */
        public void SendText(String str);

        public void inputText(String str);

    }
}
