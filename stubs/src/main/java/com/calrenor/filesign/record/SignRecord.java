// Stands in for the e-sign module's sign record: the contract started for a business record, the
// document signed under it, and the business it belongs to.
package com.calrenor.filesign.record;

import com.calrenor.kduck.service.ValueMap;

import java.util.Map;

public class SignRecord extends ValueMap {

    public static final String DOCUMENT_ID = "documentId";
    public static final String BUSINESS_ID = "businessId";

    public SignRecord(Map<String, Object> map) {
        super(map);
    }

    public String getDocumentId() {
        return super.getValueAsString(DOCUMENT_ID);
    }

    public String getBusinessId() {
        return super.getValueAsString(BUSINESS_ID);
    }
}
