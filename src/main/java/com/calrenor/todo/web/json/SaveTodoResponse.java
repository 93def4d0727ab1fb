/*
 * Empty response body for saveTodo, with no fields.
 */
package com.calrenor.todo.web.json;

public class SaveTodoResponse {
}
