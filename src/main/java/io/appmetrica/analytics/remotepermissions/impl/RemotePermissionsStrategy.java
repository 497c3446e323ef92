/*
 * Decides whether a permission may be used by checking it against a replaceable set of allowed
 * names. The set starts empty, so every permission is forbidden until setAllowedPermissions
 * supplies names. The check and the replacement both lock this object, so a check sees either the
 * old set or the new one.
 */
package io.appmetrica.analytics.remotepermissions.impl;

import kotlin.collections.EmptySet;

import io.appmetrica.analytics.coreapi.internal.permission.PermissionStrategy;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class RemotePermissionsStrategy implements PermissionStrategy {

    public Set allowedPermissions = EmptySet.INSTANCE;

    @Override
    public final synchronized boolean forbidUsePermission(@NotNull String permission) {
        return !allowedPermissions.contains(permission);
    }

    public final synchronized void setAllowedPermissions(@NotNull Set<String> permissions) {
        this.allowedPermissions = permissions;
    }
}
