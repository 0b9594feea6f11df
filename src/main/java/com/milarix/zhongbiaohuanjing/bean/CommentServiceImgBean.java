/*
 * Describes one cell in a picked-image grid: a path plus a flag that tells a real image apart from
 * the add button.
 */
package com.milarix.zhongbiaohuanjing.bean;

/**
 * 评价页选中的图片；img 为 false 时是添加按钮
 */
public class CommentServiceImgBean {
    private String psth;
    private boolean img;
    private boolean compressed;

    public CommentServiceImgBean() {
    }

    /**
     * All three values are fixed here, and there are no setters, so a cell can change only by
     * being replaced.
     */
    public CommentServiceImgBean(String psth, boolean img, boolean compressed) {
        this.psth = psth;
        this.img = img;
        this.compressed = compressed;
    }

    public String getPsth() {
        return psth;
    }

    public boolean isImg() {
        return img;
    }
}
