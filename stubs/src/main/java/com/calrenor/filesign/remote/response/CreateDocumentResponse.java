// Stands in for the e-sign module's response class com.calrenor.filesign.remote.response.CreateDocumentResponse,
// which BoeTodoItemServiceImpl only declares as an unused local.
package com.calrenor.filesign.remote.response;

public class CreateDocumentResponse {
}
