/*
 * Defines a network payload carrying a list of item id strings, identified as
 * fenbelia:sync_blacklist, with a codec that writes the list and rebuilds the record from it.
 */
package com.fenbelia.network;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SyncBlacklistPayload(List<String> items) implements class_8710 {

    public static final class_8710.class_9154<SyncBlacklistPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("fenbelia", "sync_blacklist"));

    /**
     * Encoding reads the items accessor into a string-collection codec; decoding passes the
     * decoded list to the record constructor.
     */
    public static final class_9139<class_9129, SyncBlacklistPayload> CODEC =
            class_9139.method_56434(
                    class_9135.field_48554.method_56433(class_9135.method_56363()), SyncBlacklistPayload::items,
                    SyncBlacklistPayload::new
            );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        // Each instance reports the same shared ID.
        return ID;
    }
}
