/*
 * Stores a tree node as an id, an optional image string and a child array that grows on demand;
 * equals and hashCode cover all three and recurse into the children.
 */
package org.apache.el.parser;

import java.util.Arrays;
import java.util.Objects;

public class SimpleNode implements Node {

    private final int id;
    private String image;
    private Node[] children = {};

    public SimpleNode(int i) {
        id = i;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * The array grows to exactly i + 1, so adding at index 3 to an empty node leaves slots 0 to 2
     * null, and those slots still count as children.
     */
    public void jjtAddChild(Node n, int i) {
        if (i >= children.length) {
            children = Arrays.copyOf(children, i + 1);
        }
        children[i] = n;
    }

    @Override
    public Node jjtGetChild(int i) {
        return children[i];
    }

    @Override
    public int jjtGetNumChildren() {
        return children.length;
    }

    @Override
    public boolean equals(Object obj) {
        // The classes must match exactly, so an AstFunction never equals a plain SimpleNode with
        // the same fields.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        SimpleNode n = (SimpleNode) obj;
        return id == n.id && Objects.equals(image, n.image) && Arrays.equals(children, n.children);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, image, Arrays.hashCode(children));
    }
}
