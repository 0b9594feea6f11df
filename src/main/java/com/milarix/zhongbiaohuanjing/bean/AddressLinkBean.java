/*
 * Holds a three-level region tree in two shapes: a nested OneBean list whose provinces carry
 * CityBean and AreaBean children with ids, and parallel string lists in two and three that follow
 * the same positions. OneBean supplies the province label to the picker through getPickerViewText.
 */
package com.milarix.zhongbiaohuanjing.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 省市区数据（assets/cityJson.json）；one、two、three 三组列表一一对应
 */
public class AddressLinkBean {
    private List<OneBean> one;
    /**
     * two.get(i) holds the entries for the province at one.get(i), so the indexes must stay
     * aligned.
     */
    private List<List<String>> two;
    /**
     * three.get(i).get(j) holds the entries under city j of province i.
     */
    private List<List<List<String>>> three;

    public List<OneBean> getOne() {
        return one;
    }

    public List<List<String>> getTwo() {
        return two;
    }

    public List<List<List<String>>> getThree() {
        return three;
    }

    /**
     * 省
     */
    public static class OneBean implements IPickerViewData {
        private String id;
        private String name;
        private List<CityBean> city;

        public String getId() {
            return id;
        }

        public List<CityBean> getCity() {
            return city;
        }

        /**
         * 选择器显示省名
         */
        @Override
        public String getPickerViewText() {
            // Returns null if the name was never set.
            return name;
        }
    }

    public static class CityBean {
        private String id;
        private List<AreaBean> area;

        public String getId() {
            return id;
        }

        public List<AreaBean> getArea() {
            return area;
        }
    }

    public static class AreaBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
