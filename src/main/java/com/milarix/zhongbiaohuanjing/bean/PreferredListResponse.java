/*
 * Describes one preferred vehicle: its id, a goods record whose specification values are all kept
 * as text, and two lists of linked articles, probe and reviews, each with a cover. The outer class
 * and every nested type implement Serializable. This has to stay true for every nested type,
 * because Java serialization throws NotSerializableException on any non-null field whose runtime
 * type is not serializable.
 */
package com.milarix.zhongbiaohuanjing.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 优选车型，整个对象放进 Bundle
 */
public class PreferredListResponse implements Serializable {
    private String preferred_id;
    private GoodsBean goods;
    /**
     * The lists are declared as List, which is not itself Serializable, so writing succeeds only
     * if the runtime list instances are serializable, as ArrayList is.
     */
    private List<ProbeBean> probe;
    private List<ReviewsBean> reviews;

    public String getPreferred_id() {
        return preferred_id;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public List<ProbeBean> getProbe() {
        return probe;
    }

    public List<ReviewsBean> getReviews() {
        return reviews;
    }

    /**
     * No class here declares serialVersionUID, so Java derives one from each class's structure;
     * adding or removing a field changes it, and data written under the older shape then fails to
     * read with InvalidClassException.
     */
    public static class GoodsBean implements Serializable {
        private String id;
        private String name;
        private String type_sn;
        private String engine_type;
        private String tank_volume;
        private String site_model;
        private String sprinkler_width;
        private String vertical_suction;
        private String water_cannon_lift;
        private String wheelbase;
        private String brand;
        /**
         * goods, probe and reviews all share this CoverBean type, so each of them reads its image
         * through getFull_url.
         */
        private CoverBean cover;

        public String getId() {
            return id;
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

        public String getBrand() {
            return brand;
        }

        public CoverBean getCover() {
            return cover;
        }
    }

    public static class ProbeBean implements Serializable {
        private String id;
        private String title;
        private CoverBean cover;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public CoverBean getCover() {
            return cover;
        }
    }

    /**
     * Review entries carry a nested article_content with the creation time, which probe entries do
     * not have.
     */
    public static class ReviewsBean implements Serializable {
        private String id;
        private String title;
        private CoverBean cover;
        private ArticleContentBean article_content;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public CoverBean getCover() {
            return cover;
        }

        public ArticleContentBean getArticle_content() {
            return article_content;
        }
    }

    public static class CoverBean implements Serializable {
        private String full_url;

        public String getFull_url() {
            return full_url;
        }
    }

    public static class ArticleContentBean implements Serializable {
        private String createtime;

        public String getCreatetime() {
            return createtime;
        }
    }
}
