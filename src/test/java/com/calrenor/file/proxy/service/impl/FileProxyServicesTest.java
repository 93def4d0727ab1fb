package com.calrenor.file.proxy.service.impl;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.nullValue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calrenor.BaseIT;
import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;

class FileProxyServicesTest extends BaseIT {

    private ResultActions call(String service, String method, String arguments) throws Exception {
        return mvc.perform(post("/stub/proxy/" + service + "/" + method)
                        .contentType(MediaType.APPLICATION_JSON).content(arguments))
                .andExpect(jsonPath("$.code").value(1));
    }

    private static String unique() {
        return "test-" + UUID.randomUUID();
    }

    @Test
    void fileEntitiesAreAddedReadListedRegroupedAndDeleted() throws Exception {
        String groupId = unique();
        String otherGroupId = unique();
        String body = call("fileProxyService", "addFileEntity",
                "[{\"groupId\":\"" + groupId + "\",\"fileName\":\"p.txt\",\"mimeType\":\"text/plain\",\"fileSize\":3}]")
                .andReturn().getResponse().getContentAsString();
        String fileId = JsonPath.read(body, "$.data");

        call("fileProxyService", "getFileEntity", "[\"" + fileId + "\"]")
                .andExpect(jsonPath("$.data.fileName").value("p.txt"));
        call("fileProxyService", "listFilesByGroupId", "[[\"" + groupId + "\"], null]")
                .andExpect(jsonPath("$.data[*].fileId", contains(fileId)));
        call("fileProxyService", "updateGroup", "[[\"" + fileId + "\"], \"" + otherGroupId + "\"]");
        call("fileProxyService", "listFiles", "[[\"" + fileId + "\"]]")
                .andExpect(jsonPath("$.data[0].groupId").value(otherGroupId));
        call("fileProxyService", "deleteEntity", "[[\"" + fileId + "\"]]");
        call("fileProxyService", "getFileEntity", "[\"" + fileId + "\"]")
                .andExpect(jsonPath("$.data").value(nullValue()));
    }

    @Test
    void blobsAreSavedReadBackAndDeleted() throws Exception {
        String fileId = unique();
        String bytes = Base64.getEncoder().encodeToString("blob \u0000\u00ff bytes".getBytes(StandardCharsets.ISO_8859_1));
        call("fileBlobProxyService", "saveBlob", "[\"" + fileId + "\", \"" + bytes + "\"]");
        call("fileBlobProxyService", "getBlob", "[\"" + fileId + "\"]")
                .andExpect(jsonPath("$.data").value(bytes));
        call("fileBlobProxyService", "deleteBlob", "[\"" + fileId + "\"]")
                .andExpect(jsonPath("$.data").value(1));
    }

    @Test
    void aFileDefinitionIsAddedAndReadBack() throws Exception {
        String kind = unique();
        call("fileDefineProxyService", "addFileDefine",
                "[{\"defineCode\":\"" + kind + "\",\"defineName\":\"a\",\"config\":\"{\\\"size\\\":1}\"}]");
        String body = call("fileDefineProxyService", "listFileDefine", "[1]").andReturn().getResponse().getContentAsString();
        String defineId = JsonPath.<java.util.List<String>>read(body, "$.data[?(@.defineCode == '" + kind + "')].defineId").get(0);
        call("fileDefineProxyService", "getFileDefine", "[\"" + defineId + "\"]")
                .andExpect(jsonPath("$.data.defineName").value("a"))
                .andExpect(jsonPath("$.data.config").value("{\"size\":1}"));
    }
}
