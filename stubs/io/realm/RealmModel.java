// Stand-in for the io.realm library: marker for model classes.
package io.realm;

public interface RealmModel {
}
