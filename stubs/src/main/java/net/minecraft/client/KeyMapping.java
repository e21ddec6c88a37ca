// Stand-in for Minecraft's KeyMapping: a key binding and whether it is held.
package net.minecraft.client;

public class KeyMapping {
    private boolean isDown;

    public KeyMapping(String name, int keyCode, String category) {}

    public boolean isDown() { return isDown; }

    public void setDown(boolean value) { isDown = value; }
}
