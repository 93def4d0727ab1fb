// Stands in for the data held by the party-building line systems: read from the data file
// pd-line-systems.json in stubs/src/main/resources.
package com.calrenor.pd.proxy.standin;

import com.calrenor.pd.proxy.client.dto.DictDataItemDto;
import com.calrenor.pd.proxy.entity.UserPartyDuty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Component;

/**
 * Per line code (YWX01 ...): the users' identities (user code -> object type), the dictionaries
 * (dictionary code -> items), the party duties and the party positions (user code -> value).
 */
@Component
public class PdLineSystemData {

    private final Map<String, Line> lines;

    public PdLineSystemData() throws IOException {
        try (InputStream in = new ClassPathResource("pd-line-systems.json").getInputStream()) {
            lines = new ObjectMapper().enable(JsonParser.Feature.ALLOW_COMMENTS).readValue(in, new TypeReference<Map<String, Line>>() {
            });
        }
    }

    public Line line(String lineCode) {
        return lines.getOrDefault(lineCode, new Line());
    }

    public static class Line {

        private Map<String, String> identities = Collections.emptyMap();

        private Map<String, List<DictDataItemDto>> dicts = Collections.emptyMap();

        private Map<String, UserPartyDuty> partyDuties = Collections.emptyMap();

        private Map<String, String> partyPositions = Collections.emptyMap();

        public Map<String, String> getIdentities() {
            return identities;
        }

        public Map<String, List<DictDataItemDto>> getDicts() {
            return dicts;
        }

        public Map<String, UserPartyDuty> getPartyDuties() {
            return partyDuties;
        }

        public Map<String, String> getPartyPositions() {
            return partyPositions;
        }
    }
}
