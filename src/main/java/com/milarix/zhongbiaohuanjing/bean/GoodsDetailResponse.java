/*
 * Holds one product's full detail: the nine configuration fields that GoodsConfigBean mirrors in
 * the same order, three price amounts, descriptive text, a gallery and a cover image URL. All
 * amounts are strings in fen, so "150000" means 1500.00 yuan after dividing by 100.
 */
package com.milarix.zhongbiaohuanjing.bean;

import java.util.List;

/**
 * 商品详情；金额单位为分
 */
public class GoodsDetailResponse {
    private String name;
    private String type_sn;
    private String engine_type;
    private String tank_volume;
    private String site_model;
    private String sprinkler_width;
    private String vertical_suction;
    private String water_cannon_lift;
    private String wheelbase;
    /**
     * Deposit, selling price and guide price are all strings, so they must be parsed before any
     * arithmetic; adding them as text would join them instead of summing.
     */
    private String deposit;
    private String selling_price;
    private String guide_price;
    private String main_content;
    /**
     * Gallery images, each a full URL, separate from the single cover.
     */
    private List<ImagesBean> images;
    private CoverBean cover;

    public String getName() {
        return name;
    }

    public String getType_sn() {
        return type_sn;
    }

    public String getEngine_type() {
        return engine_type;
    }

    public String getTank_volume() {
        return tank_volume;
    }

    public String getSite_model() {
        return site_model;
    }

    public String getSprinkler_width() {
        return sprinkler_width;
    }

    public String getVertical_suction() {
        return vertical_suction;
    }

    public String getWater_cannon_lift() {
        return water_cannon_lift;
    }

    public String getWheelbase() {
        return wheelbase;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getSelling_price() {
        return selling_price;
    }

    public String getGuide_price() {
        return guide_price;
    }

    public String getMain_content() {
        return main_content;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public CoverBean getCover() {
        return cover;
    }

    /**
     * ImagesBean and CoverBean have the same shape but are distinct types, so one cannot be passed
     * where the other is expected.
     */
    public static class ImagesBean {
        private String full_url;

        public String getFull_url() {
            return full_url;
        }
    }

    public static class CoverBean {
        private String full_url;

        public String getFull_url() {
            return full_url;
        }
    }
}
