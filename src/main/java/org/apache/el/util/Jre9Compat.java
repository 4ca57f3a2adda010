/*
 * Extends JreCompat with no members of its own, so it inherits strip unchanged.
 */
package org.apache.el.util;

class Jre9Compat extends JreCompat {
}
