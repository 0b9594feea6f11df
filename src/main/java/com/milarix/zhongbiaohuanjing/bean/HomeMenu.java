/*
 * Values are fixed by the two-argument constructor, while the no-argument one leaves image at 0
 * and name null.
 */
package com.milarix.zhongbiaohuanjing.bean;

/**
 * 本地菜单项：图标资源 id 和名称
 */
public class HomeMenu {
    private int image;
    private String name;

    public HomeMenu() {
    }

    public HomeMenu(int image, String name) {
        this.image = image;
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
