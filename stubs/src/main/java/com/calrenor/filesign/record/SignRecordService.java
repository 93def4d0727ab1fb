// Stands in for the e-sign module's sign record service: the records are kept in the table
// SIGN_RECORD.
package com.calrenor.filesign.record;

import com.calrenor.kduck.service.DefaultService;

import org.springframework.stereotype.Service;

@Service
public class SignRecordService extends DefaultService {

    public static final String TABLE_CODE = "SIGN_RECORD";

    /**
     * The record of the contract, or null.
     */
    public SignRecord getByContractId(String contractId) {
        return super.getForBean(TABLE_CODE, contractId, SignRecord::new);
    }
}
