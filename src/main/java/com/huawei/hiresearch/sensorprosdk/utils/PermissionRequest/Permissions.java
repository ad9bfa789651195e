/*
 * Three possible outcomes of a permission check: granted, denied or not found.
 */
package com.huawei.hiresearch.sensorprosdk.utils.PermissionRequest;

/**
 * Permission status representation.
 *
 */
enum Permissions {
    GRANTED,

    DENIED,

    NOT_FOUND,
}
