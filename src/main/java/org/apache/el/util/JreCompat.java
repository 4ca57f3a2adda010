/*
 * Chooses one shared instance when the class loads: a Jre11Compat if Jre11Compat.isSupported() is
 * true, otherwise a base JreCompat.
 */
package org.apache.el.util;

public class JreCompat {

    private static final JreCompat instance = Jre11Compat.isSupported() ? new Jre11Compat() : new JreCompat();

    public static JreCompat getInstance() {
        return instance;
    }

    public String strip(String input) {
        // The \z anchor also removes a trailing newline, and input made only of whitespace becomes
        // empty.
        return input.replaceAll("^\\p{javaWhitespace}+|\\p{javaWhitespace}+\\z", "");
    }
}
