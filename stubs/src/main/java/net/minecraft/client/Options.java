// Stand-in for Minecraft's Options: key bindings, camera and HUD.
package net.minecraft.client;

public class Options {
    public final KeyMapping keyJump = new KeyMapping("key.jump", 32, "key.categories.movement");
    /**
     * Holds only the jump key, unlike Minecraft's Options, whose keyMappings lists every key
     * binding.
     */
    public KeyMapping[] keyMappings = {keyJump};
    public boolean hideGui;
    private CameraType cameraType = CameraType.FIRST_PERSON;

    public CameraType getCameraType() { return cameraType; }

    public void setCameraType(CameraType cameraType) { this.cameraType = cameraType; }
}
