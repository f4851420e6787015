/*
 * Data generation provider for villager trade tags. It declares the level 1 and level 2
 * archeologist tags at brushcraft:trades/archeologist_level_1 and
 * brushcraft:trades/archeologist_level_2, and fills each with a single trade from
 * BrushcraftVillagerTrades. BrushcraftTradeSets builds its trade sets from these tags, so a trade
 * left out of a tag here is also left out of that level's set.
 */
package dev.norraro.brushcraft;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagsProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagEntry;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.trading.VillagerTrade;

public class BrushcraftVillagerTradeTags extends FabricTagsProvider<VillagerTrade>
{
    public static final TagKey<VillagerTrade> ARCHEOLOGIST_LEVEL_1_TAG = 
        TagKey.create(
            Registries.VILLAGER_TRADE, 
            Identifier.fromNamespaceAndPath(Brushcraft.MOD_ID, "trades/archeologist_level_1")
        );

    public static final TagKey<VillagerTrade> ARCHEOLOGIST_LEVEL_2_TAG = 
        TagKey.create(
            Registries.VILLAGER_TRADE, 
            Identifier.fromNamespaceAndPath(Brushcraft.MOD_ID, "trades/archeologist_level_2")
        );

    public BrushcraftVillagerTradeTags(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registryLookupFuture) {
        super(output, Registries.VILLAGER_TRADE, registryLookupFuture);
    }

    @Override
    protected void addTags(HolderLookup.Provider registries) {
        // Each entry is written as a plain identifier through the raw builder, and the trade is
        // not resolved during generation.
        getOrCreateRawBuilder(ARCHEOLOGIST_LEVEL_1_TAG).add(TagEntry.element(BrushcraftVillagerTrades.ARCHEOLOGIST_1_BRUSH_EMERALD.identifier()));
        getOrCreateRawBuilder(ARCHEOLOGIST_LEVEL_2_TAG).add(TagEntry.element(BrushcraftVillagerTrades.ARCHEOLOGIST_2_EMERALD_DIAMOND.identifier()));
    }
}
