/*
 * Runs once per client tick, after the tick, and counts how long the seated local player has shown
 * no input, switching between enterAfk and exitAfk. Static fields are shared across ticks: the
 * idle counter, the AFK flag, the camera and HUD settings captured on entry, and the previous look
 * angles that hasActivity compares against. Leaving the seat or having no player forces an exit
 * and clears the counter and look baseline. Each state change sends an AfkStatePayload to the
 * server.
 */
package com.lanvelor.create_safe_seating.client;

import com.lanvelor.create_safe_seating.CreateSafeSeating;
import com.lanvelor.create_safe_seating.config.CssClientConfig;
import com.lanvelor.create_safe_seating.network.AfkStatePayload;
import com.lanvelor.create_safe_seating.seat.SeatUtil;

import net.minecraft.client.CameraType;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Client-only: idle AFK detection while seated.
 * Any held key binding, an open screen or a camera look change counts as
 * activity. After the configured idle time the AFK state is entered, which
 * can switch to third-person view and hide the HUD (both restored on return)
 * and tells the server about the change.
 */
@EventBusSubscriber(modid = CreateSafeSeating.MODID, value = Dist.CLIENT)
public final class CssClientEvents {

    /**
     * Degrees of yaw or pitch change between two compared ticks that count as looking around;
     * smaller drift is ignored.
     */
    private static final double LOOK_EPSILON = 0.05;

    private static int idleTicks = 0;
    private static boolean afkActive = false;
    private static CameraType savedCameraType = CameraType.FIRST_PERSON;
    private static boolean savedHideGui = false;

    private static float lastYaw;
    private static float lastPitch;
    private static boolean haveLastLook = false;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        // Clearing haveLastLook makes the first seated tick only record a baseline, so the turn
        // made while sitting down is not read as activity.
        if (player == null || !SeatUtil.isSeated(player)) {
            if (afkActive) exitAfk(mc);
            idleTicks = 0;
            haveLastLook = false;
            return;
        }

        if (hasActivity(mc, player)) {
            idleTicks = 0;
            if (afkActive) exitAfk(mc);
        } else {
            idleTicks++;
            // Config is in seconds and the client ticks 20 times a second, so the default 60 gives
            // 1200 idle ticks; the afkActive check makes enterAfk fire once per idle stretch.
            int threshold = CssClientConfig.AFK_IDLE_SECONDS.get() * 20;
            if (!afkActive && idleTicks >= threshold) {
                enterAfk(mc);
            }
        }
    }

    private static boolean hasActivity(Minecraft mc, LocalPlayer player) {
        if (mc.screen != null) return true;

        // Any held key binding counts as activity; look-direction movement
        // (below) covers mouse movement.
        for (KeyMapping km : mc.options.keyMappings) {
            if (km.isDown()) return true;
        }

        float yaw = player.getYRot();
        float pitch = player.getXRot();
        // With no stored baseline the result is false. The early returns above skip the update
        // below, so after a screen closes or keys are released, the next comparison uses the
        // angles from the last tick that reached here.
        boolean moved = haveLastLook &&
                (Math.abs(yaw - lastYaw) > LOOK_EPSILON || Math.abs(pitch - lastPitch) > LOOK_EPSILON);
        lastYaw = yaw;
        lastPitch = pitch;
        haveLastLook = true;
        return moved;
    }

    private static void enterAfk(Minecraft mc) {
        // Captured before anything changes so that exitAfk can put back the player's own camera
        // and HUD choice.
        savedCameraType = mc.options.getCameraType();
        savedHideGui = mc.options.hideGui;
        if (CssClientConfig.THIRD_PERSON_WHILE_AFK.get()) {
            mc.options.setCameraType(CameraType.THIRD_PERSON_BACK);
        }
        if (CssClientConfig.HIDE_HUD_WHILE_AFK.get()) {
            mc.options.hideGui = true;
        }
        afkActive = true;
        // On the server, CssNetwork hands this flag to RestManager.setAfk for the sending player.
        PacketDistributor.sendToServer(new AfkStatePayload(true));
    }

    private static void exitAfk(Minecraft mc) {
        // Each setting is restored only if its option is on at exit time, because the config is
        // read again here and not remembered from enterAfk.
        if (CssClientConfig.THIRD_PERSON_WHILE_AFK.get()) {
            mc.options.setCameraType(savedCameraType);
        }
        if (CssClientConfig.HIDE_HUD_WHILE_AFK.get()) {
            mc.options.hideGui = savedHideGui;
        }
        afkActive = false;
        PacketDistributor.sendToServer(new AfkStatePayload(false));
    }

    private CssClientEvents() {}
}
