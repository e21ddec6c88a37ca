/*
 * Checks what sitting does for a player on the server, each test in a fresh game driven tick by
 * tick. It covers the resting message when the grace period completes, faster healing and feeding
 * past grace with boosts from a lit campfire or a cake nearby, and time since rest held at zero.
 * It also covers cancelled mob targeting and lightning, and a session dropped on standing up or
 * logging out. Most checks count ticks against GRACE, one tick before and one at the end, to pin
 * the tick on which a perk starts. A test that changes a config value keeps its result in a local
 * and sets the value back before asserting.
 */
package com.lanvelor.create_safe_seating;

import static com.lanvelor.create_safe_seating.config.CssServerConfig.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lanvelor.create_safe_seating.server.RestManager;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import com.simibubi.create.content.contraptions.actors.seat.SeatEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.CandleCakeBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.neoforge.common.ModConfigSpec.BooleanValue;
import net.neoforged.neoforge.event.entity.EntityStruckByLightningEvent;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.Test;

class RestPerksTest {

    /**
     * The grace period in ticks at 20 a second, read once when the class loads, so a later change
     * to the config is not seen here.
     */
    private static final int GRACE = GRACE_PERIOD_SECONDS.get() * 20;

    /** A new game whose player sits on a Create seat, with the given block (if any) one step away. */
    private static SinglePlayerExample seatedBeside(BlockState nearby) {
        SinglePlayerExample game = new SinglePlayerExample();
        // The player stays at the origin, so (1, 0, 0) is one block away, inside the 4.0 radius
        // the campfire test puts back.
        if (nearby != null) game.serverLevel.setBlockAndUpdate(new BlockPos(1, 0, 0), nearby);
        game.sit(new SeatEntity(game.serverLevel));
        return game;
    }

    private static void hurt(SinglePlayerExample game, ResourceKey<DamageType> type) {
        game.gameBus.post(new LivingIncomingDamageEvent(game.serverPlayer, new DamageSource(type)));
    }

    private static boolean struckCancelled(SinglePlayerExample game) {
        return game.gameBus.post(new EntityStruckByLightningEvent(game.serverPlayer)).isCanceled();
    }

    @Test
    void restingMessageShowsWhenGraceCompletesAndAgainAfterNonFireDamage() throws Exception {
        SinglePlayerExample game = seatedBeside(null);
        List<Component> messages = game.serverPlayer.overlayMessages;
        // Nothing shows during the first GRACE - 1 ticks; the tick that completes the grace period
        // adds the message once.
        game.tick(GRACE - 1);
        assertEquals(List.of(), messages);
        game.tick(1);
        assertEquals(List.of(Component.translatable("message.create_safe_seating.resting")), messages);
        // The key must appear quoted in the English lang file, so the message has a translation.
        assertTrue(new String(getClass().getResourceAsStream("/assets/create_safe_seating/lang/en_us.json").readAllBytes())
                .contains('"' + messages.get(0).key() + '"'));
        // Fire keeps the timer, so grace does not complete a second time.
        hurt(game, DamageTypes.IN_FIRE);
        hurt(game, DamageTypes.ON_FIRE);
        game.tick(GRACE);
        assertEquals(1, messages.size());
        // Damage that is not fire restarts the grace period, so the message comes again only after
        // a full GRACE ticks.
        hurt(game, DamageTypes.MOB_ATTACK);
        game.tick(GRACE - 1);
        assertEquals(1, messages.size());
        game.tick(1);
        assertEquals(2, messages.size());
    }

    private static float healthGainedBeside(BlockState nearby) {
        SinglePlayerExample game = seatedBeside(nearby);
        game.serverPlayer.setHealth(2);
        // GRACE - 1 + 600 ticks leave 600 healing ticks, counted from the one that completes
        // grace. At 20 health per 300 seconds that is 600 × 20 / 6000 = 2.0. At 20 per 180 seconds
        // beside a lit campfire it is 600 × 20 / 3600 ≈ 3.33.
        game.tick(GRACE - 1 + 600);
        return game.serverPlayer.getHealth() - 2;
    }

    @Test
    void healthRegeneratesFasterOnlyBesideALitCampfireWithinTheRadius() {
        BlockState lit = new CampfireBlock().defaultBlockState();
        assertEquals(600 * 20f / (300 * 20), healthGainedBeside(null), 1e-3);
        assertEquals(600 * 20f / (180 * 20), healthGainedBeside(lit), 1e-3);
        assertEquals(2.0f, healthGainedBeside(lit.setValue(BlockStateProperties.LIT, false)), 1e-3);
        // With radius 0 even a lit campfire one block away is out of reach, so only the plain 2.0
        // is gained.
        PROXIMITY_RADIUS.set(0.0);
        float withoutRadius = healthGainedBeside(lit);
        PROXIMITY_RADIUS.set(4.0);
        assertEquals(2.0f, withoutRadius, 1e-3);
    }

    private static FoodData fedBeside(BlockState nearby, int ticksPastGrace) {
        SinglePlayerExample game = seatedBeside(nearby);
        FoodData food = game.serverPlayer.getFoodData();
        food.setFoodLevel(0);
        food.setSaturation(0);
        // Like the healing count, GRACE - 1 + ticksPastGrace ticks leave ticksPastGrace ticks from
        // the one that completes grace.
        game.tick(GRACE - 1 + ticksPastGrace);
        return food;
    }

    @Test
    void hungerRestoresFasterBesideACakeAndSaturationStopsAtFive() {
        // Without a cake one food point takes between 290 and 310 ticks past grace.
        assertEquals(0, fedBeside(null, 290).getFoodLevel());
        assertEquals(1, fedBeside(null, 310).getFoodLevel());
        // Beside a cake one point comes within 190 ticks.
        assertEquals(1, fedBeside(new CakeBlock().defaultBlockState(), 190).getFoodLevel());
        // 8 × 180 + 10 ticks give eight points at 180 ticks each, so a candle cake counts as a
        // cake, while saturation has stopped at 5.
        FoodData food = fedBeside(new CandleCakeBlock().defaultBlockState(), 8 * 180 + 10);
        assertEquals(8, food.getFoodLevel());
        assertEquals(5.0f, food.getSaturationLevel());
    }

    @Test
    void timeSinceRestHeldAtZeroOnAnySeatButOnlyAStationarySeatHealsAndFeeds() {
        for (boolean contraption : new boolean[] {false, true}) {
            SinglePlayerExample game = new SinglePlayerExample();
            game.serverPlayer.setHealth(2);
            game.serverPlayer.getFoodData().setFoodLevel(0);
            // The contraption class is abstract, so an empty anonymous subclass gives a moving
            // vehicle to ride.
            game.sit(contraption ? new AbstractContraptionEntity(game.serverLevel) {} : new SeatEntity(game.serverLevel));
            game.tick(GRACE - 1);
            // During grace the stat simply counts up, one per tick, on either seat.
            assertEquals(GRACE - 1, game.serverPlayer.getStats().getValue(SinglePlayerExample.TIME_SINCE_REST));
            game.tick(600);
            // Past grace the server's tick sets it back after the game's increment, so it reads 0
            // on both seats.
            assertEquals(0, game.serverPlayer.getStats().getValue(SinglePlayerExample.TIME_SINCE_REST));
            // On the contraption health and food stay as set; on the seat both rise.
            assertEquals(contraption, game.serverPlayer.getHealth() == 2);
            assertEquals(contraption, game.serverPlayer.getFoodData().getFoodLevel() == 0);
        }
    }

    @Test
    void mobsCannotTargetASeatedPlayerFromTheFirstTick() {
        SinglePlayerExample game = new SinglePlayerExample();
        LivingEntity mob = new LivingEntity(game.serverLevel) {};
        assertFalse(game.gameBus.post(new LivingChangeTargetEvent(mob, game.serverPlayer)).isCanceled());
        game.sit(new SeatEntity(game.serverLevel));
        game.tick(1);
        // One tick after sitting, with no grace period, a mob's target change is cancelled.
        assertTrue(game.gameBus.post(new LivingChangeTargetEvent(mob, game.serverPlayer)).isCanceled());
        ENABLE_MOB_SAFETY.set(false);
        boolean cancelledWhenOff = game.gameBus.post(new LivingChangeTargetEvent(mob, game.serverPlayer)).isCanceled();
        ENABLE_MOB_SAFETY.set(true);
        assertFalse(cancelledWhenOff);
    }

    @Test
    void lightningIsCancelledOnlyForASeatedPlayerPastGrace() {
        SinglePlayerExample game = seatedBeside(null);
        game.tick(GRACE - 1);
        assertFalse(struckCancelled(game));
        game.tick(1);
        assertTrue(struckCancelled(game));
        game.standUp();
        // Standing up lifts the protection at once, before any tick.
        assertFalse(struckCancelled(game));
    }

    @Test
    void leavingTheSeatOrLoggingOutDropsTheSession() {
        SinglePlayerExample game = seatedBeside(null);
        game.tick(1);
        assertNotNull(RestManager.peek(game.serverPlayer));
        game.standUp();
        game.tick(1);
        assertNull(RestManager.peek(game.serverPlayer));
        game.sit(new SeatEntity(game.serverLevel));
        game.tick(1);
        // Logging out drops the session at once, whereas standing up needs a tick.
        game.gameBus.post(new PlayerEvent.PlayerLoggedOutEvent(game.serverPlayer));
        assertNull(RestManager.peek(game.serverPlayer));
    }

    @Test
    void eachFeatureSwitchTurnsItsJobOff() {
        // Mob safety and the AFK sleep exemption are not in this list; their own tests switch
        // them.
        List<BooleanValue> switches = List.of(ENABLE_HEALTH_REGEN, ENABLE_HUNGER_RESTORE, ENABLE_PHANTOM_PREVENTION,
                ENABLE_LIGHTNING_PROTECTION, ENABLE_EXHAUSTION_REDUCTION, ENABLE_RESTING_FEEDBACK);
        switches.forEach(s -> s.set(false));
        SinglePlayerExample game = seatedBeside(new CampfireBlock().defaultBlockState());
        game.serverPlayer.setHealth(2);
        FoodData food = game.serverPlayer.getFoodData();
        food.setFoodLevel(0);
        // Marks the player AFK directly on the server, so exhaustion would be cleared if its
        // switch were on.
        RestManager.setAfk(game.serverPlayer, true);
        food.addExhaustion(4);
        game.tick(GRACE + 400);
        boolean struckCancelled = struckCancelled(game);
        switches.forEach(s -> s.set(true));
        assertFalse(struckCancelled);
        assertEquals(List.of(), game.serverPlayer.overlayMessages);
        // With phantom prevention off the stat is never held at zero and counts every tick, GRACE
        // + 400 in all.
        assertEquals(GRACE + 400, game.serverPlayer.getStats().getValue(SinglePlayerExample.TIME_SINCE_REST));
        assertEquals(2.0f, game.serverPlayer.getHealth());
        assertEquals(0, food.getFoodLevel());
        assertEquals(4.0f, food.getExhaustionLevel());
    }
}
