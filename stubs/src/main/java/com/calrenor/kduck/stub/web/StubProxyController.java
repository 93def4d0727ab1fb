// Stands in for the framework's remote-call endpoint of @ProxyService interfaces: POST /stub/proxy/{serviceName}/{methodName}.
package com.calrenor.kduck.stub.web;

import com.calrenor.kduck.remote.annotation.ProxyService;
import com.calrenor.kduck.web.json.JsonObject;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.util.ClassUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Calls the local bean implementing the interface marked @ProxyService(serviceName): the method is
 * picked by name and argument count, each argument converted to the parameter's declared type.
 * Answers the result as data, or the failure code -1 with a message for an unknown service or
 * method, arguments that do not convert, or an exception thrown by the method.
 */
@RestController
public class StubProxyController {

    private static final Logger log = LoggerFactory.getLogger(StubProxyController.class);

    private final ApplicationContext context;

    private final ObjectMapper mapper;

    public StubProxyController(ApplicationContext context, ObjectMapper objectMapper) {
        this.context = context;
        this.mapper = objectMapper;
    }

    @PostMapping("/stub/proxy/{serviceName}/{methodName}")
    public JsonObject call(@PathVariable("serviceName") String serviceName,
                           @PathVariable("methodName") String methodName, @RequestBody JsonNode arguments) {
        if (!arguments.isArray()) {
            return new JsonObject(null, -1, "the body must be a JSON array of arguments");
        }
        for (String beanName : context.getBeanDefinitionNames()) {
            Class<?> type = context.getType(beanName);
            Class<?> service = type == null ? null : findService(type, serviceName);
            if (service != null) {
                for (Method method : service.getMethods()) {
                    if (method.getName().equals(methodName) && method.getParameterCount() == arguments.size()) {
                        return invoke(context.getBean(beanName), method, arguments, serviceName);
                    }
                }
                return new JsonObject(null, -1, "service " + serviceName + " has no method " + methodName
                        + " taking " + arguments.size() + " arguments");
            }
        }
        return new JsonObject(null, -1, "no local service " + serviceName);
    }

    private JsonObject invoke(Object bean, Method method, JsonNode arguments, String serviceName) {
        try {
            Object[] args = new Object[arguments.size()];
            for (int i = 0; i < args.length; i++) {
                args[i] = mapper.readerFor(mapper.getTypeFactory().constructType(method.getGenericParameterTypes()[i]))
                        .readValue(arguments.get(i));
            }
            return new JsonObject(method.invoke(bean, args));
        } catch (InvocationTargetException e) {
            log.warn("Remote call {}.{} failed", serviceName, method.getName(), e.getCause());
            return new JsonObject(null, -1, message(e.getCause()));
        } catch (Exception e) {
            log.warn("Remote call {}.{} failed", serviceName, method.getName(), e);
            return new JsonObject(null, -1, message(e));
        }
    }

    private static String message(Throwable e) {
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }

    /** The interface of the class (or its superclasses) marked with the service name, or null. */
    private static Class<?> findService(Class<?> type, String serviceName) {
        for (Class<?> i : ClassUtils.getAllInterfacesForClassAsSet(type)) {
            ProxyService annotation = i.getAnnotation(ProxyService.class);
            if (annotation != null && annotation.serviceName().equals(serviceName)) {
                return i;
            }
        }
        return null;
    }
}
