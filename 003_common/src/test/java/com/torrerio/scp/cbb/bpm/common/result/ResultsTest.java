/*
 * Checks that a RestApiException built with no arguments has code -1 and resolves its message
 * through LocaleMessageUtils for the current thread's locale.
 */
package com.torrerio.scp.cbb.bpm.common.result;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.torrerio.scp.cbb.bpm.common.result.exception.RestApiException;
import com.torrerio.scp.framework.starter.app.lang.LocaleMessageUtils;

import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.context.support.StaticMessageSource;

class ResultsTest {

    @Test
    void restApiExceptionTakesItsMessageFromTheLocaleMessages() {
        StaticMessageSource messages = new StaticMessageSource();
        messages.addMessage("scp.storage.common.exception.api", Locale.CHINA, "接口调用异常");
        // The new instance is thrown away, so the test depends on this constructor making the
        // message source available to later lookups.
        new LocaleMessageUtils(messages);
        // The locale is set before the exception is created, so the Chinese entry is the one
        // found.
        LocaleContextHolder.setLocale(Locale.CHINA);
        try {
            RestApiException e = new RestApiException();
            assertEquals(-1, e.getCode());
            assertEquals("接口调用异常", e.getMsg());
            assertEquals("接口调用异常", e.getMessage());
        } finally {
            // Resets the locale in finally so the thread-bound CHINA locale does not carry into
            // other tests.
            LocaleContextHolder.resetLocaleContext();
        }
    }
}
