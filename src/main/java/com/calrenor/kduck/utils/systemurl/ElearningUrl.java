/*
 * Routes the "elearning" code to the base URL from system.code.elearningUrl, and unlike the other
 * SystemUrl beans it rebuilds forward URLs itself. parseUrl splits the source URL into a path and
 * query pairs, and the path is then prefixed with elearningUrl. The token variant also encrypts
 * the scope value with the access token and adds that token as a parameter. The "#" routing, tab
 * handling and SourceUrlProcess steps of SystemUrl are not used here.
 */
package com.calrenor.kduck.utils.systemurl;

import com.calrenor.kduck.encrypt.EncryptUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class ElearningUrl extends SystemUrl {

    private final List<String> systemCodeMatch = new ArrayList<String>(){{
        add("elearning");
    }};

    @Value("${system.code.elearningUrl}")
    private String elearningUrl;

    /**
     * Returns a map with "baseUrl", the text before the first "?", and "param", a String map of
     * its query pairs; an empty or null url yields an empty map. Example: "/a/b?x=1&y=2" gives
     * baseUrl "/a/b" and param {x=1, y=2}.
     */
    public static Map parseUrl(String url){
        Map result = new HashMap();
        if(StringUtils.isEmpty(url)){
            return result;
        }
        String[] split = url.split("\\?");
        result.put("baseUrl",split[0]);
        if(split.length ==1){
            result.put("param",new HashMap());
            return result;
        }
        String[] paramArr = split[1].split("&");
        Map<String,String> paramMap = new HashMap();
        for(String param : paramArr){
            // Split at the first "=" only; a key without a value gets an empty one.
            String[] paramKV = param.split("=", 2);
            // A later duplicate key overwrites an earlier one.
            paramMap.put(paramKV[0],paramKV.length > 1 ? paramKV[1] : "");
        }
        result.put("param",paramMap);
        return result;
    }

    @Override
    public boolean matchCode(String systemCode) {

        if (systemCodeMatch.contains(systemCode)) {
            setSystemUrl(elearningUrl);
            return true;
        }
        return false;
    }

    @Override
    public String getForwardUrl(String scopeId, String sourceUrl, String accessToken) {
        Map map = parseUrl(sourceUrl);
        String baseUrl = map.get("baseUrl").toString();
        Map<String,String> paramMap = (Map<String, String>) map.get("param");
        Map<String,String> newParam = new HashMap<>();
        paramMap.forEach((k,v)->{
            // Only the "scope" value is encrypted, as EncryptUtil.HEAD plus its hex form keyed by
            // accessToken; the other pairs pass through unchanged.
            if("scope".equals(k)){
                String encrypt = EncryptUtil.HEAD + EncryptUtil.encrypt2Hex(v,accessToken);
                newParam.put(k,encrypt);
            }else{
                newParam.put(k,v);
            }
        });
        newParam.put("token",accessToken);

        StringBuffer buffer = new StringBuffer();
        // Parameters come out in HashMap order, not source order, each followed by "&", and the
        // last "&" is deleted below. Example: "/c?scope=7" gives elearningUrl + "/c?" with
        // scope=<HEAD+hex> and token=<accessToken> joined by "&".
        buffer.append(elearningUrl).append(baseUrl);
        if (!newParam.isEmpty()){
            buffer.append("?");
            newParam.forEach((k,v)->{
                buffer.append(String.format("%s=%s", k, v));
                buffer.append("&");
            });
            buffer.deleteCharAt(buffer.length() - 1);
        }

        return buffer.toString();
    }

    @Override
    public String getForwardUrl(String scopeId, String sourceUrl) {
        Map map = parseUrl(sourceUrl);
        String baseUrl = map.get("baseUrl").toString();
        Map<String,String> paramMap = (Map<String, String>) map.get("param");

        StringBuffer buffer = new StringBuffer();
        // This is the same rebuild without encryption or a token, and a URL with no query gets no
        // "?".
        buffer.append(elearningUrl).append(baseUrl);
        if (!paramMap.isEmpty()){
            buffer.append("?");
            paramMap.forEach((k,v)->{
                buffer.append(String.format("%s=%s", k, v));
                buffer.append("&");
            });
            buffer.deleteCharAt(buffer.length() - 1);
        }

        return buffer.toString();
    }
}
