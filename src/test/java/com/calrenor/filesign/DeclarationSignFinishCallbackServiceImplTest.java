/*
 * Drives the sign-finish callback end to end. It seeds a signed document and a sign record that
 * ties a contract to a declaration, then posts the callback for that contract. Finally it checks
 * that the declaration was given a group whose one file has the document's name and exact bytes.
 */
package com.calrenor.filesign;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calrenor.BaseIT;
import com.calrenor.filesign.proxy.DeclarationSignServiceStub;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class DeclarationSignFinishCallbackServiceImplTest extends BaseIT {

    @Autowired
    private DeclarationSignServiceStub declarationSignService;

    @Test
    void finishedSigningStoresTheSignedFileInANewGroupAndSignsTheDeclaration() throws Exception {
        // A nanosecond suffix keeps the document, contract and declaration ids of each run apart
        // in the shared database.
        String suffix = String.valueOf(System.nanoTime());
        byte[] signed = ("%PDF-1.4 signed " + suffix).getBytes(StandardCharsets.UTF_8);
        jdbc.update("INSERT INTO SIGN_DOCUMENT (DOCUMENT_ID, FILE_NAME, MIME_TYPE, FILE_CONTENT) VALUES (?, ?, ?, ?)",
                "doc-" + suffix, "申报书.pdf", "application/pdf", signed);
        jdbc.update("INSERT INTO SIGN_RECORD (CONTRACT_ID, DOCUMENT_ID, BUSINESS_ID, BUSINESS_KEY) VALUES (?, ?, ?, ?)",
                "contract-" + suffix, "doc-" + suffix, "decl-" + suffix, "declarationSign");

        // The callback carries only the business key and contract id; it reaches the document and
        // the declaration through the SIGN_RECORD row seeded above.
        mvc.perform(post("/stub/filesign/callback").param("businessKey", "declarationSign").param("contractId", "contract-" + suffix))
                .andExpect(jsonPath("$.code").value(1));

        // The stub keeps the group the declaration was signed with; null would mean the callback
        // never reached it.
        String groupId = declarationSignService.getSignedGroupId("decl-" + suffix);
        assertNotNull(groupId);
        // queryForMap fails unless the group holds exactly one file.
        Map<String, Object> file = jdbc.queryForMap("SELECT FILE_ID, FILE_NAME FROM k_file WHERE GROUP_ID = ?", groupId);
        assertEquals("申报书.pdf", file.get("FILE_NAME"));
        // The blob must equal the seeded bytes exactly, so the copy is byte for byte.
        assertArrayEquals(signed, jdbc.queryForObject("SELECT FILE_BLOB FROM K_FILE_BLOB WHERE FILE_ID = ?", byte[].class, file.get("FILE_ID")));
    }
}
