/*
 * Envelope for server replies: a status code, a message to show the user, and a typed data
 * payload. BaseActivity.isOk treats code "200" as success.
 */
package com.yx.Pharmacy.base;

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
