/*
 * Declares the opinion workflow offered as a remote proxy service named voiceAdviceService:
 * citizens add, edit and delete opinions, which are then handled, audited, sent back or accepted.
 * Opinions are identified by voiceAdviceId and handling steps by handleId, and audits hang off a
 * handle. Add and update take type codes as a separate array next to the VoiceAdvice itself.
 */
package com.calrenor.portal.voiceadvice.service;

import com.calrenor.kduck.remote.annotation.ProxyService;
import com.calrenor.kduck.service.Page;

import java.util.List;

@ProxyService(serviceName = "voiceAdviceService")
public interface VoiceAdviceService {

    /**
     * 获取问政纪录列表
     *
     * @param condition
     * @param page
     * @return VoiceAdvice列表
     */
    List<VoiceAdvice> listVoiceAdvice(VoiceAdviceCondition condition, Page page);

    /**
     * Takes the same condition as listVoiceAdvice but returns a Page object instead of a bare
     * list.
     */
    Page listVoiceAdvicePage(VoiceAdviceCondition condition, Page page);

    /**
     * 通过ID找到问政
     *
     * @param voiceAdviceId
     * @return VoiceAdvice
     */
    VoiceAdvice getVoiceAdvice(String voiceAdviceId);

    /**
     * 获取问政类型列表
     * @param typeCode 类型标识
     * @return
     */
    List<VoiceAdviceType> getVoiceAdviceType(String typeCode);

    /**
     * 处理问政信息
     * @param voiceAdviceHandle
     */
    void updateVoiceAdviceHandle(VoiceAdviceHandle voiceAdviceHandle);

    /**
     * 获取某个问政操作历史
     * @param handleId 操作ID
     * @return
     */
    VoiceAdviceHandle getVoiceAdviceHandle(String handleId);

    /**
     * 群众提交意见
     * @param voiceAdvice
     * @param voiceAdviceType 提交的问政类型
     */
    void addVoiceAdvice(VoiceAdvice voiceAdvice, String[] voiceAdviceType);

    /**
     * 修改意见
     * @param voiceAdvice
     * @param voiceAdviceType 提交的问政类型
     */
    void updateVoiceAdvice(VoiceAdvice voiceAdvice, String[] voiceAdviceType);

    /**
     * 删除意见
     * @param voiceAdviceId
     */
    void deleteVoiceAdvice(String voiceAdviceId);

    /**
     * 查看审核记录
     * @param handleId 操作ID
     * @return
     */
    List<VoiceAdviceAudit> listAudit(String handleId);

    /**
     * 领导审批
     * @param voiceAdviceAudit
     */
    void audit(VoiceAdviceAudit voiceAdviceAudit);

    /**
     * 获取当前审核人信息
     * @param userId 提交群众ID
     * @param orgId 处理部门ID
     * @return
     */
    AuditOrgInfo getCurrentAuditUserInfo(String userId, String orgId);

    /**
     * 退回建议
     * @param voiceAdviceId
     * @param handleId
     */
    void sendBack(String voiceAdviceId, String handleId);

    /**
     * 群众接受建议
     * @param voiceAdviceId
     * @param currentUserId
     * @param handleId
     */
    void receive(String voiceAdviceId, String currentUserId, String handleId);

}
