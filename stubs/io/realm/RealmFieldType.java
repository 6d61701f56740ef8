// Stand-in for the io.realm library: the column types the proxy's schema uses.
package io.realm;

public enum RealmFieldType {
    /**
     * Realm defines many more types, such as BOOLEAN and DATE.
     */
    STRING, DOUBLE, INTEGER
}
