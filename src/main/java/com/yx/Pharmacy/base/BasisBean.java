package com.yx.Pharmacy.base;

/**
 * 接口统一返回：code为"200"表示成功，alertmsg为提示语，data为数据
 */
public class BasisBean<T> {
    private String code;
    private String alertmsg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getAlertmsg() {
        return alertmsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
