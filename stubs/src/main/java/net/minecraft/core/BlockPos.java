// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import java.util.Objects;

public class BlockPos {
    protected int x, y, z;

    public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public int getX() { return x; }

    public int getY() { return y; }

    public int getZ() { return z; }

    public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }

    /**
     * Uses Objects.hash, unlike Minecraft, which computes (y + z * 31) * 31 + x; equal positions
     * still hash alike.
     */
    public int hashCode() { return Objects.hash(x, y, z); }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() { super(0, 0, 0); }

        public MutableBlockPos set(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }
    }
}
