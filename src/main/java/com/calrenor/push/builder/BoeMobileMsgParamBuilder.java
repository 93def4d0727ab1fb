package com.calrenor.push.builder;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

/**
 * @description: Boe移动门户消息推送参数
 **/
@Component
public class BoeMobileMsgParamBuilder {

    /**
     * The form parameters of one push; a null value is sent as an empty one.
     */
    public Map<String, String> ofBoeMobileMsgParam(String title, String summary, String toUsers, String jumpUrl, String mobileUrl) {
        Map<String, String> param = new HashMap<>();
        param.put("title", StringUtils.defaultString(title));
        param.put("summary", StringUtils.defaultString(summary));
        param.put("toUsers", StringUtils.defaultString(toUsers));
        param.put("jumpUrl", StringUtils.defaultString(jumpUrl));
        param.put("mobileUrl", StringUtils.defaultString(mobileUrl));
        return param;
    }

    /**
     * The link a push opens on the desktop: the system's own link.
     */
    public String ofJumpUrl(String systemUrl) {
        return systemUrl;
    }
}
