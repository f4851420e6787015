// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import java.util.Set;

import net.minecraft.world.level.block.Block;

public record BlockEntityType<T extends BlockEntity>(Set<Block> validBlocks) {
}
