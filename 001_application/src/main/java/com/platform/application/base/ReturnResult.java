/*
 * Static factories build a fresh envelope on every call: success() passes through success(null),
 * so both success forms set the same code and fixed message, while failure() takes the caller's
 * message.
 */
package com.platform.application.base;

import lombok.Data;

/**
 * 统一返回结果
 * code 为 "0" 表示成功，"1" 表示失败；账户服务的模块接口也以同样的结构返回
 */
@Data
public class ReturnResult<T> {

    /**
     * 结果编码
     */
    private String code;

    /**
     * 结果信息
     */
    private String msg;

    /**
     * 结果数据
     */
    private T data;

    public static <T> ReturnResult<T> success() {
        return success(null);
    }

    public static <T> ReturnResult<T> success(T data) {
        ReturnResult<T> result = new ReturnResult<>();
        result.setCode("0");
        result.setMsg("成功");
        result.setData(data);
        return result;
    }

    /**
     * Data is never set here, so a failure always carries null data and no payload can be attached
     * through this factory.
     */
    public static <T> ReturnResult<T> failure(String msg) {
        ReturnResult<T> result = new ReturnResult<>();
        result.setCode("1");
        result.setMsg(msg);
        return result;
    }
}
