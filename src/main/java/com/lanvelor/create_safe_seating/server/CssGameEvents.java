package com.lanvelor.create_safe_seating.server;

import com.lanvelor.create_safe_seating.CreateSafeSeating;
import com.lanvelor.create_safe_seating.config.CssServerConfig;
import com.lanvelor.create_safe_seating.seat.SeatUtil;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.CandleCakeBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityStruckByLightningEvent;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Rest handling: seated-session timing, health regeneration, hunger restore, AFK exhaustion
 * reduction, and the hostile-mob / lightning protections. Phantom prevention (resetting the
 * {@code time_since_rest} stat) happens here too.
 */
@EventBusSubscriber(modid = CreateSafeSeating.MODID)
public final class CssGameEvents {

    /** Upper bound for the saturation granted by seated hunger restore. */
    private static final float MAX_RESTORED_SATURATION = 5.0f;

    /**
     * Once per tick, for every server player: tracks the seated session and, once the grace
     * period has passed, applies the rest effects.
     */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // The tick event fires on both sides; only server players carry sessions and stats.
        if (player.level().isClientSide || !(player instanceof ServerPlayer sp)) return;

        // Leaving the seat drops the whole session, including any AFK flag, so the next sit starts
        // grace from zero.
        if (!SeatUtil.isSeated(sp)) {
            RestManager.clear(sp);
            return;
        }

        RestSession session = RestManager.get(sp);
        // The first seated tick counts as 1, so with a grace of 0 the equality below never matches
        // and no resting message appears.
        session.seatedTicks++;

        int graceTicks = graceTicks();
        if (session.seatedTicks < graceTicks) return;
        // Equality shows the message once per session, on the tick grace completes; a damage reset
        // makes it show again.
        if (session.seatedTicks == graceTicks && CssServerConfig.ENABLE_RESTING_FEEDBACK.get()) {
            sp.displayClientMessage(Component.translatable("message.create_safe_seating.resting"), true);
        }

        if (CssServerConfig.ENABLE_PHANTOM_PREVENTION.get()) {
            // This is written on every tick after grace, so the stat stays at zero for as long as
            // the player stays seated.
            sp.getStats().setValue(sp, Stats.CUSTOM.get(Stats.TIME_SINCE_REST), 0);
        }

        // Health and hunger are stationary-seat privileges: a player riding a contraption
        // resets the phantom timer like any rest, but gains none of the seat's benefits.
        if (SeatUtil.isOnStationarySeat(sp)) {
            applyHealthRegen(sp);
            applyHungerRestore(sp, session);
        }

        if (session.afk && CssServerConfig.ENABLE_EXHAUSTION_REDUCTION.get()) {
            sp.getFoodData().setExhaustion(0.0f);
        }
    }

    // Time-based regeneration: heals from empty to full over the configured number of seconds,
    // faster near a lit campfire.
    private static void applyHealthRegen(ServerPlayer sp) {
        if (!CssServerConfig.ENABLE_HEALTH_REGEN.get() || sp.getHealth() >= sp.getMaxHealth()) return;
        int secondsToFull = nearLitCampfire(sp)
                ? CssServerConfig.HEALTH_SECONDS_TO_FULL_BOOSTED.get()
                : CssServerConfig.HEALTH_SECONDS_TO_FULL.get();
        // The heal per tick is max / (seconds × 20); with a max of 20 and 60 seconds, that is 20 /
        // 1200 ≈ 0.0167 per tick, so full health takes 1200 ticks.
        sp.heal(sp.getMaxHealth() / (secondsToFull * 20.0f));
    }

    private static void applyHungerRestore(ServerPlayer sp, RestSession session) {
        if (!CssServerConfig.ENABLE_HUNGER_RESTORE.get()) return;
        FoodData food = sp.getFoodData();
        if (food.getFoodLevel() >= 20) return;
        int secondsToFull = nearCake(sp)
                ? CssServerConfig.HUNGER_SECONDS_TO_FULL_BOOSTED.get()
                : CssServerConfig.HUNGER_SECONDS_TO_FULL.get();
        // This adds 1/secondsToFull points per tick, so 20 points take secondsToFull seconds; at
        // 30 seconds, one point lands every 30 ticks.
        session.hungerAccumulator += 20.0 / (secondsToFull * 20.0);
        if (session.hungerAccumulator >= 1.0) {
            // The cast keeps the whole points, and the fraction carries into later ticks.
            int add = (int) session.hungerAccumulator;
            session.hungerAccumulator -= add;
            food.setFoodLevel(Math.min(20, food.getFoodLevel() + add));
            // Also top up saturation, but never beyond the cap.
            if (food.getSaturationLevel() < MAX_RESTORED_SATURATION) {
                // Saturation rises by the same whole points as food, but stops at
                // MAX_RESTORED_SATURATION.
                food.setSaturation(Math.min(MAX_RESTORED_SATURATION, food.getSaturationLevel() + add));
            }
        }
    }

    @SubscribeEvent
    public static void onChangeTarget(LivingChangeTargetEvent event) {
        if (!CssServerConfig.ENABLE_MOB_SAFETY.get()) return;
        if (event.getNewAboutToBeSetTarget() instanceof Player p
                && !p.level().isClientSide
                && SeatUtil.isSeated(p)) {
            // Only a new target being set is blocked; a target the mob already holds is left
            // unchanged.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        // Damage is never cancelled here; the handler only decides whether the rest timer
        // restarts.
        if (!(event.getEntity() instanceof ServerPlayer sp) || !SeatUtil.isSeated(sp)) return;
        // Fire damage keeps the rest going; any other damage restarts the rest timer.
        DamageSource source = event.getSource();
        boolean isFire = source.is(DamageTypes.IN_FIRE) || source.is(DamageTypes.ON_FIRE);
        // The session survives the reset, so grace must pass again before lightning protection
        // returns.
        if (!isFire) RestManager.resetTimer(sp);
    }

    // Cancels lightning strikes on players who have rested past the grace period.
    @SubscribeEvent
    public static void onStruckByLightning(EntityStruckByLightningEvent event) {
        if (!CssServerConfig.ENABLE_LIGHTNING_PROTECTION.get()) return;
        if (event.getEntity() instanceof ServerPlayer sp
                && SeatUtil.isSeated(sp)
                && graceReached(sp)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        RestManager.clear(event.getEntity());
    }

    private static int graceTicks() {
        return CssServerConfig.GRACE_PERIOD_SECONDS.get() * 20;
    }

    private static boolean graceReached(Player player) {
        RestSession session = RestManager.peek(player);
        // A missing session counts as not rested; peek avoids creating entries from event
        // handlers.
        return session != null && session.seatedTicks >= graceTicks();
    }

    // ---- Proximity (config is read on every call) --------

    private static boolean nearLitCampfire(ServerPlayer sp) {
        return anyBlockNearby(sp, state -> state.getBlock() instanceof CampfireBlock
                && state.hasProperty(BlockStateProperties.LIT)
                && state.getValue(BlockStateProperties.LIT));
    }

    private static boolean nearCake(ServerPlayer sp) {
        return anyBlockNearby(sp, state -> state.getBlock() instanceof CakeBlock
                || state.getBlock() instanceof CandleCakeBlock);
    }

    /** True iff any block matching {@code predicate} lies within the server-configured radius. */
    private static boolean anyBlockNearby(ServerPlayer sp, Predicate<BlockState> predicate) {
        double radius = CssServerConfig.PROXIMITY_RADIUS.get();
        // A non-positive radius turns both boosts off without scanning.
        if (radius <= 0.0) return false;
        // The scan covers a cube of side 2 × range + 1 and keeps the cells within the sphere;
        // radius 2.5 gives range 3, a 7×7×7 cube, keeping offsets whose squared length is ≤ 6.25.
        int range = Mth.ceil(radius);
        double radiusSq = radius * radius;
        BlockPos center = sp.blockPosition();
        Level level = sp.level();
        // One mutable position is reused for every cell instead of allocating a new one.
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int dx = -range; dx <= range; dx++) {
            for (int dy = -range; dy <= range; dy++) {
                for (int dz = -range; dz <= range; dz++) {
                    if (dx * dx + dy * dy + dz * dz > radiusSq) continue;
                    pos.set(center.getX() + dx, center.getY() + dy, center.getZ() + dz);
                    if (predicate.test(level.getBlockState(pos))) return true;
                }
            }
        }
        return false;
    }

    private CssGameEvents() {}
}
