// Stand-in for Minecraft's ServerPlayer. The action-bar messages the host would send are kept in overlayMessages.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final List<Component> overlayMessages = new ArrayList<>();
    private final ServerStatsCounter stats = new ServerStatsCounter();

    public ServerPlayer(Level level) { super(level); }

    public ServerStatsCounter getStats() { return stats; }

    public void displayClientMessage(Component message, boolean overlay) {
        if (overlay) overlayMessages.add(message);
    }
}
