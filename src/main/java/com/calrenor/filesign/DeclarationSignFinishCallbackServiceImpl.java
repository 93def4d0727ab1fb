/*
 * Reacts to a finished signing of a declaration. From the contract id it loads the stored sign
 * record and downloads the signed document into an attachment group. It then submits the record's
 * business id with that group id to the declaration sign proxy. getBusinessKey reports the fixed
 * key "declarationSign" for this handler.
 */
package com.calrenor.filesign;

import com.calrenor.filesign.callback.service.SignFinishCallbackService;
import com.calrenor.filesign.proxy.DeclarationSignService;
import com.calrenor.filesign.record.SignRecord;
import com.calrenor.filesign.record.SignRecordService;
import com.calrenor.filesign.service.PersonalFileSignService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DeclarationSignFinishCallbackServiceImpl implements SignFinishCallbackService {
    private static Log log = LogFactory.getLog(DeclarationSignFinishCallbackServiceImpl.class);

    @Autowired
    private SignRecordService signRecordService;
    @Autowired
    private PersonalFileSignService personalFileSignService;
    @Autowired
    private DeclarationSignService declarationSignService;

    @Override
    public String getBusinessKey() {
        return "declarationSign";
    }

    @Override
    public void handle(String contractId) {
        log.info(String.format("1.签署成功调用回调接口,contractId: %s", contractId));
        SignRecord signRecord = signRecordService.getByContractId(contractId);
        log.info(String.format("2.签署成功调用回调接口,获取文档id documentId: %s", signRecord.getDocumentId()));
        String groupId = personalFileSignService.downloadSignFile(signRecord.getDocumentId());
        log.info(String.format("3.签署成功调用回调接口,完成签署业务id: %s,附件分组id: %s", signRecord.getDocumentId(), groupId));
        // Must run after the download, since the group id it sends is the one that download
        // returned.
        declarationSignService.sign(signRecord.getBusinessId(), groupId);
    }
}
