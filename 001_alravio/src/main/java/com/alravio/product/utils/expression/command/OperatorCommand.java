/*
 * Generic single-method command: operator() computes a result of type T and may throw any
 * exception.
 */
package com.alravio.product.utils.expression.command;

/**
 * 命令接口
 */
public interface OperatorCommand<T> {
    T operator() throws Exception;
}
