// Stands in for the PeopleSoft SOAP service (operations B_UPDT_PERSONAL_AWARD_OPTION.v1 and
// B_UPDT_PERSONAL_POLITY.v1) that PeopleSoftServiceImpl posts to at ${boe.people-soft-service.url}.
package com.calrenor.stub.peoplesoft;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.StringReader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.util.HtmlUtils;

/**
 * Reads the operation from the SOAPAction header and the JSON {"root": {...}} inside the
 * REQUEST_DATA element of the envelope, and logs them. An award is counted under its employee id
 * and answered with RET_CODE S and a new SEQNBR (the employee's award count); a political status
 * change is answered with S. An empty employee id, or an unknown operation, gets RET_CODE E and a
 * message. The answer is Envelope/Body/RESPONSE_DATA/RESPONSE/Detail/{RET_CODE, PROCESS_MSG[,
 * SEQNBR]}.
 */
@RestController
public class PeopleSoftSoapStubController {

    private static final Logger log = LoggerFactory.getLogger(PeopleSoftSoapStubController.class);

    private final ObjectMapper objectMapper = new ObjectMapper();

    /** Number of awards received, by employee id. */
    private final Map<String, Integer> awardCounts = new ConcurrentHashMap<>();

    @PostMapping(value = "/stub/peoplesoft", produces = "text/xml;charset=UTF-8")
    public String service(@RequestHeader(value = "SOAPAction", required = false) String soapAction,
                          @RequestBody String envelope) throws Exception {
        SAXReader reader = new SAXReader();
        Document doc = reader.read(new StringReader(envelope));
        Element requestData = doc.getRootElement().element("Body").element("REQUEST_DATA");
        JsonNode root = objectMapper.readTree(requestData.getText()).path("root");
        log.info("PeopleSoft stand-in received {}: {}", soapAction, root);

        if ("B_UPDT_PERSONAL_AWARD_OPTION.v1".equals(soapAction)) {
            String emplid = root.path("EMPLID").asText("");
            if (emplid.isEmpty()) {
                return answer("E", "EMPLID is empty", null);
            }
            return answer("S", "award saved", String.valueOf(awardCounts.merge(emplid, 1, Integer::sum)));
        }
        if ("B_UPDT_PERSONAL_POLITY.v1".equals(soapAction)) {
            String emplid = root.path("emplid").asText("");
            if (emplid.isEmpty()) {
                return answer("E", "emplid is empty", null);
            }
            return answer("S", "polity saved", null);
        }
        return answer("E", "unknown SOAPAction " + soapAction, null);
    }

    private String answer(String retCode, String message, String seqnbr) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
            + "<RESPONSE_DATA><RESPONSE><Detail>"
            + "<RET_CODE>" + retCode + "</RET_CODE>"
            + "<PROCESS_MSG>" + HtmlUtils.htmlEscape(message) + "</PROCESS_MSG>"
            + (seqnbr == null ? "" : "<SEQNBR>" + seqnbr + "</SEQNBR>")
            + "</Detail></RESPONSE></RESPONSE_DATA></soapenv:Body></soapenv:Envelope>";
    }
}
