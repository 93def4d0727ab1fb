// Stands in for the remote service publicOpinionProcessService: keeps the process records in the
// table public_opinion_process.
package com.calrenor.pd.dj.opinion.process.service;

import com.calrenor.kduck.dao.ParamMap;
import com.calrenor.kduck.dao.sqlbuilder.ConditionBuilder.ConditionType;
import com.calrenor.kduck.dao.sqlbuilder.SelectBuilder;
import com.calrenor.kduck.service.DefaultService;
import com.calrenor.kduck.service.Page;
import com.calrenor.kduck.service.ValueMap;
import com.calrenor.pd.dj.opinion.postbar.service.PostBarMapping;
import com.calrenor.pd.dj.opinion.process.web.ProcessPublicOPinionModel;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PublicOpinionProcessServiceStub extends DefaultService implements PublicOpinionProcessService {

    @Override
    public void updatePublicOpinionProcess(PublicOpinionProcess publicOpinionProcess) {
        super.update(TABLE_CODE, publicOpinionProcess);
    }

    /**
     * Every filter given in vm narrows the list; newest handling first.
     */
    @Override
    public List<PublicOpinionProcess> listPublicOpinionProcess(ValueMap vm, Page page) {
        SelectBuilder builder = new SelectBuilder(super.getEntityDef(TABLE_CODE), vm);
        builder.where("PROCESS_ID", ConditionType.EQUALS, PublicOpinionProcess.PROCESS_ID)
                .and("PUBLIC_OPINION_ID", ConditionType.EQUALS, PublicOpinionProcess.PUBLIC_OPINION_ID)
                .and("USER_ID", ConditionType.EQUALS, PublicOpinionProcess.USER_ID)
                .and("ORG_ID", ConditionType.EQUALS, PublicOpinionProcess.ORG_ID)
                .and("PROCESS_STATE", ConditionType.EQUALS, PublicOpinionProcess.PROCESS_STATE)
                .orderBy().desc("CREATE_DATE");
        return super.listForBean(builder.build(), page, PublicOpinionProcess::new);
    }

    /**
     * The handler's result goes to audit.
     */
    @Override
    public void submitProcess(PublicOpinionProcess publicOpinionProcess) {
        publicOpinionProcess.setProcessState(PublicOpinionProcess.PROCESS_STATE_YCL);
        if (publicOpinionProcess.getCreateDate() == null) {
            publicOpinionProcess.setCreateDate(new Date());
        }
        super.update(TABLE_CODE, publicOpinionProcess);
    }

    @Override
    public ProcessPublicOPinionModel getProcessPublicOPinion(String id) {
        PublicOpinionProcess process = super.getForBean(TABLE_CODE, id, PublicOpinionProcess::new);
        if (process == null) {
            return null;
        }
        ProcessPublicOPinionModel model = new ProcessPublicOPinionModel();
        model.setPublicOpinionId(process.getPublicOpinionId());
        model.setOrgId(process.getOrgId());
        model.setOrgName(process.getOrgName());
        model.setIsSubmit(PublicOpinionProcess.PROCESS_STATE_WCL.equals(process.getProcessState()) ? 0 : 1);
        model.setAuditConent(process.getAuditContent());
        model.setAuditUserId(process.getAuditUserId());
        model.setAuditTime(process.getAuditTime());
        model.setAuditOrgId(process.getAuditOrgId());
        model.setAuditOrgName(process.getAuditOrgName());
        model.setPublicOpinionProcess(process);
        model.setPublicOpinionProcesses(listPublicOpinionProcess(
                ParamMap.create(PublicOpinionProcess.PUBLIC_OPINION_ID, process.getPublicOpinionId()).toMapBean(ValueMap::new), null));
        return model;
    }

    /**
     * The state sent (2 rejected, 3 passed) is kept with the time of the audit.
     */
    @Override
    public void auditProcess(PublicOpinionProcess publicOpinionProcess) {
        publicOpinionProcess.setAuditTime(new Date());
        super.update(TABLE_CODE, publicOpinionProcess);
    }

    @Override
    public void sendBackProcess(PublicOpinionProcess publicOpinionProcess) {
        publicOpinionProcess.setProcessState(PublicOpinionProcess.PROCESS_STATE_TH);
        super.update(TABLE_CODE, publicOpinionProcess);
    }

    @Override
    public void bindingProcess(String id, List<PublicOpinionProcess> publicOpinionProcesses) {
        throw new UnsupportedOperationException("not called by this service");
    }

    @Override
    public void addPublicOpinionProcess(PublicOpinionProcess publicOpinionProcess) {
        throw new UnsupportedOperationException("not called by this service");
    }

    @Override
    public List<PostBarMapping> listAvailablePostBar(String currentOrgId) {
        throw new UnsupportedOperationException("not called by this service");
    }
}
