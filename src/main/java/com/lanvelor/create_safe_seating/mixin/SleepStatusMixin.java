package com.lanvelor.create_safe_seating.mixin;

import com.lanvelor.create_safe_seating.server.RestManager;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Sleep exemption: SleepStatus.update counts the players that the sleep percentage is taken of.
 * AFK seated players are taken out of its list before it counts.
 */
@Mixin(targets = "net.minecraft.server.players.SleepStatus")
public abstract class SleepStatusMixin {

    @ModifyVariable(method = "update", at = @At("HEAD"), argsOnly = true)
    private List<ServerPlayer> create_safe_seating$leaveOutAfkSeated(List<ServerPlayer> players) {
        return players.stream().filter(p -> !RestManager.isSleepExempt(p)).toList();
    }
}
