package com.calrenor.pd.dj.opinion.process.service;

import com.calrenor.kduck.remote.annotation.ProxyService;
import com.calrenor.kduck.service.Page;
import com.calrenor.kduck.service.ValueMap;
import com.calrenor.pd.dj.opinion.postbar.service.PostBarMapping;
import com.calrenor.pd.dj.opinion.process.web.ProcessPublicOPinionModel;

import java.util.List;

/**
 * <p>Title: PublicOpinionProcessService</p>
 * <p>Description: PublicOpinionProcessService</p>
 */
@ProxyService(serviceName = "publicOpinionProcessService")
public interface PublicOpinionProcessService {

	/**
	 * Table name for process records. The keys in PublicOpinionProcess are the field names written
	 * to and read from it.
	 */
	String TABLE_CODE = "public_opinion_process";

	/**
	 * 绑定舆情处置
	 * @param id
	 * @param publicOpinionProcesses
	 */
	void bindingProcess(String id, List<PublicOpinionProcess> publicOpinionProcesses);

	/**
	 * 更新舆情处置
	 * @param publicOpinionProcess
	 */
	void updatePublicOpinionProcess(PublicOpinionProcess publicOpinionProcess);

	/**
	 *  通过舆情id获取舆情处置信息
	 * @param vm
	 * @param page
	 * @return
	 */
	List<PublicOpinionProcess> listPublicOpinionProcess(ValueMap vm, Page page);

	/**
	 * 添加舆情处置
	 * @param publicOpinionProcess
	 */
	void addPublicOpinionProcess(PublicOpinionProcess publicOpinionProcess);

	/**
	 *  提交舆情处置
	 * @param publicOpinionProcess
	 */
	void submitProcess(PublicOpinionProcess publicOpinionProcess);

	/**
	 * 获取处置舆情信息
	 * @param id
	 * @return
	 */
	ProcessPublicOPinionModel getProcessPublicOPinion(String id);

	/**
	 * 审核舆情处置
	 * @param publicOpinionProcess
	 */
	void auditProcess(PublicOpinionProcess publicOpinionProcess);

	/**
	 * 获取登陆用户可发布的舆情帖吧信息
	 * @param currentOrgId
	 * @return
	 */
	List<PostBarMapping> listAvailablePostBar(String currentOrgId);

	/**
	 * 处置退回修改
	 * @param publicOpinionProcess
	 */
    void sendBackProcess(PublicOpinionProcess publicOpinionProcess);
}
