/*
 * Empty response body for updateTodo, with no fields.
 */
package com.calrenor.todo.web.json;

public class UpdateTodoResponse {
}
