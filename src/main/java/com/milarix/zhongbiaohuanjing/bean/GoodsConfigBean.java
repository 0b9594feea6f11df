/*
 * Carries a vehicle's nine configuration values to the configuration screen as one Serializable
 * object. The fields are set only through the nine-argument constructor. Every parameter is a
 * String, so swapping two arguments still compiles but silently mixes up the values.
 */
package com.milarix.zhongbiaohuanjing.bean;

import java.io.Serializable;

/**
 * 车辆配置，传给配置页（参数顺序固定）
 */
public class GoodsConfigBean implements Serializable {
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
     * Leaves every field null.
     */
    public GoodsConfigBean() {
    }

    /**
     * Order: name, type_sn, engine_type, tank_volume, site_model, sprinkler_width,
     * vertical_suction, water_cannon_lift, wheelbase, which is the same order as the matching
     * fields in GoodsDetailResponse.
     */
    public GoodsConfigBean(String name, String type_sn, String engine_type, String tank_volume, String site_model, String sprinkler_width, String vertical_suction, String water_cannon_lift, String wheelbase) {
        this.name = name;
        this.type_sn = type_sn;
        this.engine_type = engine_type;
        this.tank_volume = tank_volume;
        this.site_model = site_model;
        this.sprinkler_width = sprinkler_width;
        this.vertical_suction = vertical_suction;
        this.water_cannon_lift = water_cannon_lift;
        this.wheelbase = wheelbase;
    }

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
}
