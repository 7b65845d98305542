/*
 * Offers static message lookups against a MessageSource in the current thread's locale from
 * LocaleContextHolder. Each lookup returns a fallback instead of throwing.
 */
package com.torrerio.scp.framework.starter.app.lang;

import org.springframework.context.MessageSource;
import org.springframework.context.MessageSourceResolvable;
import org.springframework.context.NoSuchMessageException;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.lang.Nullable;

public class LocaleMessageUtils
{

   /**
    * Shared by all the static methods and set when ScpLocaleConfig builds the bean; until then,
    * lookups fail and return their fallback.
    */
   private static MessageSource messageSource;


   public LocaleMessageUtils(MessageSource messageSource) {
      LocaleMessageUtils.messageSource = messageSource;
   }



   public static String getMessage(String code, @Nullable Object[] args, @Nullable String defaultMessage) {
      try {
         return messageSource.getMessage(code, args, defaultMessage, LocaleContextHolder.getLocale());
      } catch (Exception e) {
         return defaultMessage;
      }
   }


   /**
    * Falls back to the code itself when resolution fails; the resolvable overload below falls back
    * to null, and the first overload to defaultMessage.
    */
   public static String getMessage(String code, @Nullable Object[] args) throws NoSuchMessageException {
      try {
         return messageSource.getMessage(code, args, LocaleContextHolder.getLocale());
      } catch (Exception e) {
         return code;
      }
   }


   public static String getMessage(MessageSourceResolvable resolvable) throws NoSuchMessageException {
      try {
         return messageSource.getMessage(resolvable, LocaleContextHolder.getLocale());
      } catch (Exception e) {
         return null;
      }
   }
}
