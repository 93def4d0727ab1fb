/*
 * Exercises the file web routes as a signed-in account: upload, listing by group and by id,
 * paging, download, reupload, regrouping, deletion, the extension check and downloading a group's
 * newest file. Each test makes fresh random group ids, so rows from other tests or runs in the
 * shared database never match its queries. The upload helper asserts success and the echoed group,
 * and returns the new file id that the later calls work on.
 */
package com.calrenor.kduck.module.file.web;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.calrenor.BaseIT;
import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

class FileControllerTest extends BaseIT {

    private static final String USER = "file-user";

    private static String newGroup() {
        return "test-" + UUID.randomUUID();
    }

    /**
     * The files go in under the part name multipartFiles. Their text is encoded as UTF-8 so that
     * downloads can be compared byte for byte.
     */
    private static MockMultipartFile file(String name, String text) {
        return new MockMultipartFile("multipartFiles", name, "text/plain", text.getBytes(StandardCharsets.UTF_8));
    }

    /** Uploads the file into the group and returns its file id. */
    private String upload(String groupId, MockMultipartFile file) throws Exception {
        String body = mvc.perform(multipart("/file/upload").file(file).param("groupId", groupId).with(signedIn(USER)))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.data.groupId").value(groupId))
                .andReturn().getResponse().getContentAsString();
        return JsonPath.read(body, "$.data.fileId");
    }

    /**
     * Sign-in is refused without a BOE_USER_INFO row. account uses INSERT IGNORE, so running it
     * before every test only adds the row once.
     */
    @BeforeEach
    void signInAccount() {
        account(USER);
    }

    @Test
    void uploadedFilesAreListedByGroupAndDownloadedUnchanged() throws Exception {
        String groupId = newGroup();
        String first = upload(groupId, file("first.txt", "first file 一"));
        String second = upload(groupId, file("second.txt", "second file 二"));

        // With isPage=false every file of the group comes back as a plain array. The order is not
        // fixed, hence containsInAnyOrder.
        mvc.perform(get("/file/listFilesByGroupId").param("groupId", groupId).param("isPage", "false").with(signedIn(USER)))
                .andExpect(jsonPath("$.data[*].fileId", containsInAnyOrder(first, second)))
                .andExpect(jsonPath("$.data[*].fileName", containsInAnyOrder("first.txt", "second.txt")));
        // Paging is on by default: pageSize 1 gives one row in data, while count still reports
        // both files of the group.
        mvc.perform(get("/file/listFilesByGroupId").param("groupId", groupId).param("pageSize", "1").with(signedIn(USER)))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.count").value(2));
        // The Chinese character checks that the UTF-8 bytes come back unchanged.
        mvc.perform(get("/file/downloadFile").param("fileId", first).with(signedIn(USER)))
                .andExpect(header().string("Content-Disposition", containsString("first.txt")))
                .andExpect(content().bytes("first file 一".getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    void filesAreReuploadedRegroupedAndDeleted() throws Exception {
        String groupId = newGroup();
        String otherGroupId = newGroup();
        String kept = upload(groupId, file("kept.txt", "old content"));
        String moved = upload(groupId, file("moved.txt", "moved"));

        // Reupload keeps the file id but replaces the name and the content, as the following
        // download of the same id shows.
        mvc.perform(multipart("/file/reupload").file(file("kept2.txt", "new content")).param("fileId", kept).with(signedIn(USER)))
                .andExpect(jsonPath("$.data.fileName").value("kept2.txt"));
        mvc.perform(get("/file/downloadFile").param("fileId", kept).with(signedIn(USER)))
                .andExpect(content().bytes("new content".getBytes(StandardCharsets.UTF_8)));

        mvc.perform(put("/file/updateGroup").param("fileIds", moved).param("groupId", otherGroupId).with(signedIn(USER)))
                .andExpect(jsonPath("$.code").value(1));
        // fileIds takes both ids. The JSONPath filter picks the moved file's row to check its new
        // group.
        mvc.perform(get("/file/listFiles").param("fileIds", kept, moved).with(signedIn(USER)))
                .andExpect(jsonPath("$.data[?(@.fileId == '" + moved + "')].groupId").value(otherGroupId));

        mvc.perform(delete("/file/deleteFiles").param("fileIds", moved).with(signedIn(USER)))
                .andExpect(jsonPath("$.code").value(1));
        // Deleting the moved file by id and then the old group removes both files, so listing both
        // ids returns nothing.
        mvc.perform(delete("/file/deleteByGroupIds").param("groupIds", groupId).with(signedIn(USER)))
                .andExpect(jsonPath("$.code").value(1));
        mvc.perform(get("/file/listFiles").param("fileIds", kept, moved).with(signedIn(USER)))
                .andExpect(jsonPath("$.data.length()").value(0));
    }

    @Test
    void onlyAllowedExtensionsAreUploaded() throws Exception {
        String groupId = newGroup();
        // An .exe name and a name with no extension are both refused with code -1 and this
        // message.
        for (String name : new String[]{"run.exe", "noextension"}) {
            mvc.perform(multipart("/file/upload").file(file(name, "x")).param("groupId", groupId).with(signedIn(USER)))
                    .andExpect(jsonPath("$.code").value(-1))
                    .andExpect(jsonPath("$.message").value("未知的文件格式"));
        }
        // An uppercase extension is accepted, so the check ignores case.
        upload(groupId, file("UPPER.TXT", "x"));
        mvc.perform(get("/file/listFilesByGroupId").param("groupId", groupId).param("isPage", "false").with(signedIn(USER)))
                .andExpect(jsonPath("$.data[*].fileName", containsInAnyOrder("UPPER.TXT")));
    }

    @Test
    void groupDownloadServesTheNewestFileOfTheGroup() throws Exception {
        String groupId = newGroup();
        String older = upload(groupId, file("older.txt", "older"));
        upload(groupId, file("newer.txt", "newer"));
        // Moving the older file's UPLOAD_TIME back keeps the newest unambiguous, even when both
        // uploads land in the same second.
        jdbc.update("UPDATE k_file SET UPLOAD_TIME = '2020-01-01 00:00:00' WHERE FILE_ID = ?", older);

        // With isGroupId=true, the fileId parameter carries a group id, and the route serves the
        // group's newest file.
        mvc.perform(get("/file/downloadFile").param("fileId", groupId).param("isGroupId", "true").with(signedIn(USER)))
                .andExpect(header().string("Content-Disposition", containsString("newer.txt")))
                .andExpect(content().bytes("newer".getBytes(StandardCharsets.UTF_8)));
    }
}
