/*
 * Carries the privacy policy text read from the privacy_policy JSON key.
 */
package com.milarix.zhongbiaohuanjing.bean;

/**
 * 隐私政策
 */
public class YszcResponse {
    private String privacy_policy;

    public String getPrivacy_policy() {
        return privacy_policy;
    }
}
