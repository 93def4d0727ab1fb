/*
 * Implementations report through support whether they handle a given definition string.
 */
package com.calrenor.todo.service;

/**
 * 抽象方法，定义实现处理方法的条件
 */
public interface TodoItemHandler {
    boolean support(String definition);
}
