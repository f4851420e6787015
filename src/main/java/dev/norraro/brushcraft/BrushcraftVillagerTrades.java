/*
 * Defines the registry keys and values of the archeologist's two villager trades, one key per
 * trade in the mod's namespace. `bootstrap` binds each key to its trade during data generation,
 * and the data generation test reads the resulting JSON back.
 */
package dev.norraro.brushcraft;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.VillagerTrade;

/**
 * The archeologist's trades. Each name reads as what the villager wants, then what it gives.
 */
public final class BrushcraftVillagerTrades
{
    public static final ResourceKey<VillagerTrade>
        ARCHEOLOGIST_1_BRUSH_EMERALD = ResourceKey.create(Registries.VILLAGER_TRADE, Identifier.fromNamespaceAndPath(Brushcraft.MOD_ID, "archeologist_1_brush_emerald"));
    public static final ResourceKey<VillagerTrade>
        ARCHEOLOGIST_2_EMERALD_DIAMOND = ResourceKey.create(Registries.VILLAGER_TRADE, Identifier.fromNamespaceAndPath(Brushcraft.MOD_ID, "archeologist_2_emerald_diamond"));

    public static void bootstrap(BootstrapContext<VillagerTrade> context)
    {
        // Both trades pass 12 and 0.05F. Only the third argument differs between them, 2 for the
        // brush trade and 10 for the diamond trade.
        context.register(ARCHEOLOGIST_1_BRUSH_EMERALD,
            new VillagerTrade(new ItemStack(Items.BRUSH), new ItemStack(Items.EMERALD, 2), 12, 2, 0.05F));
        context.register(ARCHEOLOGIST_2_EMERALD_DIAMOND,
            new VillagerTrade(new ItemStack(Items.EMERALD, 8), new ItemStack(Items.DIAMOND), 12, 10, 0.05F));
    }
}
