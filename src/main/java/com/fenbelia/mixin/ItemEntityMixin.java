/*
 * Cancels an item entity's player-collision handling at its start when the item's registry id
 * string is in the colliding player's list from FenbeLia.PLAYER_BLACKLISTS, so the rest of that
 * method never runs; players with no list pick up normally.
 */
package com.fenbelia.mixin;

import com.fenbelia.FenbeLia;

import java.util.List;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public class ItemEntityMixin {

    // Server side only: stops the player from picking up items on their blacklist.
    @Inject(method = "onPlayerCollision", at = @At("HEAD"), cancellable = true)
    private void onPlayerCollision(class_1657 player, CallbackInfo ci) {
        if (player.method_37908().field_9236) return;

        List<String> blacklist = FenbeLia.PLAYER_BLACKLISTS.get(player.method_5667());
        // A missing entry means no list exists for this player, so nothing is blocked.
        if (blacklist == null) return;

        // The cast goes through Object because the mixin class is not a class_1542 at compile
        // time.
        class_1542 itemEntity = (class_1542) (Object) this;
        class_1792 item = itemEntity.method_6983().method_7909();
        // The lookup is by exact string, so list entries must match this id text exactly.
        String id = class_7923.field_41178.method_10221(item).toString();

        if (blacklist.contains(id)) {
            ci.cancel();
        }
    }
}
