/*
 * Empty response body for changeTodoState, with no fields.
 */
package com.calrenor.todo.web.json;

public class ChangeTodoStateResponse {
}
