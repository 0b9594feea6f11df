/*
 * Holds one help article's title and, nested in ArticleContentBean, its main text, with no time or
 * cover.
 */
package com.milarix.zhongbiaohuanjing.bean;

/**
 * 帮助详情
 */
public class HelpDateilResponse {
    private String title;
    private ArticleContentBean article_content;

    public String getTitle() {
        return title;
    }

    public ArticleContentBean getArticle_content() {
        return article_content;
    }

    /**
     * Null unless set, so check it before calling getMain_content.
     */
    public static class ArticleContentBean {
        private String main_content;

        public String getMain_content() {
            return main_content;
        }
    }
}
