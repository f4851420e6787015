/*
 * Data generation bootstrap for the two archeologist trade sets. Each key is registered as a
 * TradeSet whose trades come from the villager trade tag of the same level, read through the
 * bootstrap context.
 */
package dev.norraro.brushcraft;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.trading.TradeSet;
import net.minecraft.world.item.trading.VillagerTrade;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public final class BrushcraftTradeSets
{
    public static final ResourceKey<TradeSet>
        ARCHEOLOGIST_LEVEL_1 = ResourceKey.create(Registries.TRADE_SET, Identifier.fromNamespaceAndPath(Brushcraft.MOD_ID, "archeologist_level_1"));
    public static final ResourceKey<TradeSet>
        ARCHEOLOGIST_LEVEL_2 = ResourceKey.create(Registries.TRADE_SET, Identifier.fromNamespaceAndPath(Brushcraft.MOD_ID, "archeologist_level_2"));
    
    public BrushcraftTradeSets()
    {

    }

    public static void bootstrap(BootstrapContext<TradeSet> context) 
    {
        register(context, ARCHEOLOGIST_LEVEL_1, BrushcraftVillagerTradeTags.ARCHEOLOGIST_LEVEL_1_TAG);
        register(context, ARCHEOLOGIST_LEVEL_2, BrushcraftVillagerTradeTags.ARCHEOLOGIST_LEVEL_2_TAG);
    }

    /**
     * getOrThrow fails generation if the trade tag can't be resolved in the lookup. The optional
     * id adds a trade_set/ prefix to the key's path, so brushcraft:archeologist_level_1 becomes
     * brushcraft:trade_set/archeologist_level_1. The other arguments are a constant 1.0 number
     * provider and false.
     */
    public static Holder.Reference<TradeSet> register(BootstrapContext<TradeSet> context, ResourceKey<TradeSet> resourceKey, TagKey<VillagerTrade> tradeTag) 
    {
        return context.register(
            resourceKey, 
            new TradeSet(
                context.lookup(Registries.VILLAGER_TRADE).getOrThrow(tradeTag),
                ConstantValue.exactly(1.0F),
                false,
                Optional.of(
                     resourceKey.identifier().withPrefix("trade_set/")
                )
            )
        );
    }
}
