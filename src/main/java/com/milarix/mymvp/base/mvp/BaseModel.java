/*
 * Gson fills the private fields from the response JSON; setData lets callers replace the parsed
 * payload afterwards.
 */
package com.milarix.mymvp.base.mvp;

/**
 * 接口返回的统一结构：{"code":1,"msg":"...","data":...}，code 为 1 表示成功。
 */
public class BaseModel<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
