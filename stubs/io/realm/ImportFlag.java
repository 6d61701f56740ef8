// Stand-in for the io.realm library: the proxy only passes sets of these through, and none is called.
package io.realm;

/**
 * Empty here; Realm's ImportFlag has CHECK_SAME_VALUES_BEFORE_SET.
 */
public enum ImportFlag {
}
