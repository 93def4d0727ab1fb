/*
 * Normalizes every source URL so it starts with a slash and is ready to take parameters. before
 * adds a trailing '?' to paths that start with '/'. Otherwise it prefixes '/index/', or just '/'
 * when the text already starts with index. after appends '&' unless the URL ends with '?'. judge
 * accepts every URL.
 */
package com.calrenor.kduck.utils.systemurl.imp;

import com.calrenor.kduck.utils.systemurl.SourceUrlProcess;

import org.springframework.stereotype.Component;

/**
 *  符号格式化统一处理，如果地址前面不带/且前面不为index的自动加上
 *
 */
@Component
public class FormatProcess implements SourceUrlProcess {

    @Override
    public Boolean judge(String sourceUrl) {
        //所以链接都进行符号处理
        return true;
    }

    @Override
    public String before(String sourceUrl) {
        //如果为空处理
        if (sourceUrl == null || sourceUrl.getBytes().length < 1) {
            return sourceUrl;
            //以/开头
        } else if (sourceUrl.charAt(0) == '/') {
            //如果没有参数处理
            if (!sourceUrl.contains("?")) {
                sourceUrl += "?";
            }
            //参数id在后面
            return sourceUrl;
        } else {
            //截取判断是否包含index
            //返回加上index
            if (sourceUrl.length() < 5) {
                // Strings under five characters cannot start with index, and this check keeps
                // substring(0, 5) from throwing; e.g. "abc" becomes "/index/abc".
                return "/index/" + sourceUrl;
            }
            String substring = sourceUrl.substring(0, 5);
            if ("index".equals(substring)) {
                return "/" + sourceUrl;
            } else {
                return "/index/" + sourceUrl;
            }
        }
    }

    @Override
    public String after(String sourceUrl) {
        // Needs a non-empty string, since charAt(-1) would throw; e.g. "/a?" is returned unchanged
        // and "/a?x=1" becomes "/a?x=1&".
        char endChar = sourceUrl.charAt(sourceUrl.length() - 1);
        if(endChar == '?'){
            return sourceUrl;
        }else{
            return sourceUrl+"&";
        }
    }
}
