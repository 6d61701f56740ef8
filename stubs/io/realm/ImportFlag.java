// Stand-in for the io.realm library: h0 only passes sets of these through.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
