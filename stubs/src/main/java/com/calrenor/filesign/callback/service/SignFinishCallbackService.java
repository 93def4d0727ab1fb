// Stands in for the e-sign module's callback interface: a business that has documents signed
// offers a bean of it, and the module hands it the contract when signing is finished.
package com.calrenor.filesign.callback.service;

public interface SignFinishCallbackService {

    /**
     * The business key the sign records of this business carry.
     */
    String getBusinessKey();

    /**
     * Called once the contract is signed.
     */
    void handle(String contractId);
}
