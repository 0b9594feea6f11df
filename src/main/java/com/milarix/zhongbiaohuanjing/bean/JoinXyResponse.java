/*
 * Carries only the join agreement text, as one string field read through its getter.
 */
package com.milarix.zhongbiaohuanjing.bean;

/**
 * 加盟协议
 */
public class JoinXyResponse {
    private String franchise_agreement;

    public String getFranchise_agreement() {
        return franchise_agreement;
    }
}
