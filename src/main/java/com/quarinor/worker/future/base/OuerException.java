/*
 * Checked exception for network work that carries either an int code or an error string alongside
 * the message, depending on the constructor used. The field the chosen constructor does not set
 * stays 0 or null until its setter is called.
 */
package com.quarinor.worker.future.base;

/**
 * 网络进行时的异常类，在需要的情况此类会被抛出。
 */
public class OuerException extends Exception {
    private static final long serialVersionUID = 1L;

    // 异常编码
    private int mCode;
    // 错误信息
    private String mError;

    /**
     * 构造函数
     *
     * @param msg  消息
     * @param code 异常代码
     */
    public OuerException(String msg, int code) {
        super(msg);
        mCode = code;
    }

    public OuerException(String msg, String error) {
        super(msg);
        mError = error;
    }

    /**
     * 设置异常编码
     */
    public void setCode(int code) {
        mCode = code;
    }

    /**
     * 获取异常编码
     */
    public int getCode() {
        return mCode;
    }

    public String getError() {
        return mError;
    }

    public void setError(String error) {
        this.mError = error;
    }

}
