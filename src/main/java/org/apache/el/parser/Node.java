/*
 * Declares indexed child access and a child count for tree nodes.
 */
package org.apache.el.parser;

public interface Node {

    Node jjtGetChild(int i);

    int jjtGetNumChildren();
}
