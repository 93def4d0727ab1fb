/*
 * Exposes REST endpoints under /module/publicOpinionProcess for handling public opinion records
 * from the personal center: a handler submits or sends back a processing record, edits can be
 * saved, the record is fetched together with handler details, and a superior audits it. Each write
 * endpoint lets Spring bind query parameters onto a PublicOpinionProcess and hands that object to
 * PublicOpinionProcessService. Submit and send-back first query the record by processId and stop
 * with an exception if nothing matches. Audit resolves the logged-in user through AuthUserHolder
 * and UserInfoService and stamps that user's organization onto the record before delegating. A
 * static helper copies an uploaded MultipartFile into a temporary file.
 */
package com.calrenor.pd.dj.opinion.process.web;

import com.calrenor.filesign.service.PersonalFileSignService;
import com.calrenor.kduck.dao.ParamMap;
import com.calrenor.kduck.security.principal.AuthUserHolder;
import com.calrenor.kduck.service.ValueMap;
import com.calrenor.kduck.web.annotation.ModelOperate;
import com.calrenor.kduck.web.annotation.ModelResource;
import com.calrenor.kduck.web.json.JsonObject;
import com.calrenor.orguser.service.HrUserInfo;
import com.calrenor.orguser.service.UserInfoService;
import com.calrenor.pd.dj.opinion.process.service.PublicOpinionProcess;
import com.calrenor.pd.dj.opinion.process.service.PublicOpinionProcessService;
import com.calrenor.uum.proxy.service.UumProxyService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * Groups every endpoint of this controller under one tag in the Swagger documentation.
 */
@Api(tags= "个人中心舆情处理")
@ModelResource
@RestController
@RequestMapping("/module/publicOpinionProcess")
public class PublicOpinionProcessController {

    /**
     * Performs all reads and writes of processing records; each endpoint delegates to it.
     */
    @Autowired
    private PublicOpinionProcessService publicOpinionProcessService;

    /**
     * Used only by auditProcess to map the authenticated user id to HR details, including the
     * organization id.
     */
    @Autowired
    private UserInfoService userInfoService;

    @Autowired
    private UumProxyService uumProxyService;

    @Autowired
    private PersonalFileSignService personalFileSignService;



    /**
     * MultipartFile 转换成File
     *
     * @param multiFile MultipartFile
     * @return File
     */
    public static File MultipartFileToFile(MultipartFile multiFile) {
        // 选择用缓冲区来实现这个转换即使用java 创建的临时文件 使用 MultipartFile.transferto()方法 。
        String fileName = multiFile.getOriginalFilename();
        // lastIndexOf gives -1 when the name has no dot, so the suffix becomes null and
        // createTempFile falls back to ".tmp"; for "report.pdf" dotIndex is 6 and the suffix is
        // ".pdf".
        int dotIndex = fileName.lastIndexOf(".");
        String suffix = dotIndex >= 0 ? fileName.substring(dotIndex) : null;
        try {
            // The whole original name, extension included, is the prefix, so "report.pdf" yields
            // something like "report.pdf<random>.pdf" in the default temp directory; a prefix
            // shorter than three characters makes createTempFile throw, which lands in the catch
            // below.
            File file = File.createTempFile(fileName, suffix);
            // The temp file is not deleted here, so the caller owns it and must remove it when
            // done.
            multiFile.transferTo(file);
            return file;
        } catch (Exception e) {
            // Any failure, from file creation or from the transfer, is only printed to standard
            // error, not rethrown.
            e.printStackTrace();
        }
        // Reached only after an exception, so callers must treat null as a failed conversion.
        return null;
    }

    @ModelOperate
    @PutMapping("submitProcess")
    @ApiOperation("处理人提交处理结果")
    @ApiImplicitParams({
            // Spring binds these query parameters onto the PublicOpinionProcess argument by
            // property name; publicOpinionId and processId are also declared as required request
            // parameters, so a request missing either is rejected before the method body runs.
            @ApiImplicitParam(name = "processId", value = "舆情处理ID", paramType = "query"),
            @ApiImplicitParam(name = "publicOpinionId", value = "舆情信息ID", paramType = "query"),
            @ApiImplicitParam(name = "userName", value = "用户名", paramType = "query"),
            @ApiImplicitParam(name = "userId", value = "用户ID", paramType = "query"),
            @ApiImplicitParam(name = "createDate", value = "办理时间", paramType = "query"),
            @ApiImplicitParam(name = "orgName", value = "组织名", paramType = "query"),
            @ApiImplicitParam(name = "orgId", value = "组织ID", paramType = "query"),
            @ApiImplicitParam(name = "processState", value = "办理状态", paramType = "query"),
            @ApiImplicitParam(name = "processContent", value = "意见内容", paramType = "query"),
            @ApiImplicitParam(name = "processFileId", value = "处理附件文件ID", paramType = "query")
    })
    public JsonObject submitProcess(
            PublicOpinionProcess publicOpinionProcess
            ,@RequestParam("publicOpinionId") String publicOpinionId
            ,@RequestParam("processId") String processId) {


        // Looks the record up by processId only to confirm it exists; the list contents are not
        // used further.
        List<PublicOpinionProcess> processList = publicOpinionProcessService.listPublicOpinionProcess(ParamMap.create("processId", processId).toMapBean(ValueMap::new), null);
        if (CollectionUtils.isEmpty(processList)) {
            // Nothing is submitted when the lookup is empty; the exception carries the message
            // back to the caller.
            throw new RuntimeException("未找到处理信息");
        }

        // The service receives the request-bound object, not the record loaded above, so the
        // stored state it works from comes from the request fields.
        publicOpinionProcessService.submitProcess(publicOpinionProcess);
        return JsonObject.SUCCESS;
    }

    @ModelOperate
    @PutMapping("update")
    @ApiOperation(value = "信息保存")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "processId", value = "舆情处理ID", paramType = "query"),
            @ApiImplicitParam(name = "publicOpinionId", value = "舆情信息ID", paramType = "query"),
            @ApiImplicitParam(name = "userName", value = "用户名", paramType = "query"),
            @ApiImplicitParam(name = "userId", value = "用户ID", paramType = "query"),
            @ApiImplicitParam(name = "createDate", value = "办理时间", paramType = "query"),
            @ApiImplicitParam(name = "orgName", value = "组织名", paramType = "query"),
            @ApiImplicitParam(name = "orgId", value = "组织ID", paramType = "query"),
            @ApiImplicitParam(name = "processState", value = "办理状态", paramType = "query"),
            @ApiImplicitParam(name = "processContent", value = "意见内容", paramType = "query"),
            @ApiImplicitParam(name = "processFileId", value = "处理附件文件ID", paramType = "query"),
            @ApiImplicitParam(name = "auditContent", value = "审核说明", paramType = "query"),
            @ApiImplicitParam(name = "auditUserId", value = "审核人", paramType = "query"),
            @ApiImplicitParam(name = "auditUserName", value = "审核人名称", paramType = "query"),
            @ApiImplicitParam(name = "auditOrgName", value = "审核组织", paramType = "query"),
            @ApiImplicitParam(name = "auditOrgId", value = "审核人组织名称", paramType = "query"),
            @ApiImplicitParam(name = "auditTime", value = "审核时间", paramType = "query")
    })
    public JsonObject updateProcess(PublicOpinionProcess publicOpinionProcess, @RequestParam("publicOpinionId") String publicOpinionId, @RequestParam("processId")String processId) {

        // Unlike submit and send-back, no existence lookup on processId happens before the update
        // is handed to the service.
        publicOpinionProcessService.updatePublicOpinionProcess(publicOpinionProcess);
        return JsonObject.SUCCESS;

    }

    /**
     * 个人中心获取舆情以及处理人信息
     */
    @ModelOperate
    @GetMapping("get")
    @ApiOperation("个人中心获取舆情以及处理人信息")
    @ApiImplicitParams({
            // Only processId drives this read; the service assembles the combined opinion and
            // handler view from it.
            @ApiImplicitParam(name = "processId", value = "舆情处理ID", paramType = "query")
    })
    public JsonObject getProcess(@RequestParam("processId") String processId){

        // The service returns the model already populated, and this endpoint adds no checks of its
        // own.
        ProcessPublicOPinionModel processPublicOPinion= publicOpinionProcessService.getProcessPublicOPinion(processId);

        // Whatever the service returns is wrapped as the response payload.
        return new JsonObject(processPublicOPinion);
    }

    @ModelOperate
    @PutMapping("auditProcess")
    @ApiOperation("上级领导审核")
    @ApiImplicitParams({
            // processState is also a required Integer parameter, so a missing or non-numeric value
            // fails binding; the controller itself never inspects it and leaves the 2 (reject) or
            // 3 (pass) decision to the service.
            @ApiImplicitParam(name = "processId", value = "舆情处理ID", paramType = "query"),
            @ApiImplicitParam(name = "publicOpinionId", value = "舆情信息ID", paramType = "query"),
            @ApiImplicitParam(name = "userName", value = "用户名", paramType = "query"),
            @ApiImplicitParam(name = "userId", value = "用户ID", paramType = "query"),
            @ApiImplicitParam(name = "createDate", value = "办理时间", paramType = "query"),
            @ApiImplicitParam(name = "orgName", value = "组织名", paramType = "query"),
            @ApiImplicitParam(name = "orgId", value = "组织ID", paramType = "query"),
            @ApiImplicitParam(name = "processState", value = "办理状态(驳回:2,通过:3)", paramType = "query"),
            @ApiImplicitParam(name = "processContent", value = "意见内容", paramType = "query"),
            @ApiImplicitParam(name = "processFileId", value = "处理附件文件ID", paramType = "query"),
            @ApiImplicitParam(name = "auditContent", value = "审核说明", paramType = "query"),
            @ApiImplicitParam(name = "auditUserId", value = "审核人", paramType = "query"),
            @ApiImplicitParam(name = "auditUserName", value = "审核人名称", paramType = "query"),
            @ApiImplicitParam(name = "auditOrgName", value = "审核组织", paramType = "query"),
            @ApiImplicitParam(name = "auditOrgId", value = "审核人组织名称", paramType = "query"),
            @ApiImplicitParam(name = "auditTime", value = "审核时间", paramType = "query"),
            @ApiImplicitParam(name = "isShare", value = "是否共享", paramType = "query")
    })
    public JsonObject auditProcess(PublicOpinionProcess publicOpinionProcess
            , @RequestParam("processState") Integer processState, @RequestParam("publicOpinionId") String publicOpinionId,@RequestParam("processId")String processId){

        //获取用户中Id
        String userId = AuthUserHolder.getAuthUser().getUserId();

        // The authenticated user's id is passed as the user code for the HR lookup.
        HrUserInfo userInfoByCode = userInfoService.getUserInfoByCode(userId);
        if(null==userInfoByCode){
            // Auditing stops here when the logged-in user has no HR record, so no audit is
            // written.
            throw  new  RuntimeException("未找到用户信息");
        }
        // Overwrites any auditOrgId sent in the request with the organization of the logged-in
        // user; the other audit fields such as auditUserId still come from the request.
        publicOpinionProcess.setAuditOrgId(userInfoByCode.getOrgId());

        // Called only after the organization is set, so the service always receives the
        // server-side auditOrgId.
        publicOpinionProcessService.auditProcess(publicOpinionProcess);

        return JsonObject.SUCCESS;
    }

    /**
     * 处理人退回舆情
     */
    @ModelOperate
    @PutMapping("/sendBackProcess")
    @ApiOperation(value = "处理人退回舆情")
    @ApiImplicitParams({
            // Same parameter set as submitProcess; the required publicOpinionId and processId are
            // enforced the same way.
            @ApiImplicitParam(name = "processId", value = "舆情处理ID", paramType = "query"),
            @ApiImplicitParam(name = "publicOpinionId", value = "舆情信息ID", paramType = "query"),
            @ApiImplicitParam(name = "userName", value = "用户名", paramType = "query"),
            @ApiImplicitParam(name = "userId", value = "用户ID", paramType = "query"),
            @ApiImplicitParam(name = "createDate", value = "办理时间", paramType = "query"),
            @ApiImplicitParam(name = "orgName", value = "组织名", paramType = "query"),
            @ApiImplicitParam(name = "orgId", value = "组织ID", paramType = "query"),
            @ApiImplicitParam(name = "processState", value = "办理状态", paramType = "query"),
            @ApiImplicitParam(name = "processContent", value = "意见内容", paramType = "query"),
            @ApiImplicitParam(name = "processFileId", value = "处理附件文件ID", paramType = "query")
    })
    public JsonObject sendBackProcess(PublicOpinionProcess publicOpinionProcess,
                                      @RequestParam("publicOpinionId") String publicOpinionId,
                                      @RequestParam("processId") String processId) {


        // The same existence check as submitProcess: an unknown processId aborts before anything
        // is sent back.
        List<PublicOpinionProcess> processList = publicOpinionProcessService.listPublicOpinionProcess(ParamMap.create("processId", processId).toMapBean(ValueMap::new), null);
        if (CollectionUtils.isEmpty(processList)) {
            throw new RuntimeException("未找到处理信息");
        }

        // As with submit, the request-bound object rather than the loaded record is passed to the
        // service.
        publicOpinionProcessService.sendBackProcess(publicOpinionProcess);
        return JsonObject.SUCCESS;
    }

}
