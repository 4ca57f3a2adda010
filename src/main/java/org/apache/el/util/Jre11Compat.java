/*
 * Calls String.strip through reflection when the running JRE provides it, extending the Java 9
 * compatibility layer. isSupported reports whether the lookup done at class load found the method.
 */
package org.apache.el.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class Jre11Compat extends Jre9Compat {

    private static final Method stripMethod;

    static {
        Method m = null;
        try {
            m = String.class.getMethod("strip");
        } catch (NoSuchMethodException nsme) {
            // Expected on Java versions before 11
        }
        stripMethod = m;
    }

    public static boolean isSupported() {
        return stripMethod != null;
    }

    @Override
    public String strip(String input) {
        try {
            return (String) stripMethod.invoke(input);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures surface as an unchecked exception wrapping the cause.
            throw new UnsupportedOperationException(e);
        }
    }
}
