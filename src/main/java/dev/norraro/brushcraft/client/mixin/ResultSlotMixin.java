/*
 * Hooks the end of taking an item from a crafting result slot. When the taken stack is a research
 * journal whose custom data has Completed set to true, the player receives 100 experience points.
 * On the client side a "Journal Completed!" toast and the level-up sound are played as well.
 */
package dev.norraro.brushcraft.client.mixin;

import dev.norraro.brushcraft.BrushcraftItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ResultSlot.class)
public abstract class ResultSlotMixin {


    /**
     * Injecting at TAIL means this runs after the vanilla onTake logic has finished.
     */
    @Inject(method = "onTake", at = @At("TAIL"))
    private void brushcraft$onTake(Player player, ItemStack crafted, CallbackInfo ci) {
        System.out.println("BRUSHCRAFT: ResultSlotMixin fired");
        if (!crafted.is(BrushcraftItems.RESEARCH_JOURNAL)) return;

        // Check completed NBT flag
        CustomData data = crafted.get(DataComponents.CUSTOM_DATA);
        // A stack with no custom data, or with the flag missing or false, earns no reward.
        if (data == null) return;
        // Reads from a copy of the tag, so the stack's own data is not touched.
        CompoundTag tag = data.copyTag();
        if (!tag.getBoolean("Completed").orElse(false)) return;

        // Award XP
        player.giveExperiencePoints(100);

        // Show toast (client side only)
        if (player.level().isClientSide()) {
            Minecraft minecraft = Minecraft.getInstance();
            SystemToast.add(
                    minecraft.gui.toastManager(), 
                    SystemToast.SystemToastId.PERIODIC_NOTIFICATION,
                                Component.literal("Journal Completed!"), 
                                Component.literal("You have finished your research."));

            // Play sound
            minecraft.player.playSound(SoundEvents.PLAYER_LEVELUP, 1.0f, 1.0f);
            
        }
    }
}
