/*
 * Immutable pair of a namespace and a name that identifies a schema.
 */
package com.huawei.hiresearch.common.model.metadata.schemas.base;

/**
 * Identifier of a schema: its namespace and name.
 */
public class SchemaId {
    private final String namespace;

    private final String name;

    public SchemaId(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    /**
     * Joins the two with a colon: namespace "enumeration" and name "ActivityType" give
     * "enumeration:ActivityType".
     */
    @Override
    public String toString() {
        return namespace + ":" + name;
    }
}
