/*
 * Carries the seven text values entered in the second join step as one Serializable object for the
 * third step. All fields are Strings set only by the constructor, so argument order is the only
 * thing that keeps them from being mixed up.
 */
package com.milarix.zhongbiaohuanjing.bean;

import java.io.Serializable;

/**
 * 加盟第二步填写的资料，传给第三步（参数顺序固定）
 */
public class JoinStepTwoDataBean implements Serializable {
    private String zcrName;
    private String loginTel;
    private String frName;
    private String sfzNum;
    private String yyzz;
    private String idA;
    private String idB;

    /**
     * Leaves every field null.
     */
    public JoinStepTwoDataBean() {
    }

    /**
     * Order: zcrName, loginTel, frName, sfzNum, yyzz, idA, idB, and swapping any two still
     * compiles without error.
     */
    public JoinStepTwoDataBean(String zcrName, String loginTel, String frName, String sfzNum, String yyzz, String idA, String idB) {
        this.zcrName = zcrName;
        this.loginTel = loginTel;
        this.frName = frName;
        this.sfzNum = sfzNum;
        this.yyzz = yyzz;
        this.idA = idA;
        this.idB = idB;
    }

    public String getZcrName() {
        return zcrName;
    }

    public String getLoginTel() {
        return loginTel;
    }

    public String getFrName() {
        return frName;
    }

    public String getSfzNum() {
        return sfzNum;
    }

    public String getYyzz() {
        return yyzz;
    }

    public String getIdA() {
        return idA;
    }

    public String getIdB() {
        return idB;
    }
}
