/*
 * Spring Boot configuration that, when a messageSource bean exists in this context, registers
 * LocaleMessageUtils and an ScpLocaleResolver whose default locale comes from
 * spring.messages.default. It runs after message source auto-configuration and before Web MVC
 * auto-configuration.
 */
package com.torrerio.scp.framework.starter.app.lang;

import java.util.Locale;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.boot.autoconfigure.condition.SearchStrategy;
import org.springframework.boot.autoconfigure.context.MessageSourceAutoConfiguration;
import org.springframework.boot.autoconfigure.web.servlet.WebMvcAutoConfiguration;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.LocaleResolver;

@Configuration
@AutoConfigureAfter({MessageSourceAutoConfiguration.class})
@AutoConfigureBefore({WebMvcAutoConfiguration.class})
@ConditionalOnBean(name = {"messageSource"}, search = SearchStrategy.CURRENT)
public class ScpLocaleConfig
{
   @Value("${spring.messages.default:zh_CN}")
   private String lang;
   @Autowired
   private MessageSource messageSource;



   @Bean
   public LocaleMessageUtils localeMessageUtils() {
      // Building this bean is what sets the static MessageSource that LocaleMessageUtils uses.
      return new LocaleMessageUtils(messageSource);
   }


   @Bean
   public LocaleResolver localeResolver() {
      ScpLocaleResolver localeResolver = new ScpLocaleResolver();
      Locale locale = Locale.SIMPLIFIED_CHINESE;
      // Examples: en_US becomes Locale(en, US), en becomes Locale(en), and zh_CN or an empty value
      // keep Simplified Chinese; a value like en_US_x uses only its first two parts.
      if (!"zh_CN".equals(lang) && lang.contains("_")) {
         String[] s = lang.split("_");
         locale = new Locale(s[0], s[1]);
      } else if (!"zh_CN".equals(lang) && !lang.isEmpty()) {
         locale = new Locale(lang);
      }
      localeResolver.setDefaultLocale(locale);
      return localeResolver;
   }
}
