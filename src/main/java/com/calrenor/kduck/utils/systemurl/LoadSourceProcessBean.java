/*
 * Gathers every SourceUrlProcess bean once, when Spring hands over the application context, and
 * keeps them in one list that SystemUrl walks to rewrite relative source URLs.
 */
package com.calrenor.kduck.utils.systemurl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class LoadSourceProcessBean implements ApplicationContextAware {

    private List<SourceUrlProcess> sourceUrlProcessList = new ArrayList<>();

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        Map<String, SourceUrlProcess> beansOfType = applicationContext.getBeansOfType(SourceUrlProcess.class);

        beansOfType.forEach((key,value)->{
            sourceUrlProcessList.add(value);
        });
    }


    /**
     * Returns the live list in the order getBeansOfType supplied them, and that order decides
     * which rewrite runs first.
     */
    public List<SourceUrlProcess> getSourceUrlProcessList() {
        return sourceUrlProcessList;
    }
}
