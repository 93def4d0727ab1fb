// Stands in for the missing framework's binding of ValueMap-typed controller arguments.
package com.calrenor.kduck.web.config;

import com.calrenor.kduck.service.ValueMap;
import com.calrenor.kduck.utils.RequestUtils;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.core.MethodParameter;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

/**
 * Fills an un-annotated ValueMap (or subclass) controller argument with the request parameters.
 * It must stand ahead of Spring's MapMethodProcessor, which would otherwise hand over the model.
 */
public class ValueMapArgumentResolver implements HandlerMethodArgumentResolver {

    @Override
    public boolean supportsParameter(MethodParameter parameter) {
        return ValueMap.class.isAssignableFrom(parameter.getParameterType())
                && parameter.getParameterAnnotations().length == 0;
    }

    @Override
    public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer,
                                  NativeWebRequest webRequest, WebDataBinderFactory binderFactory) {
        ValueMap map = (ValueMap) BeanUtils.instantiateClass(parameter.getParameterType());
        map.putAll(RequestUtils.getParameterMap(webRequest.getNativeRequest(HttpServletRequest.class)));
        return map;
    }
}
