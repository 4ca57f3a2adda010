/*
 * Holds a function node's prefix and local name, both starting empty, next to the id and children
 * it inherits from SimpleNode.
 */
package org.apache.el.parser;

/**
 * A function call; equals and hashCode leave its names to ExpressionUtils.
 */
public class AstFunction extends SimpleNode {

    private String prefix = "";
    private String localName = "";

    public AstFunction(int id) {
        super(id);
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    /**
     * The prefix must not be null; with prefix fn and local name upper this gives fn:upper, and an
     * empty prefix gives the local name alone.
     */
    public String getOutputName() {
        return prefix.isEmpty() ? localName : prefix + ":" + localName;
    }
}
