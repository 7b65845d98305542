/*
 * Resolves the request locale from a locale query parameter and falls back to the Accept-Language
 * header or a configured default. The time zone is kept in the HTTP session under a configurable
 * attribute and falls back to the default time zone. resolveLocale and the context returned by
 * resolveLocaleContext follow the same steps.
 */
package com.torrerio.scp.framework.starter.app.lang;

import java.util.Locale;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.context.i18n.LocaleContext;
import org.springframework.context.i18n.TimeZoneAwareLocaleContext;
import org.springframework.lang.Nullable;
import org.springframework.util.StringUtils;
import org.springframework.web.servlet.i18n.AbstractLocaleContextResolver;
import org.springframework.web.util.WebUtils;

public class ScpLocaleResolver extends AbstractLocaleContextResolver
{
    public static final String TIME_ZONE_SESSION_ATTRIBUTE_NAME = ScpLocaleResolver.class.getName() + ".TIME_ZONE";

    public static final String DEFAULT_PARAM_NAME = "locale";

    /**
     * Session key read by getTimeZone and written by setLocaleContext; the setter moves both to
     * another key.
     */
    private String timeZoneAttributeName = TIME_ZONE_SESSION_ATTRIBUTE_NAME;

    public void setTimeZoneAttributeName(String timeZoneAttributeName) {
        this.timeZoneAttributeName = timeZoneAttributeName;
    }


    @Override
    public Locale resolveLocale(HttpServletRequest request) {
        String newLocale = request.getParameter(DEFAULT_PARAM_NAME);
        Locale locale = parseLocaleValue(newLocale);
        if (locale == null) {
            locale = determineDefaultLocale(request);
        }
        return locale;
    }

    @Nullable
    protected Locale parseLocaleValue(String localeValue) {
        if (!StringUtils.hasLength(localeValue)) {
            return null;
        }
        return StringUtils.parseLocale(localeValue);
    }

    @Override
    public LocaleContext resolveLocaleContext(final HttpServletRequest request) {
        // Values are worked out on each getter call against the live request and session, not
        // captured when the context is created.
        return new TimeZoneAwareLocaleContext() {
            @Override
            public Locale getLocale() {
                String newLocale = request.getParameter(DEFAULT_PARAM_NAME);
                Locale locale = parseLocaleValue(newLocale);
                if (locale == null) {
                    locale = determineDefaultLocale(request);
                }
                return locale;
            }
            @Override
            @Nullable
            public TimeZone getTimeZone() {
                TimeZone timeZone = (TimeZone) WebUtils.getSessionAttribute(request, timeZoneAttributeName);
                if (timeZone == null) {
                    timeZone = determineDefaultTimeZone(request);
                }
                return timeZone;
            }
        };
    }

    @Override
    public void setLocaleContext(HttpServletRequest request, @Nullable HttpServletResponse response, @Nullable LocaleContext localeContext) {
        Locale locale = null;
        TimeZone timeZone = null;
        if (localeContext != null) {
            locale = localeContext.getLocale();
            if (localeContext instanceof TimeZoneAwareLocaleContext) {
                timeZone = ((TimeZoneAwareLocaleContext) localeContext).getTimeZone();
            }
        }
        // Only the time zone is stored; the locale is read again from the request parameter each
        // time. Setting a null time zone removes the session attribute if a session exists.
        WebUtils.setSessionAttribute(request, this.timeZoneAttributeName, timeZone);

    }


    protected Locale determineDefaultLocale(HttpServletRequest request) {
        // With an Accept-Language header, the container's parsed locale wins; otherwise the
        // configured default is used, and if none is configured, the container's default request
        // locale.
        Locale defaultLocale = request.getHeader("Accept-Language") != null ? request.getLocale() : getDefaultLocale();
        if (defaultLocale == null) {
            defaultLocale = request.getLocale();
        }
        return defaultLocale;
    }
    public static void main(String[] args) {
        System.out.println(StringUtils.parseLocale("en_US"));
    }
    @Nullable
    protected TimeZone determineDefaultTimeZone(HttpServletRequest request) {
        return getDefaultTimeZone();
    }
}
