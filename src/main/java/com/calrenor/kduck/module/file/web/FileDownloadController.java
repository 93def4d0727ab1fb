/*
 * Contract for sending several files of one group in one HTTP download response.
 */
package com.calrenor.kduck.module.file.web;

import com.calrenor.kduck.module.file.service.FileEntity;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

public interface FileDownloadController {

    void download(HttpServletResponse response, List<FileEntity> fileEntityList);
}
