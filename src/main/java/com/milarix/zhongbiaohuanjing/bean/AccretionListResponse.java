/*
 * Gson model for the value-added service list; each entry can also be shown as an option in a
 * pickerview selector.
 */
package com.milarix.zhongbiaohuanjing.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 增值服务列表
 */
public class AccretionListResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 增值服务；id 为空表示不需要增值服务，amount 单位为分
     */
    public static class DataBean implements IPickerViewData {
        private String id;
        private String name;
        private String amount;

        /**
         * No-argument constructor used when Gson creates entries from JSON.
         */
        public DataBean() {
        }

        /**
         * Builds an entry in code rather than parsing it from a response.
         */
        public DataBean(String id, String name, String amount) {
            this.id = id;
            this.name = name;
            this.amount = amount;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        /**
         * 选择器显示服务名称
         */
        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
