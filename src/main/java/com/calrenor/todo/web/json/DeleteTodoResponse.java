/*
 * Empty response body for deleteTodo, with no fields.
 */
package com.calrenor.todo.web.json;

public class DeleteTodoResponse {
}
