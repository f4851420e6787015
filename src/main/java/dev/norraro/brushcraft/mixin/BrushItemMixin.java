/*
 * Adds custom brushing to the vanilla brush. At the start of each use tick on the server, every
 * tenth tick, it ray-casts from the user. If the ray hits a suspicious dirt block entity, it
 * forwards the game time, hit face and brush stack to that entity's brush method. The injection
 * never cancels, so the vanilla onUseTick body still runs afterwards.
 */
package dev.norraro.brushcraft.mixin;

import dev.norraro.brushcraft.SuspiciousDirtBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BrushItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BrushItem.class)
public class BrushItemMixin {

    @Inject(method = "onUseTick", at = @At("HEAD"))
    private void brushCraft$handleCustomBrushing(Level level, LivingEntity livingEntity, 
    ItemStack itemStack, int remainingUseDuration, CallbackInfo ci) {

        //only run on server, dont do stuff clientside. 
        if (level.isClientSide() || !(level instanceof ServerLevel serverLevel)) {
            return;
        }

        //every 10 ticks, limit so not constantly running BE Update. (remainingUseDuration counts down every tick)
        if (remainingUseDuration % 10 != 0) return; 

        // Ray-casts 2.5 blocks along the user's view, ignoring fluids.
        HitResult hitResult = livingEntity.pick(2.5f, 0.0f, false);

        // A BlockHitResult can also be a MISS, so both the type check and the instance check are
        // needed.
        if (!(hitResult instanceof BlockHitResult blockHitResult) || hitResult.getType() != HitResult.Type.BLOCK) {
            return;
        }

        BlockPos pos = blockHitResult.getBlockPos();

        BlockEntity blockEntity = serverLevel.getBlockEntity(pos);
        //rest of custom logic handled by block entity method. 
        if (blockEntity instanceof SuspiciousDirtBlockEntity suspiciousDirt) {
            // The return value, true when the block was completed, is not used here.
            suspiciousDirt.brush(serverLevel.getGameTime(), serverLevel, livingEntity, blockHitResult.getDirection(), itemStack);
        }

    }


}
