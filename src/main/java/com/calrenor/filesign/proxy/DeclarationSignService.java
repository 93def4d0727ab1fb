/*
 * Remote proxy that marks a declaration signed, given its business id and the attachment group of
 * signed files.
 */
package com.calrenor.filesign.proxy;

import com.calrenor.kduck.remote.annotation.ProxyService;

@ProxyService(serviceName = "declarationSignService")
public interface DeclarationSignService {

    /**
     * 申报签署
     * @param businessId 业务id
     * @param groupId 附件分组id
     */
    void sign(String businessId, String groupId);
}
