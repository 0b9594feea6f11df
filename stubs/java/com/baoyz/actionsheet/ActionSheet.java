// Stand-in for ActionSheet (not served here): a small replacement written for this project with only the members the app calls.
package com.baoyz.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog at the bottom of the screen with one button per option and a cancel button below them.
 */
public class ActionSheet {
    private final Dialog mDialog;
    private boolean mCancel = true;

    private ActionSheet(final Builder builder) {
        Context context = builder.mContext;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (builder.mOtherButtonTitles != null) {
            for (int i = 0; i < builder.mOtherButtonTitles.length; i++) {
                final int index = i;
                root.addView(button(context, builder.mOtherButtonTitles[i], density, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCancel = false;
                        if (builder.mListener != null) {
                            builder.mListener.onOtherButtonClick(ActionSheet.this, index);
                        }
                        mDialog.dismiss();
                    }
                }));
            }
        }
        if (builder.mCancelButtonTitle != null) {
            TextView cancel = button(context, builder.mCancelButtonTitle, density, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) (8 * density);
            root.addView(cancel, lp);
        }
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(builder.mCancelableOnTouchOutside);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (builder.mListener != null) {
                    builder.mListener.onDismiss(ActionSheet.this, mCancel);
                }
            }
        });
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView button(Context context, String title, float density, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(title);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setTextColor(Color.BLACK);
        int padding = (int) (14 * density);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(listener);
        return button;
    }

    /**
     * The fragmentManager argument is ignored in this stub: the sheet is a plain Dialog that
     * show() opens straight away. The library's ActionSheet is a Fragment, and its builder adds
     * the sheet through this FragmentManager.
     */
    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private String mCancelButtonTitle;
        private String[] mOtherButtonTitles;
        private boolean mCancelableOnTouchOutside;
        private ActionSheetListener mListener;

        private Builder(Context context) {
            mContext = context;
        }

        public Builder setCancelButtonTitle(String title) {
            mCancelButtonTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            mOtherButtonTitles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            mCancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            mListener = listener;
            return this;
        }

        public ActionSheet show() {
            ActionSheet actionSheet = new ActionSheet(this);
            actionSheet.mDialog.show();
            return actionSheet;
        }
    }

    public interface ActionSheetListener {
        /**
         * @param isCancel true unless the sheet closed because an option was chosen
         */
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }
}
