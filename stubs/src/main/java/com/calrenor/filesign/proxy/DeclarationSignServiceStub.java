// Stands in for the remote service declarationSignService: records, in memory, which business id
// was signed with which attachment group.
package com.calrenor.filesign.proxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service
public class DeclarationSignServiceStub implements DeclarationSignService {

    private static final Log log = LogFactory.getLog(DeclarationSignServiceStub.class);

    private final Map<String, String> signedGroups = new ConcurrentHashMap<>();

    @Override
    public void sign(String businessId, String groupId) {
        log.info(String.format("declaration %s signed, attachment group %s", businessId, groupId));
        signedGroups.put(businessId, groupId);
    }

    /**
     * The attachment group the business id was signed with, or null.
     */
    public String getSignedGroupId(String businessId) {
        return signedGroups.get(businessId);
    }
}
