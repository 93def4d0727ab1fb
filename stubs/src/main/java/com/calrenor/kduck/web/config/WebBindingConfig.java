// Stands in for the missing framework's MVC set-up: ValueMap arguments and String -> Date request parameters.
package com.calrenor.kduck.web.config;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.format.FormatterRegistry;
import org.springframework.web.method.annotation.MapMethodProcessor;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerAdapter;

/**
 * Puts the ValueMap resolver ahead of MapMethodProcessor (addArgumentResolvers would put it after
 * Spring's own resolvers) and reads Date request parameters as yyyy-MM-dd or yyyy-MM-dd HH:mm:ss.
 * Page arguments need nothing: Spring binds them as plain beans (currentPage, pageSize).
 */
@Configuration
public class WebBindingConfig implements WebMvcConfigurer {

    @Bean
    public static BeanPostProcessor valueMapResolverInstaller() {
        return new BeanPostProcessor() {
            @Override
            public Object postProcessAfterInitialization(Object bean, String beanName) {
                if (bean instanceof RequestMappingHandlerAdapter) {
                    RequestMappingHandlerAdapter adapter = (RequestMappingHandlerAdapter) bean;
                    List<HandlerMethodArgumentResolver> resolvers = new ArrayList<>(adapter.getArgumentResolvers());
                    int index = 0;
                    while (index < resolvers.size() && !(resolvers.get(index) instanceof MapMethodProcessor)) {
                        index++;
                    }
                    resolvers.add(index, new ValueMapArgumentResolver());
                    adapter.setArgumentResolvers(resolvers);
                }
                return bean;
            }
        };
    }

    @Override
    public void addFormatters(FormatterRegistry registry) {
        registry.addConverter(String.class, Date.class, WebBindingConfig::toDate);
    }

    private static Date toDate(String text) {
        String s = text.trim();
        if (s.isEmpty()) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(s.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
        format.setLenient(false);
        try {
            return format.parse(s);
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a date (yyyy-MM-dd or yyyy-MM-dd HH:mm:ss): " + text);
        }
    }
}
