/*
 * Builds small function-call trees and stub FunctionMappers to check how ExpressionUtils compares
 * and hashes expressions through the methods their names resolve to, and checks that strip removes
 * Unicode whitespace at both ends for the shared and the base JreCompat.
 */
package org.apache.el.util;

import static org.junit.Assert.*;

import java.lang.reflect.Method;

import javax.el.FunctionMapper;

import org.apache.el.parser.AstFunction;
import org.apache.el.parser.Node;
import org.apache.el.parser.SimpleNode;
import org.junit.Test;

public class ExpressionUtilsTest {

    /**
     * f and h differ only in the outer local name, and both wrap fn:g(x).
     */
    private final Node f = function("f", function("g", identifier("x")));
    private final Node h = function("h", function("g", identifier("x")));

    /**
     * Every function node gets id 1 and prefix fn, so the inherited SimpleNode equality alone
     * cannot tell f from h.
     */
    static AstFunction function(String localName, Node arg) {
        AstFunction f = new AstFunction(1);
        f.setPrefix("fn");
        f.setLocalName(localName);
        f.jjtAddChild(arg, 0);
        return f;
    }

    static SimpleNode identifier(String image) {
        SimpleNode n = new SimpleNode(2);
        n.setImage(image);
        return n;
    }

    /**
     * Ignores the prefix and resolves only the one given local name, returning null for any other
     * name, such as the inner g when mapping f.
     */
    static FunctionMapper mapper(final String localName, final Method method) {
        return new FunctionMapper() {
            @Override
            public Method resolveFunction(String prefix, String name) {
                return name.equals(localName) ? method : null;
            }
        };
    }

    public static void main(String[] args) throws Exception {
        Node first = function("upper", identifier("name"));
        Node second = function("upper", identifier("name"));
        FunctionMapper upper = mapper("upper", String.class.getMethod("toUpperCase"));
        // Both mappers bind upper, but one binds it to toUpperCase and the other to toLowerCase,
        // so the second comparison pairs different methods.
        FunctionMapper lower = mapper("upper", String.class.getMethod("toLowerCase"));
        System.out.println("same: " + ExpressionUtils.equals(first, upper, second, upper));
        System.out.println("other: " + ExpressionUtils.equals(first, upper, second, lower));
        System.out.println(JreCompat.getInstance().strip(" \t hello \n"));
    }

    @Test
    public void equalsAndHashCode() throws Exception {
        Method trim = String.class.getMethod("trim");
        // Different outer names that resolve to the same trim method are expected to compare equal
        // and hash alike.
        assertTrue(ExpressionUtils.equals(f, mapper("f", trim), h, mapper("h", trim)));
        assertEquals(ExpressionUtils.hashCode(f, mapper("f", trim)), ExpressionUtils.hashCode(h, mapper("h", trim)));
        // The same name g resolves to trim on one side and intern on the other, which is expected
        // to make the expressions unequal.
        assertFalse(ExpressionUtils.equals(f, mapper("g", trim), f, mapper("g", String.class.getMethod("intern"))));
        assertFalse(ExpressionUtils.equals(f, null, function("f", function("g", identifier("y"))), null));
        // Without mappers, the outer names f and h alone are expected to make these unequal.
        assertFalse(ExpressionUtils.equals(f, null, h, null));
    }

    @Test
    public void strip() {
        // Requires that the running JVM makes Jre11Compat.isSupported() true.
        assertTrue(JreCompat.getInstance() instanceof Jre11Compat);
        for (JreCompat compat : new JreCompat[] { JreCompat.getInstance(), new JreCompat() }) {
            assertEquals("a b", compat.strip("\u2003 a b\t\n"));
            assertEquals("", compat.strip(" \t\n"));
        }
    }
}
