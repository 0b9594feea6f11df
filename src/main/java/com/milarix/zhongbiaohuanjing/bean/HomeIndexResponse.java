/*
 * Bundles everything the home screen reads into one object: banner recommendations, a notice list,
 * goods categories, meetings, related posts and a hotline number. Several nested types share the
 * file-level CoverBean and ArticleContentBean. Notice entries implement the marquee interface, so
 * they can be given straight to the marquee, which shows their title through marqueeMessage.
 * GoodsCategoryBean is also Serializable and carries a local click flag that changes only through
 * setClick.
 */
package com.milarix.zhongbiaohuanjing.bean;

import com.sunfusheng.marqueeview.IMarqueeItem;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据
 */
public class HomeIndexResponse {
    private List<RecommendsBean> recommends;
    /**
     * A single object that wraps its own data list rather than a list itself, so reach the entries
     * through getNotice().getData().
     */
    private NoticeBean notice;
    private List<GoodsCategoryBean> goods_category;
    private List<MeetingsBean> meetings;
    private List<RelativeDynamicBean> relative_dynamic;
    private String consumer_hotline;

    public List<RecommendsBean> getRecommends() {
        return recommends;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    public List<GoodsCategoryBean> getGoods_category() {
        return goods_category;
    }

    public List<MeetingsBean> getMeetings() {
        return meetings;
    }

    public List<RelativeDynamicBean> getRelative_dynamic() {
        return relative_dynamic;
    }

    public String getConsumer_hotline() {
        return consumer_hotline;
    }

    /**
     * 轮播图；obj_id 为 "0" 时不跳转
     */
    public static class RecommendsBean {
        private CoverBean cover;
        /**
         * Kept as a string, so the no-jump check compares it with "0" rather than with the number
         * 0.
         */
        private String obj_id;

        public CoverBean getCover() {
            return cover;
        }

        public String getObj_id() {
            return obj_id;
        }
    }

    /**
     * 公告
     */
    public static class NoticeBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * 公告条目，在跑马灯中显示标题
         */
        public static class DataBean implements IMarqueeItem {
            private String title;
            private String createtime;
            private ArticleContentBean article_content;
            private CoverBean cover;

            public String getTitle() {
                return title;
            }

            public String getCreatetime() {
                return createtime;
            }

            public ArticleContentBean getArticle_content() {
                return article_content;
            }

            public CoverBean getCover() {
                return cover;
            }

            @Override
            public CharSequence marqueeMessage() {
                // Returns the raw title, which may be null, and the marquee shows exactly this
                // text.
                return title;
            }
        }
    }

    /**
     * 商品分类；click 为本地选中状态
     */
    public static class GoodsCategoryBean implements Serializable {
        private String id;
        private String name;
        /**
         * A plain string here, unlike the other nested types, which use CoverBean.
         */
        private String image;
        /**
         * No constructor sets it, so it starts false.
         */
        private boolean click;

        public GoodsCategoryBean() {
        }

        /**
         * Builds a category locally from id, name and image, with click left false.
         */
        public GoodsCategoryBean(String id, String name, String image) {
            this.id = id;
            this.name = name;
            this.image = image;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }

    /**
     * 中友会
     */
    public static class MeetingsBean {
        private String id;
        private String title;
        private CoverBean cover;
        /**
         * Uses the file-level ArticleContentBean, so both createtime and main_content are
         * available.
         */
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

    /**
     * 相关动态
     */
    public static class RelativeDynamicBean {
        private String id;
        private String title;
        /**
         * Related posts keep no article body, only an id, a title and a cover.
         */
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
     * Shared by RecommendsBean, the notice entries, MeetingsBean and RelativeDynamicBean.
     */
    public static class CoverBean {
        private String full_url;

        public String getFull_url() {
            return full_url;
        }
    }

    /**
     * Shared by the notice entries and MeetingsBean.
     */
    public static class ArticleContentBean {
        private String createtime;
        private String main_content;

        public String getCreatetime() {
            return createtime;
        }

        public String getMain_content() {
            return main_content;
        }
    }
}
