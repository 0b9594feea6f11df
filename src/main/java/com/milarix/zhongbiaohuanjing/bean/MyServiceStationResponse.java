/*
 * Holds only the status code of the user's service station application, read through getStatus.
 */
package com.milarix.zhongbiaohuanjing.bean;

/**
 * 我的服务站申请；status: WAITING / ACCEPTED / REFUSED
 */
public class MyServiceStationResponse {
    private String status;

    public String getStatus() {
        return status;
    }
}
