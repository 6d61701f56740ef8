// Stand-in for the io.realm library: one class's persisted properties; a column key is its position.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class OsObjectSchemaInfo {
    final String className;
    final List<String> names = new ArrayList<>();
    final List<RealmFieldType> types = new ArrayList<>();
    final List<Boolean> required = new ArrayList<>();
    long primaryKeyColumn = -1;

    private OsObjectSchemaInfo(String className) {
        this.className = className;
    }

    long columnKey(String name) {
        int key = names.indexOf(name);
        if (key < 0) {
            throw new IllegalStateException("No property '" + name + "' in class '" + className + "'.");
        }
        return key;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(className).append(" {");
        for (int i = 0; i < names.size(); i++) {
            sb.append(i == 0 ? "" : ", ").append(names.get(i)).append(' ').append(types.get(i));
            sb.append(i == primaryKeyColumn ? " primaryKey" : "").append(required.get(i) ? " required" : "");
        }
        return sb.append('}').toString();
    }

    public static final class Builder {
        private final OsObjectSchemaInfo info;

        /**
         * The public name, embedded flag and property counts are ignored; the library's builder
         * passes them on to native code.
         */
        public Builder(String publicClassName, String className, boolean embedded, int persistedCount, int computedCount) {
            info = new OsObjectSchemaInfo(className);
        }

        /**
         * isIndexed is dropped, so no column is ever indexed; the library records it on the
         * property.
         */
        public Builder addPersistedProperty(String publicName, String name, RealmFieldType type, boolean isPrimaryKey,
                                            boolean isIndexed, boolean isRequired) {
            if (isPrimaryKey) {
                info.primaryKeyColumn = info.names.size();
            }
            info.names.add(name);
            info.types.add(type);
            info.required.add(isRequired);
            return this;
        }

        public OsObjectSchemaInfo build() {
            return info;
        }
    }
}
