// Stands in for the missing framework class com.calrenor.kduck.module.utils.excelutils.ExcelDownload.
package com.calrenor.kduck.module.utils.excelutils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Download response headers.
 */
public class ExcelDownload {

    /**
     * Marks the response as an attachment named fileName (UTF-8, percent-encoded, in both the plain
     * and the RFC 5987 form).
     */
    public static void setHeader2(String fileName, HttpServletResponse response, HttpServletRequest request) {
        String encoded = URLEncoder.encode(fileName == null ? "" : fileName, StandardCharsets.UTF_8).replace("+", "%20");
        response.setHeader("Content-Disposition", "attachment; filename=\"" + encoded + "\"; filename*=UTF-8''" + encoded);
        response.setHeader("Cache-Control", "no-cache");
    }
}
