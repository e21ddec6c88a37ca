// Stand-in for Minecraft's CampfireBlock: lit when placed.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class CampfireBlock extends Block {
    /**
     * Only LIT is set here; Minecraft's default campfire state also sets facing, signal fire and
     * waterlogged.
     */
    public BlockState defaultBlockState() { return new BlockState(this, Map.of(BlockStateProperties.LIT, true)); }
}
