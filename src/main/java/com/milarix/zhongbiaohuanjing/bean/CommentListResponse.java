/*
 * Exposes the comments held in the data field as a list, and getData returns null if nothing set
 * it.
 */
package com.milarix.zhongbiaohuanjing.bean;

import java.util.List;

/**
 * 评论列表，条目与发表评论的返回相同
 */
public class CommentListResponse {
    private List<DoCommentResponse> data;

    public List<DoCommentResponse> getData() {
        return data;
    }
}
