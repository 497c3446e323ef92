/*
 * Converts a remote permissions config to and from protobuf nano bytes.
 * RemotePermissionsConfigMapper translates between the config model and RemotePermissionsProto in
 * both directions. The untyped Converter methods fromModel and toModel cast their argument and
 * then follow the same paths as the typed toBytes and fromBytes.
 */
package io.appmetrica.analytics.remotepermissions.impl;

import io.appmetrica.analytics.coreapi.internal.data.Converter;
import io.appmetrica.analytics.protobuf.nano.MessageNano;

import org.jetbrains.annotations.NotNull;

public final class RemotePermissionsConverter implements Converter {

    public final RemotePermissionsConfigMapper mapper;

    public RemotePermissionsConverter() {
        mapper = new RemotePermissionsConfigMapper();
    }

    @NotNull
    public final byte[] toBytes(@NotNull RemotePermissionsConfig obj) {
        return MessageNano.toByteArray(mapper.toProto(obj));
    }

    @Override
    public final Object fromModel(Object value) {
        RemotePermissionsConfig config = (RemotePermissionsConfig) value;
        return MessageNano.toByteArray(mapper.toProto(config));
    }

    @Override
    public final Object toModel(Object value) {
        return fromBytes((byte[]) value);
    }

    @NotNull
    public final RemotePermissionsConfig fromBytes(@NotNull byte[] bytes) {
        try {
            // mergeFrom fills a new, empty proto from the bytes. Any parse or mapping failure is
            // rethrown unchanged, so a checked exception can leave this method even though it
            // declares none.
            return mapper.toConfig(MessageNano.mergeFrom(new RemotePermissionsProto(), bytes));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows the original throwable unchanged, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
