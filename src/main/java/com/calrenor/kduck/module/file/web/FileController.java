/*
 * Exposes HTTP endpoints for uploading, replacing, downloading, listing, regrouping and deleting
 * stored files, delegating storage work to FileService and returning JsonObject wrappers. Uploads
 * pass through an extension check driven by the configurable ext list before reaching the service.
 * Downloads resolve a FileEntity first, then write its headers and stream its bytes into the
 * servlet response. Group downloads go to an optional FileDownloadController bean when one exists
 * and otherwise fall back to sending only the first file of the group.
 */
package com.calrenor.kduck.module.file.web;

import com.calrenor.kduck.module.file.service.FileEntity;
import com.calrenor.kduck.module.file.service.FileService;
import com.calrenor.kduck.module.utils.excelutils.ExcelDownload;
import com.calrenor.kduck.service.Page;
import com.calrenor.kduck.web.annotation.ModelOperate;
import com.calrenor.kduck.web.annotation.ModelResource;
import com.calrenor.kduck.web.json.JsonObject;
import com.calrenor.kduck.web.json.JsonPageObject;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

import springfox.documentation.annotations.ApiIgnore;

@RestController
@RequestMapping("/file")
@Api(tags = "文件管理")
@ModelResource("文件管理")
public class FileController{

    /**
     * Passed as the group of every endpoint's ModelOperate annotation, so all operations here
     * share one log group.
     */
    private static final String LOG_TYPE_OPERATE = "2";

    /**
     * Comma-separated list of allowed extensions, each with its leading dot (for example
     * ".pdf,.png"); the default is empty, which turns the extension check off.
     */
    @Value("${kduck.ext:}")
    public String ext;

    @Autowired
    private FileService fileService;

    /**
     * Optional bean, so this stays null when no implementation is registered, and group downloads
     * then use the single-file fallback.
     */
    @Autowired(required = false)
    private FileDownloadController fileDownloadController;

    /**
     * Returns null when the upload is accepted and a failure JsonObject when it is not, so callers
     * return any non-null result directly.
     */
    private JsonObject check(MultipartFile multipartFile) {
        if (!StringUtils.hasText(ext)) {
            return null;
        }
        String originalFilename = multipartFile.getOriginalFilename();
        if (originalFilename.indexOf(".") != -1) {
            // The extension keeps its dot and comes from the last dot, so "a.tar.GZ" gives ".GZ",
            // which matches a configured ".gz"; entries are not trimmed, so ".pdf, .png" never
            // matches " .png".
            String fileExt = originalFilename.substring(originalFilename.lastIndexOf("."));
            for (String s : ext.split(",")) {
                if (fileExt.equalsIgnoreCase(s)) {
                    return null;
                }
            }
        }
        // Also reached when the name has no dot at all, so extensionless files are rejected
        // whenever ext is set.
        return new JsonObject(null, JsonObject.FAIL.getCode(), "未知的文件格式");
    }


    @PostMapping(value = "/upload", consumes = "multipart/*", headers = "content-type=multipart/form-data")
    @ApiOperation("上传文件")
    @ModelOperate(name = "上传文件", group = LOG_TYPE_OPERATE)
    @ApiImplicitParams({
            @ApiImplicitParam(name = "groupId", value = "附件组主键", dataTypeClass = String.class, paramType = "query"),
            @ApiImplicitParam(name = "isThumb", value = "是否生成缩略图", dataTypeClass = Boolean.class, paramType = "query"),
            @ApiImplicitParam(name = "isReplace", value = "是否覆盖之前的文件", dataTypeClass = Boolean.class, paramType = "query"),
    })
    public JsonObject uploadFile(@RequestParam(value = "groupId", required = false) String groupId,
                                 @RequestParam(value = "isThumb", required = false, defaultValue = "false") Boolean isThumb,
                                 @RequestParam(value = "isReplace", required = false, defaultValue = "false") Boolean isReplace,
                                 @RequestPart MultipartFile multipartFiles) {
        // A null part yields the generic FAIL response instead of a service call.
        if (multipartFiles != null) {
            JsonObject check = check(multipartFiles);
            if (check != null) {
                return check;
            }
            // A blank groupId gets a fresh random UUID, so each such upload starts its own group,
            // and the returned entity carries that group for later calls.
            if (!StringUtils.hasText(groupId)) {
                groupId = UUID.randomUUID().toString();
            }
            String userId = "";
            // The single part is wrapped in a one-element array for the service's multi-file
            // signature; userId is passed as an empty string.
            FileEntity fileEntity = fileService.addFile(groupId, userId, new MultipartFile[]{multipartFiles}, isThumb, isReplace);
            return new JsonObject(fileEntity);
        }
        return JsonObject.FAIL;
    }


    @PostMapping(value = "/reupload", consumes = "multipart/*", headers = "content-type=multipart/form-data")
    @ApiOperation("重新上传文件")
    @ModelOperate(name = "重新上传文件", group = LOG_TYPE_OPERATE)
    @ApiImplicitParams({
            @ApiImplicitParam(name = "fileId", value = "附件主键", dataTypeClass = String.class, paramType = "query"),
            @ApiImplicitParam(name = "isThumb", value = "是否生成缩略图", dataTypeClass = Boolean.class, paramType = "query"),
    })
    public JsonObject reupload(@RequestParam(value = "fileId", required = true) String fileId,
                               @RequestParam(value = "isThumb", required = false, defaultValue = "false") Boolean isThumb,
                               @RequestPart MultipartFile multipartFiles) {
        if (multipartFiles != null) {
            // Replacement files go through the same extension rule as new uploads.
            JsonObject check = check(multipartFiles);
            if (check != null) {
                return check;
            }
            String userId = "";
            FileEntity fileEntity = fileService.updateFile(fileId, userId, multipartFiles, isThumb);

            return new JsonObject(fileEntity);
        }
        return JsonObject.FAIL;
    }


    @ApiOperation("下载文件")
    @ModelOperate(name = "下载文件", group = LOG_TYPE_OPERATE)
    @ApiImplicitParams({
            @ApiImplicitParam(name = "fileId", value = "附件主键", dataTypeClass = String.class, paramType = "query", required = true),
            @ApiImplicitParam(name = "isThumb", value = "是否使用缩略图", dataTypeClass = Boolean.class, paramType = "query", required = false),
            @ApiImplicitParam(name = "isGroupId", value = "是否为文件组主键", dataTypeClass = Boolean.class, paramType = "query", required = false),
    })
    @GetMapping(value = "/downloadFile", produces = MediaType.APPLICATION_OCTET_STREAM_VALUE)
    public void downloadFile(@RequestParam("fileId") String fileId,
                             @RequestParam(value = "isThumb", required = false, defaultValue = "false") Boolean isThumb,
                             @RequestParam(value = "isGroupId", required = false, defaultValue = "false") Boolean isGroupId,
                             HttpServletResponse response, HttpServletRequest request) throws Exception {
        // With isGroupId set, fileId is read as a group key and isThumb is not used on this
        // branch.
        if (isGroupId) {
            List<FileEntity> fileEntities = fileService.listFilesByGroupId(new String[]{fileId}, null);
            if (fileDownloadController != null) {
                // The hook gets the whole list, even an empty one, and decides how to package
                // multiple files.
                fileDownloadController.download(response, fileEntities);
            } else {
                // With no hook, only the first file of the group is sent, and an empty group
                // writes no body at all.
                if (!fileEntities.isEmpty()) {
                    FileEntity fileEntity = fileEntities.get(0);
                    download(fileEntity, response, request);
                }
            }
        } else {
            FileEntity fileEntity = fileService.getFileEntity(fileId, isThumb);
            download(fileEntity, response, request);
        }
    }

    /**
     * Headers and content length are set before the body is written, because once streaming starts
     * the response may be committed and later header changes would be lost.
     */
    private void download(FileEntity fileEntity, HttpServletResponse response, HttpServletRequest request) throws Exception {
        response.setContentType(fileEntity.getMimeType());
        ExcelDownload.setHeader2(fileEntity.getFileName(), response, request);
        // Content length is only set for a known positive size; otherwise the container chooses
        // the transfer framing.
        if (fileEntity.getFileSize() != null && fileEntity.getFileSize() > 0) {
            response.setContentLength(fileEntity.getFileSize().intValue());
        }
        // The service writes the file's bytes straight into the response stream, looked up by the
        // entity's own id.
        this.fileService.getOutputStream(fileEntity.getFileId(), response.getOutputStream());
    }


    @ApiOperation("根据附件组主键查询附件列表")
    @ModelOperate(name = "根据附件组主键查询附件列表", group = LOG_TYPE_OPERATE)
    @ApiImplicitParams({
            @ApiImplicitParam(name = "groupId", value = "附件组主键", allowMultiple = true, paramType = "query", required = true),
            @ApiImplicitParam(name = "isPage", value = "是否分页", paramType = "query", dataTypeClass = Boolean.class)
    })
    @GetMapping("/listFilesByGroupId")
    public JsonObject listFilesByGroupId(@RequestParam("groupId") String[] groupId,
                                         @RequestParam(value = "isPage", required = false, defaultValue = "true") Boolean isPage,
                                         @ApiIgnore final Page page) {
        List<FileEntity> fileEntities;
        // An empty group array returns the shared SUCCESS object with no data, skipping the
        // service.
        if (groupId == null || groupId.length <= 0) {
            return JsonObject.SUCCESS;
        }

        // Paging is on by default; passing isPage=false returns every matching file in a plain
        // list.
        if (!isPage) {
            fileEntities = fileService.listFilesByGroupId(groupId, null);
            return new JsonObject(fileEntities);
        }
        fileEntities = fileService.listFilesByGroupId(groupId, page);
        // The same page object given to the service is wrapped with the results, so the response
        // carries the paging data alongside the list.
        return new JsonPageObject(page, fileEntities);
    }


    @ApiOperation("更新文件所在组")
    @ModelOperate(name = "更新文件所在组", group = LOG_TYPE_OPERATE)
    @ApiImplicitParams({
            @ApiImplicitParam(name = "fileIds", value = "文件主键数组", allowMultiple = true, paramType = "query", required = true),
            @ApiImplicitParam(name = "groupId", value = "附件组主键", paramType = "query", required = true),
    })
    @PutMapping("/updateGroup")
    public JsonObject updateGroup(@RequestParam("fileIds") String[] fileIds,
                                  @RequestParam("groupId") String groupId) {

        // Every listed file is reassigned to the one target group.
        this.fileService.updateGroup(fileIds, groupId);

        return JsonObject.SUCCESS;
    }

    @ApiOperation("根据附件主键删除附件")
    @ModelOperate(name = "根据附件主键删除附件", group = LOG_TYPE_OPERATE)
    @ApiImplicitParams({
            @ApiImplicitParam(name = "fileIds", value = "附件主键数组", dataTypeClass = String.class, paramType = "query", required = true, allowMultiple = true),
    })
    @DeleteMapping("/deleteFiles")
    public JsonObject deleteFiles(@RequestParam("fileIds") String[] fileIds) {
        this.fileService.deleteFiles(fileIds);
        return JsonObject.SUCCESS;
    }

    @ApiOperation("根据附件组删除附件")
    @ModelOperate(name = "根据附件组删除附件", group = LOG_TYPE_OPERATE)
    @ApiImplicitParams({
            @ApiImplicitParam(name = "groupIds", value = "附件组", dataTypeClass = String.class, paramType = "query", required = true, allowMultiple = true),
    })
    @DeleteMapping("/deleteByGroupIds")
    public JsonObject deleteByGroupIds(@RequestParam("groupIds") String[] groupIds) {
        // Removes every file belonging to any of the given groups, not just the group records.
        this.fileService.deleteByGroupIds(groupIds);
        return JsonObject.SUCCESS;
    }

    @ApiOperation("根据附件主键查找附件")
    @ModelOperate(name = "根据附件主键查找附件", group = LOG_TYPE_OPERATE)
    @ApiImplicitParams({
            @ApiImplicitParam(name = "fileIds", value = "附件主键数组", dataTypeClass = String.class, paramType = "query", required = true, allowMultiple = true),
    })
    @GetMapping("/listFiles")
    public JsonObject listFiles(@RequestParam("fileIds") String[] fileIds) {
        // Results come back as one unpaged list for the given file keys.
        return new JsonObject(this.fileService.listFiles(fileIds));
    }


}
