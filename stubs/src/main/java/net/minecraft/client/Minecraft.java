// Stand-in for Minecraft's client: its player, open screen and options.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    public LocalPlayer player;
    public Screen screen;
    public final Options options = new Options();

    public static Minecraft getInstance() { return instance; }
}
