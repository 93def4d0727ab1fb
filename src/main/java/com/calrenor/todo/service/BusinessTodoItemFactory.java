/*
 * Non-instantiable class holding one shared static Jackson ObjectMapper.
 */
package com.calrenor.todo.service;

import com.fasterxml.jackson.databind.ObjectMapper;

public class BusinessTodoItemFactory {

    private static ObjectMapper objectMapper = new ObjectMapper();


    private BusinessTodoItemFactory(){}
}
