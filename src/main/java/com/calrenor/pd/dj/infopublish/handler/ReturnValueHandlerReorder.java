/*
 * Once this bean's dependencies are injected, rebuilds the MVC adapter's return value handler list
 * with a DictInfoReturnValueHandler placed just ahead of the stock
 * RequestResponseBodyMethodProcessor. This ordering means the new handler is consulted first for
 * the methods it supports.
 */
package com.calrenor.pd.dj.infopublish.handler;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.stereotype.Component;
import org.springframework.web.method.support.HandlerMethodReturnValueHandler;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerAdapter;
import org.springframework.web.servlet.mvc.method.annotation.RequestResponseBodyMethodProcessor;

@Component
public class ReturnValueHandlerReorder implements InitializingBean
{
    @Autowired
    private RequestMappingHandlerAdapter handlerAdapter;
    @Autowired
    private List<HttpMessageConverter<?>> converterList;

    @Override
    public void afterPropertiesSet() throws Exception
    {
        // Get the currently configured return value handlers
        List<HandlerMethodReturnValueHandler> returnValueHandlers = handlerAdapter.getReturnValueHandlers();
        // One extra slot holds the inserted handler, so the array is sized for exactly one match.
        HandlerMethodReturnValueHandler[] returnValueHandlerArray = new HandlerMethodReturnValueHandler[returnValueHandlers.size() + 1];

        for (int i = 0, j = 0; i < returnValueHandlers.size(); i++, j++)
        {
            HandlerMethodReturnValueHandler returnValueHandler = returnValueHandlers.get(i);

            // Insert the custom ReturnValueHandler in front of RequestResponseBodyMethodProcessor.
            if (returnValueHandler.getClass() == RequestResponseBodyMethodProcessor.class)
            {
                // The j++ here moves past the new handler's slot, so the stock processor lands at
                // the next index. The class check is exact, so a subclass of the processor gets no
                // handler in front of it.
                returnValueHandlerArray[j++] = new DictInfoReturnValueHandler(converterList);
            }

            returnValueHandlerArray[j] = returnValueHandler;
        }

        // Replaces the whole list in the new order. Order matters because the first handler whose
        // supportsReturnType returns true handles the value.
        handlerAdapter.setReturnValueHandlers(Arrays.asList(returnValueHandlerArray));
    }
}
