/*
 * Holds the state of a suspicious dirt block while it is being brushed: a pending loot table and
 * seed, the item it will yield, a stroke counter and two tick deadlines. brush() receives the
 * current game time. On first use it rolls the loot table into one item, then counts strokes and
 * mirrors progress into the block's DUSTED property. At ten strokes it drops the item beside the
 * brushed face and turns the block into plain dirt. Calls to checkReset() let the counter decay
 * once brushing stops. The loot table, seed, count and item are saved and loaded, while the tick
 * fields and hit direction are not.
 */
package dev.norraro.brushcraft;

import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class SuspiciousDirtBlockEntity extends BlockEntity {

	/**
	 * Records the face first hit in the current brushing session; the item drops on this side. It
	 * is cleared when the count returns to 0.
	 */
	@Nullable
	private Direction hitDirection;

	private int brushCount = 0;

	/**
	 * Marks the game tick from which checkReset starts taking strokes back. Every brush call
	 * pushes it 40 ticks ahead.
	 */
	private long brushCountResetsAtTick = 0;

	/**
	 * Brush calls before this tick are ignored, which leaves at least 2 ticks between counted
	 * strokes.
	 */
	private long coolDownEndsAtTick = 0;

	/**
	 * Stays EMPTY until the loot table is rolled, or if the roll yields nothing.
	 */
	private ItemStack item = ItemStack.EMPTY;

	/**
	 * Cleared once rolled, so each table set here is rolled at most once.
	 */
	@Nullable
	private ResourceKey<LootTable> lootTable;
	private long lootTableSeed;

	public SuspiciousDirtBlockEntity(BlockPos pos, BlockState state) {
		super(BrushcraftBlockEntities.SUSPICIOUS_DIRT_ENTITY_TYPE, pos, state);
	}

	@Override
	protected void loadAdditional(ValueInput input) {
		super.loadAdditional(input);

		input.read("LootTable", ResourceKey.codec(Registries.LOOT_TABLE)).ifPresent((key) -> {
           this.lootTable = key;
        });
        input.read("LootTableSeed", Codec.LONG).ifPresent((seed) -> {
       		this.lootTableSeed = seed;
    	});
		input.read("BrushCount", Codec.INT).ifPresent((brushCount) -> {
       		this.brushCount = brushCount;
    	});
		input.read("Item", ItemStack.CODEC).ifPresent((item) -> {
       		this.item = item;
    	});
	}

	@Override
	protected void saveAdditional(ValueOutput output) {
		super.saveAdditional(output);

		if (this.lootTable != null) {
			output.store("LootTable", ResourceKey.codec(Registries.LOOT_TABLE), this.lootTable);
		}

		// A zero seed is not written, so on load the field simply keeps its default of 0.
		if (this.lootTableSeed != 0L) {
			output.store("LootTableSeed", Codec.LONG, this.lootTableSeed);
		}

		output.store("BrushCount", Codec.INT, this.brushCount);

		if (!this.item.isEmpty()) {
			output.store("Item", ItemStack.CODEC, this.item);
		}
	}

	public boolean brush(long worldTime, ServerLevel world, LivingEntity user, Direction hitDirection, ItemStack tool) {
		// Only the first hit of a session fixes the drop side; later hits on other faces do not
		// move it.
		if (this.hitDirection == null) {
			this.hitDirection = hitDirection;
		}

		// This is set before the cooldown check, so even ignored calls postpone the decay.
		this.brushCountResetsAtTick = worldTime + 40L;

		if (worldTime >= this.coolDownEndsAtTick) {
			this.coolDownEndsAtTick = worldTime + 2;
		} else {
			return false;
		}

		this.unpackLootTable(world, user, tool);
		int stateBefore = this.getCompletionState();
		this.brushCount++;
		// For example, going from 9 to 10 strokes completes the block. This branch returns before
		// stateAfter is computed because the block is replaced.
		if (this.brushCount >= 10) {
			this.brushingCompleted(world, user, tool);
			return true;
		}
		int stateAfter = this.getCompletionState();
		// The block state is only rewritten when the stage crosses a boundary (1, 3 or 6 strokes),
		// not on every stroke.
		if (stateBefore != stateAfter) {
			world.setBlock(this.worldPosition, this.getBlockState().setValue(BlockStateProperties.DUSTED, stateAfter), 3);
		}
		return false;
	}

	private void unpackLootTable(ServerLevel world, LivingEntity user, ItemStack tool) {
		if (this.lootTable == null) {
			return;
		}
		LootTable lootTable = world.getServer().reloadableRegistries().getLootTable(this.lootTable);
		LootParams lootParams = new LootParams.Builder(world)
				.withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(this.worldPosition))
				.withParameter(LootContextParams.THIS_ENTITY, user)
				.withParameter(LootContextParams.TOOL, tool)
				.withLuck(user.getLuck()).create(LootContextParamSets.ARCHAEOLOGY);
		// Only the first stack of the roll is kept.
		ObjectArrayList<ItemStack> lootItems = lootTable.getRandomItems(lootParams, this.lootTableSeed);
		this.item = lootItems.isEmpty()? ItemStack.EMPTY : lootItems.getFirst();
		// Clearing the key marks the loot as rolled, so later calls skip the roll, and setChanged
		// flags the entity for saving.
		this.lootTable = null;
		this.setChanged();
	}

	private void brushingCompleted(ServerLevel world, LivingEntity user, ItemStack tool) {
		this.dropContent(world, user, tool);

		world.setBlock(this.worldPosition, Blocks.DIRT.defaultBlockState(), 3);
	}

	private void dropContent(ServerLevel world, LivingEntity user, ItemStack tool) {
		// This does nothing if the loot was already rolled.
		this.unpackLootTable(world, user, tool);

		if (this.item.isEmpty()) {
			return;
		}

		// Falls back to UP when no face was recorded.
		Direction direction = this.hitDirection != null ? this.hitDirection : Direction.UP;
		BlockPos blockPos = this.worldPosition.relative(direction);
		double x = blockPos.getX() + 0.5;
		double y = blockPos.getY() + 0.5;
		double z = blockPos.getZ() + 0.5;

		// nextInt(21) + 10 asks for 10 to 30 items. split never takes more than the stack holds,
		// so a single item drops whole.
		ItemEntity itemEntity = new ItemEntity(world, x, y, z, this.item.split(world.getRandom().nextInt(21) + 10));
		// Zero velocity keeps the item where it spawned instead of letting it scatter.
		itemEntity.setDeltaMovement(Vec3.ZERO);
		world.addFreshEntity(itemEntity);
		this.item = ItemStack.EMPTY;
	}

	public void checkReset(ServerLevel world) {
		long worldTime = world.getGameTime();

		// Once 40 ticks pass with no brush, each call removes 2 strokes and schedules the next
		// decay 4 ticks later. For example, a count of 5 falls to 3, then 1, then 0, and never
		// goes below 0.
		if (this.brushCount != 0 && worldTime >= this.brushCountResetsAtTick) {
			int stateBefore = this.getCompletionState();
			this.brushCount = Math.max(0, this.brushCount - 2);
			int stateAfter = this.getCompletionState();
			if (stateBefore != stateAfter) {
				world.setBlock(this.worldPosition, this.getBlockState().setValue(BlockStateProperties.DUSTED, stateAfter), 3);
			}

			this.brushCountResetsAtTick = worldTime + 4;
		}

		// A zero count ends the session: the face and both deadlines reset, so the next brush
		// starts fresh.
		if (this.brushCount == 0) {
			this.hitDirection = null;
			this.brushCountResetsAtTick = 0;
			this.coolDownEndsAtTick = 0;
		}
	}

	/**
	 * Maps strokes to DUSTED stages: 0 gives 0, 1–2 give 1, 3–5 give 2, and 6 or more give 3.
	 */
	private int getCompletionState() {
		if (this.brushCount == 0) {
			return 0;
		}
		if (this.brushCount < 3) {
			return 1;
		}
		if (this.brushCount < 6) {
			return 2;
		}
		return 3;
	}

	/**
	 * Arms the block with a table that is rolled, using this seed, on the next brush or drop.
	 */
	public void setLootTable(ResourceKey<LootTable> lootTable, long seed) {
		this.lootTable = lootTable;
		this.lootTableSeed = seed;
	}

	/**
	 * Returns the held stack itself, not a copy.
	 */
	public ItemStack getItem() {
		return this.item;
	}
}
