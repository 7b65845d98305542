package com.torrerio.scp.cbb.bpm.common.result;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torrerio.scp.cbb.bpm.common.bean.ResultBean;
import com.torrerio.scp.cbb.bpm.common.result.exception.RestApiException;
import com.torrerio.scp.cbb.bpm.common.utils.ResultUtil;
import com.torrerio.scp.framework.starter.app.lang.LocaleMessageUtils;

import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.context.support.StaticMessageSource;

class ResultsTest {

    @Test
    void restApiResultsCarryTheirCodes() {
        RestApiResultBean ok = RestApiResultBean.successResult();
        assertTrue(ok.isSuccess());
        assertEquals(RestApiResultCode.SUCCESS.getMsg(), ok.getMsg());

        RestApiResultBean fail = RestApiResultBean.failResult("bad input");
        assertEquals(RestApiResultCode.FAIL.getCode(), fail.getCode());
        assertEquals("bad input", fail.getMsg());
        assertTrue(fail.isFail());
        assertFalse(fail.isException());

        RestApiResultBean<Integer> error = RestApiResultBean.exceptionResult(42);
        assertTrue(error.isException() && error.isFail());
        assertEquals(42, error.getData());

        RestApiResultBean<String> created = RestApiResultBean.createResult(RestApiResultCode.FAIL, "m", "d");
        assertEquals(RestApiResultCode.FAIL.getCode(), created.getCode());
        assertEquals("d", created.getData());
    }

    @Test
    void restApiExceptionTakesItsMessageFromTheLocaleMessages() {
        StaticMessageSource messages = new StaticMessageSource();
        messages.addMessage("scp.storage.common.exception.api", Locale.CHINA, "接口调用异常");
        new LocaleMessageUtils(messages);
        LocaleContextHolder.setLocale(Locale.CHINA);
        try {
            RestApiException e = new RestApiException();
            assertEquals(-1, e.getCode());
            assertEquals("接口调用异常", e.getMsg());
            assertEquals("接口调用异常", e.getMessage());
        } finally {
            LocaleContextHolder.resetLocaleContext();
        }
    }

    @Test
    void resultUtilBuildsResultBeans() {
        ResultBean ok = ResultUtil.success("data");
        assertTrue(ok.isSuccess());
        assertEquals("data", ok.getData());
        assertEquals("success", ok.getMessage());
        ResultBean fail = ResultUtil.fail("no");
        assertFalse(fail.isSuccess());
        assertNull(fail.getData());
        assertEquals("no", fail.getMessage());
    }
}
