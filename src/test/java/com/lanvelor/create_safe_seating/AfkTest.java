/*
 * Plays a whole single-player game per test to check the AFK cycle of a seated player. The client
 * turns to the back view and hides the HUD while AFK, and the server marks the spell in the
 * player's RestSession. Jumping, an open screen, a turned head or standing up ends it. The class
 * shortens the idle time to one second, so a still seated player turns AFK on exactly the IDLE-th
 * tick.
 */
package com.lanvelor.create_safe_seating;

import static org.junit.jupiter.api.Assertions.*;

import com.lanvelor.create_safe_seating.config.CssClientConfig;
import com.lanvelor.create_safe_seating.config.CssServerConfig;
import com.lanvelor.create_safe_seating.server.RestManager;
import com.lanvelor.create_safe_seating.server.RestSession;
import com.simibubi.create.content.contraptions.actors.seat.SeatEntity;

import java.util.List;

import net.minecraft.client.CameraType;
import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.food.FoodData;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AfkTest {

    private static final int IDLE = 20;

    @BeforeAll
    static void shortIdleTime() {
        // The config counts seconds, so the 20 ticks of IDLE become 1.
        CssClientConfig.AFK_IDLE_SECONDS.set(IDLE / 20);
    }

    @AfterAll
    static void defaultIdleTime() {
        CssClientConfig.AFK_IDLE_SECONDS.set(60);
    }

    /** A new game whose player stands for a tick, which ends any AFK spell of an earlier game, then sits. */
    private static SinglePlayerExample seatedGame() {
        SinglePlayerExample game = new SinglePlayerExample();
        game.tick(1);
        game.sit(new SeatEntity(game.serverLevel));
        return game;
    }

    private static boolean afkOnServer(SinglePlayerExample game) {
        RestSession session = RestManager.peek(game.serverPlayer);
        return session != null && session.afk;
    }

    @Test
    void idlePlayerGoesAfkAndActivityOrStandingUpRestoresTheirOwnView() {
        SinglePlayerExample game = seatedGame();
        Options options = game.mc.options;
        options.setCameraType(CameraType.THIRD_PERSON_FRONT);
        List<Runnable> activities = List.of(() -> options.keyJump.setDown(true), () -> game.mc.screen = new Screen() {},
                () -> game.localPlayer.setYRot(game.localPlayer.getYRot() + 1), game::standUp);
        for (Runnable activity : activities) {
            // One tick short of IDLE the player is still active; the next tick makes them AFK,
            // turns the camera to the back view and hides the HUD.
            game.tick(IDLE - 1);
            assertFalse(afkOnServer(game));
            game.tick(1);
            assertTrue(afkOnServer(game));
            assertEquals(CameraType.THIRD_PERSON_BACK, options.getCameraType());
            assertTrue(options.hideGui);
            // One tick after any of the four activities must end AFK and bring back the front view
            // and HUD set before.
            activity.run();
            game.tick(1);
            assertFalse(afkOnServer(game));
            assertEquals(CameraType.THIRD_PERSON_FRONT, options.getCameraType());
            assertFalse(options.hideGui);
            // Undo the held jump key and open screen so the next round starts idle; the turned
            // head stays, and standing up comes last.
            options.keyJump.setDown(false);
            game.mc.screen = null;
        }
        CssClientConfig.THIRD_PERSON_WHILE_AFK.set(false);
        CssClientConfig.HIDE_HUD_WHILE_AFK.set(false);
        game.sit(new SeatEntity(game.serverLevel));
        game.tick(IDLE);
        // Read before standing up and switching both options back on, so a failed check cannot
        // leave them off for later tests.
        boolean afkInOwnView = afkOnServer(game) && options.getCameraType() == CameraType.THIRD_PERSON_FRONT && !options.hideGui;
        game.standUp();
        game.tick(1);
        CssClientConfig.THIRD_PERSON_WHILE_AFK.set(true);
        CssClientConfig.HIDE_HUD_WHILE_AFK.set(true);
        assertTrue(afkInOwnView);
    }

    @Test
    void exhaustionIsClearedOnlyForAnAfkSeatedPlayer() {
        SinglePlayerExample game = seatedGame();
        FoodData food = game.serverPlayer.getFoodData();
        game.mc.options.keyJump.setDown(true);
        // Holding jump keeps the player active through the grace period, so exhaustion added after
        // it stays at 4.
        game.tick(CssServerConfig.GRACE_PERIOD_SECONDS.get() * 20);
        food.addExhaustion(4);
        game.tick(1);
        assertEquals(4.0f, food.getExhaustionLevel());
        game.mc.options.keyJump.setDown(false);
        // After IDLE still ticks the player is AFK, and the next tick wipes the added exhaustion
        // to 0.
        game.tick(IDLE);
        food.addExhaustion(4);
        game.tick(1);
        assertEquals(0.0f, food.getExhaustionLevel());
        // Standing up and ticking once ends the AFK spell, so the shared client options get their
        // own view back.
        game.standUp();
        game.tick(1);
    }

    @Test
    void afkSeatedPlayersAreLeftOutOfTheSleepCount() {
        SinglePlayerExample game = seatedGame();
        game.tick(1);
        assertFalse(RestManager.isSleepExempt(game.serverPlayer));
        game.tick(IDLE);
        assertTrue(RestManager.isSleepExempt(game.serverPlayer));
        CssServerConfig.ENABLE_AFK_SLEEP_EXEMPTION.set(false);
        // The switch is read on each call: turned off, an AFK seated player is no longer exempt,
        // with no tick needed.
        boolean exemptWhenOff = RestManager.isSleepExempt(game.serverPlayer);
        CssServerConfig.ENABLE_AFK_SLEEP_EXEMPTION.set(true);
        assertFalse(exemptWhenOff);
        game.standUp();
        assertFalse(RestManager.isSleepExempt(game.serverPlayer));
        game.tick(1);
    }
}
