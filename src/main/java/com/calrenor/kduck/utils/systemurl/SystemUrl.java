package com.calrenor.kduck.utils.systemurl;

import com.calrenor.kduck.encrypt.EncryptUtil;

import java.net.URLEncoder;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.ObjectUtils;

public class SystemUrl implements SystemUrlFactory {

    /**
     * This is the route on the target system that receives an absolute link as its url parameter.
     */
    private static final String externalUrl = "/index/toDoProcessing?url=";

    private final String splice = "#";
    protected String systemUrl;
    /**
     * These are the query keys whose values the token variant encrypts; each key includes "=" and
     * matching is case-sensitive, so "orgId=" is not found inside "currentOrgId=".
     */
    String[] encryption = {"orgId=", "currentOrgId="};

    /**
     * URL-encodes with UTF-8 and returns null for null or empty text; an encoding failure is
     * rethrown unchecked with the text in its message.
     */
    public static String encoder(String text){
        try {
            if (ObjectUtils.isEmpty(text)){
                return  null;
            }

            return URLEncoder.encode(text, "UTF-8");
        }catch (Exception e){
            throw new RuntimeException("加密异常:"+text);
        }
    }

    /**
     * Appended verbatim after a closing "&" on every routed URL.
     */
    @Value("${msg.system.url}")
    private String typeOuter;
    @Autowired
    private LoadSourceProcessBean loadSourceProcessBean;

    @Override
    public boolean matchCode(String systemCode) {

        return false;
    }

    /**
     * 传入的地址有两种 ： 1) 含http的 ， 2） 不含http的
     * 不含http时，交由匹配的SourceUrlProcess处理，并对encryption中列出的参数值加密。
     */
    @Override
    public String getForwardUrl(String scopeId,String sourceUrl, String accessToken) {

        StringBuilder buffer = new StringBuilder();
        if(sourceUrl.contains("http")){
            // A tab=1 or tab=2 link is returned as is, with the parameters appended after "&", so
            // it must already have a query string.
            if(sourceUrl.contains("tab=1")||sourceUrl.contains("tab=2")){
                buffer.append(sourceUrl)
                        .append("&currentAuthScopeId=")
                        .append(EncryptUtil.HEAD)
                        .append(EncryptUtil.encrypt2Hex(scopeId, accessToken))
                        .append("&access_token=")
                        .append(accessToken);
            }else{
                buffer.append(systemUrl)
                        .append(splice)
                        .append(externalUrl).append(encoder(sourceUrl))
                        .append("&currentAuthScopeId=")
                        .append(EncryptUtil.HEAD)
                        .append(EncryptUtil.encrypt2Hex(scopeId, accessToken))
                        .append("&access_token=")
                        .append(accessToken)
                        .append("&")
                        .append(typeOuter);
            }

        }else{

            // Only processes whose judge accepts the link take part. Each matching before starts
            // again from the original sourceUrl, so the last match's result wins, and if none
            // matches urlStr stays empty.
            List<SourceUrlProcess> sourceUrlProcessList = loadSourceProcessBean.getSourceUrlProcessList();
            String urlStr = "";
            for(SourceUrlProcess sourceUrlProcess:sourceUrlProcessList){
                if(sourceUrlProcess.judge(sourceUrl)){
                    urlStr = sourceUrlProcess.before(sourceUrl);
                }
            }

            // The after pass then chains through the matching processes, each one receiving the
            // previous output.
            for (SourceUrlProcess sourceUrlProcess : sourceUrlProcessList) {
                if(sourceUrlProcess.judge(sourceUrl)){
                    urlStr = sourceUrlProcess.after(urlStr);
                }
            }

            // Encrypts the value between each listed key and the next "&". Example:
            // "p?orgId=12&x=1" splits into "p?" and "12&x=1", so orgId is "12" and the result is
            // "p?orgId=" + HEAD + hex + "&x=1".
            for (String key : encryption) {
                if (urlStr.contains(key)){
                    String[] split = urlStr.split(key);
                    //寻找这个参数后面紧跟着的第一个&
                    String orgId = split[1].substring(0, split[1].indexOf("&"));
                    String encryptOrgId = EncryptUtil.HEAD + EncryptUtil.encrypt2Hex(orgId, accessToken);
                    urlStr = split[0] + key + encryptOrgId + split[1].substring(split[1].indexOf("&"));
                }
            }

            String scope = EncryptUtil.HEAD + EncryptUtil.encrypt2Hex(scopeId, accessToken);
            // currentAuthScopeId is appended straight after urlStr, so the rewritten link must end
            // with "?" or "&" for the parameter to stand apart.
            buffer.append(systemUrl)
                    .append(splice).append(urlStr)
                    .append("currentAuthScopeId=")
                    .append(scope)
                    .append("&access_token=")
                    .append(accessToken)
                    .append("&")
                    .append(typeOuter);
        }
        return buffer.toString();
    }

    @Override
    public String getForwardUrl(String scopeId, String sourceUrl) {

        StringBuilder buffer = new StringBuilder();
        // This keeps the token version's layout, but scopeId is sent in plain text and no
        // access_token is added.
        if(sourceUrl.contains("http")){
            if(sourceUrl.contains("tab=1")||sourceUrl.contains("tab=2")){
                buffer.append(sourceUrl)
                        .append("&currentAuthScopeId=")
                        .append(scopeId);
            }else{
                buffer.append(systemUrl)
                        .append(splice)
                        .append(externalUrl).append(encoder(sourceUrl))
                        .append("&currentAuthScopeId=")
                        .append(scopeId)
                        .append("&")
                        .append(typeOuter);
            }

        }else{
            // Unlike the token version, every process runs without a judge check, and both passes
            // chain, each feeding its output to the next.
            List<SourceUrlProcess> sourceUrlProcessList = loadSourceProcessBean.getSourceUrlProcessList();
            for(SourceUrlProcess sourceUrlProcess:sourceUrlProcessList){
                sourceUrl = sourceUrlProcess.before(sourceUrl);
            }

            for (SourceUrlProcess sourceUrlProcess : sourceUrlProcessList) {
                sourceUrl = sourceUrlProcess.after(sourceUrl);
            }

            buffer.append(systemUrl)
                    .append(splice)
                    .append(sourceUrl)
                    .append("currentAuthScopeId=")
                    .append(scopeId)
                    .append("&")
                    .append(typeOuter);

        }
        return buffer.toString();

    }

    @Override
    public String getForwardUrl(String sourceUrl) {

        StringBuilder buffer = new StringBuilder();
        if(sourceUrl.contains("http")){
            if(sourceUrl.contains("tab=1")||sourceUrl.contains("tab=2")){
                buffer.append(sourceUrl);
            }else{
                buffer.append(systemUrl)
                        .append(splice)
                        .append(externalUrl).append(encoder(sourceUrl))
                        .append("&")
                        .append(typeOuter);
            }

        }else{
            List<SourceUrlProcess> sourceUrlProcessList = loadSourceProcessBean.getSourceUrlProcessList();
            for(SourceUrlProcess sourceUrlProcess:sourceUrlProcessList){
                sourceUrl = sourceUrlProcess.before(sourceUrl);
            }

            for (SourceUrlProcess sourceUrlProcess : sourceUrlProcessList) {
                sourceUrl = sourceUrlProcess.after(sourceUrl);
            }

            buffer.append(systemUrl)
                    .append(splice)
                    .append(sourceUrl)
                    .append("&")
                    .append(typeOuter);

        }
        return buffer.toString();
    }

    @Override
    public String getSystemUrl(String systemCode) {
        // Ignores systemCode and returns the base of this bean as last set by matchCode, followed
        // by "#/".
        return new StringBuilder()
                .append(systemUrl)
                .append(splice)
                .append("/")
                .toString();
    }

    protected void setSystemUrl(String systemUrl) {
        // Called by subclass matchCode implementations to set the base used by every URL builder
        // here.
        this.systemUrl = systemUrl;
    }
}
