// Stands in for the e-sign module's personal file sign service: the signed documents are kept in
// the table SIGN_DOCUMENT, and a download stores one through the framework's FileService.
package com.calrenor.filesign.service;

import com.calrenor.kduck.module.file.service.FileService;
import com.calrenor.kduck.service.DefaultService;
import com.calrenor.kduck.service.ValueMap;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class PersonalFileSignService extends DefaultService {

    public static final String TABLE_CODE = "SIGN_DOCUMENT";

    @Autowired
    private FileService fileService;

    /**
     * Stores the signed document in a new attachment group and returns the group id.
     */
    public String downloadSignFile(String documentId) {
        ValueMap document = super.get(TABLE_CODE, documentId);
        if (document == null) {
            throw new IllegalArgumentException("no signed document " + documentId);
        }
        String groupId = UUID.randomUUID().toString();
        fileService.addFile(groupId, "", new MultipartFile[]{new SignedFile(document.getValueAsString("fileName"),
                document.getValueAsString("mimeType"), (byte[]) document.get("fileContent"))}, false, false);
        return groupId;
    }

    /**
     * The signed document as an uploaded file.
     */
    private static class SignedFile implements MultipartFile {

        private final String fileName;
        private final String mimeType;
        private final byte[] content;

        SignedFile(String fileName, String mimeType, byte[] content) {
            this.fileName = fileName;
            this.mimeType = mimeType;
            this.content = content;
        }

        @Override
        public String getName() {
            return "file";
        }

        @Override
        public String getOriginalFilename() {
            return fileName;
        }

        @Override
        public String getContentType() {
            return mimeType;
        }

        @Override
        public boolean isEmpty() {
            return content.length == 0;
        }

        @Override
        public long getSize() {
            return content.length;
        }

        @Override
        public byte[] getBytes() {
            return content;
        }

        @Override
        public InputStream getInputStream() {
            return new ByteArrayInputStream(content);
        }

        @Override
        public void transferTo(File dest) throws IOException {
            Files.write(dest.toPath(), content);
        }
    }
}
