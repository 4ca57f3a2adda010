/*
 * Compares and hashes EL expression trees so that two expressions match only when their nodes are
 * equal and every function call resolves to the same target under each expression's own
 * FunctionMapper. equals checks Node.equals first and then walks both trees in step, while
 * hashCode adds a recursive hash of the resolved functions to the node hash.
 */
package org.apache.el.util;

import java.lang.reflect.Method;

import javax.el.FunctionMapper;

import org.apache.el.parser.AstFunction;
import org.apache.el.parser.Node;

public final class ExpressionUtils {

    private ExpressionUtils() {}

    /**
     * 判定两个表达式树是否完全一致：结构一致（Node.equals）且函数解析结果一致
     * 
     * @param first ValueExpressionNode
     * @param firstMapper first的FunctionMapper
     * @param second ValueExpressionNode
     * @param secondMapper second的FunctionMapper
     * @return 两个表达式Node是否相等
     */
    public static boolean equals(Node first, FunctionMapper firstMapper, Node second, FunctionMapper secondMapper) {
        // Short-circuits, so the parallel function walk only runs on trees already judged
        // structurally equal, which keeps the child indexes of both trees aligned.
        return first.equals(second) && equalsFunctions(first, firstMapper, second, secondMapper);
    }

    /**
     * 判定两个具有相同结构的表达式，每一个Function节点是否解析成相同的方法
     */
    private static boolean equalsFunctions(Node first, FunctionMapper firstMapper, Node second,
            FunctionMapper secondMapper) {
        if (first instanceof AstFunction && second instanceof AstFunction) {
            if (!getFunction((AstFunction) first, firstMapper).equals(getFunction((AstFunction) second, secondMapper))) {
                return false;
            }
        }
        for (int i = 0; i < first.jjtGetNumChildren(); i++) {
            if (!equalsFunctions(first.jjtGetChild(i), firstMapper, second.jjtGetChild(i), secondMapper)) {
                return false;
            }
        }
        return true;
    }

    public static int hashCode(Node node, FunctionMapper mapper) {
        return node.hashCode() + hashFunctions(node, mapper);
    }

    private static int hashFunctions(Node node, FunctionMapper mapper) {
        int result = 0;
        if (node instanceof AstFunction) {
            result = getFunction((AstFunction) node, mapper).hashCode();
        }
        for (int i = 0; i < node.jjtGetNumChildren(); i++) {
            // Multiplying by 31 makes child order matter: a non-function node whose children hash
            // to a and then b gives 31a + b.
            result = 31 * result + hashFunctions(node.jjtGetChild(i), mapper);
        }
        return result;
    }

    private static Object getFunction(AstFunction node, FunctionMapper mapper) {
        Method method = mapper == null ? null : mapper.resolveFunction(node.getPrefix(), node.getLocalName());
        // When there is no mapper or it resolves nothing, the function's output name is used
        // instead, so such calls compare by name.
        return method == null ? node.getOutputName() : method;
    }

}
