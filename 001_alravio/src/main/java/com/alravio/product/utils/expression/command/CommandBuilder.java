/*
 * Turns an operator into a command by popping its operands from a stack.
 */
package com.alravio.product.utils.expression.command;

import java.util.Stack;

/**
 * 运算命令构建接口(一个个的运算指令)
 */
public interface CommandBuilder<T> {
    OperatorCommand<T> build(Stack<String> data);
}
