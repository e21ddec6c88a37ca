package com.lanvelor.create_safe_seating;

import com.lanvelor.create_safe_seating.client.CssClientEvents;
import com.lanvelor.create_safe_seating.server.CssGameEvents;
import com.lanvelor.create_safe_seating.server.RestManager;
import com.simibubi.create.content.contraptions.actors.seat.SeatEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stat;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CampfireBlock;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/**
 * Example: starts the mod as FML would and plays a single-player game on the stand-ins in stubs/, the client and the
 * integrated server in one process on one game bus. A hurt, hungry player sits on a seat beside a lit campfire and
 * stays still. Arguments: seconds seated (90), health (6), food (10).
 */
public class SinglePlayerExample {
    public static final Stat<ResourceLocation> TIME_SINCE_REST = Stats.CUSTOM.get(Stats.TIME_SINCE_REST);

    public final IEventBus modBus = BusBuilder.builder().build();
    public final IEventBus gameBus = BusBuilder.builder().build();
    public final ModContainer container = new ModContainer();
    public final Minecraft mc = Minecraft.getInstance();
    public final Level serverLevel = new Level(false);
    public final ServerPlayer serverPlayer = new ServerPlayer(serverLevel);
    public final LocalPlayer localPlayer = new LocalPlayer(new Level(true));

    public SinglePlayerExample() {
        new CreateSafeSeating(modBus, container);
        modBus.post(new RegisterPayloadHandlersEvent());
        gameBus.register(CssGameEvents.class);
        gameBus.register(CssClientEvents.class);
        mc.player = localPlayer;
        PacketDistributor.serverPlayer = serverPlayer;
    }

    /** The server's player mounts the vehicle; the client's copy mounts a seat of its own. */
    public void sit(Entity serverVehicle) {
        serverPlayer.startRiding(serverVehicle);
        localPlayer.startRiding(new SeatEntity(localPlayer.level()));
    }

    public void standUp() {
        serverPlayer.stopRiding();
        localPlayer.stopRiding();
    }

    /** Game ticks: the client's, then each player's; the server player counts time since rest first. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            gameBus.post(new ClientTickEvent.Post());
            serverPlayer.getStats().setValue(serverPlayer, TIME_SINCE_REST, serverPlayer.getStats().getValue(TIME_SINCE_REST) + 1);
            gameBus.post(new PlayerTickEvent.Post(localPlayer));
            gameBus.post(new PlayerTickEvent.Post(serverPlayer));
        }
    }

    public static void main(String[] args) {
        SinglePlayerExample game = new SinglePlayerExample();
        ServerPlayer player = game.serverPlayer;
        FoodData food = player.getFoodData();
        player.setHealth(args.length > 1 ? Float.parseFloat(args[1]) : 6);
        food.setFoodLevel(args.length > 2 ? Integer.parseInt(args[2]) : 10);
        food.setSaturation(0);
        player.setPos(100.5, 64, 100.5);
        game.serverLevel.setBlockAndUpdate(new BlockPos(102, 64, 100), new CampfireBlock().defaultBlockState());
        game.sit(new SeatEntity(game.serverLevel));
        game.tick((args.length > 0 ? Integer.parseInt(args[0]) : 90) * 20);
        System.out.printf("health %.2f, food %d, saturation %.1f, time since rest %d, action bar %s%n", player.getHealth(),
                food.getFoodLevel(), food.getSaturationLevel(), player.getStats().getValue(TIME_SINCE_REST), player.overlayMessages);
        System.out.printf("AFK on the server %s, camera %s, HUD hidden %s%n", RestManager.peek(player).afk,
                game.mc.options.getCameraType(), game.mc.options.hideGui);
    }
}
