// Stand-in for the io.realm library: the column types h0's schema uses.
package io.realm;

public enum RealmFieldType {
    STRING, DOUBLE, INTEGER
}
