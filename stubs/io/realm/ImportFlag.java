// Stand-in for the io.realm library: h0 only passes sets of these through, and none is called.
package io.realm;

public enum ImportFlag {
}
