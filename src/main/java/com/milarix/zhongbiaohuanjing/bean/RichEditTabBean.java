/*
 * Holds two int icon values and a selection flag for one editor toolbar button, and click is the
 * only field that changes after construction.
 */
package com.milarix.zhongbiaohuanjing.bean;

/**
 * 发帖编辑栏按钮：默认图标、选中图标和选中状态
 */
public class RichEditTabBean {
    private int df_bg;
    private int sele_bg;
    private boolean click;

    /**
     * The empty constructor leaves both ints at 0 and click false.
     */
    public RichEditTabBean() {
    }

    public RichEditTabBean(int df_bg, int sele_bg, boolean click) {
        this.df_bg = df_bg;
        this.sele_bg = sele_bg;
        this.click = click;
    }

    public int getDf_bg() {
        return df_bg;
    }

    public int getSele_bg() {
        return sele_bg;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
