/*
 * Data generation entry point. buildRegistry supplies the bootstrap code for villager trades and
 * trade sets, and the pack writes the two tag providers plus every entry of those two registries
 * as generated data.
 */
package dev.norraro.brushcraft;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricDynamicRegistryProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;

public class BrushcraftDataGenerator implements DataGeneratorEntrypoint
{
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator)
    {
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();

        pack.addProvider(BrushcraftPOITags::new);
        pack.addProvider(BrushcraftVillagerTradeTags::new);

        // Writes out whatever the bootstrap functions registered in the villager trade and trade
        // set registries. orElseThrow aborts generation if either registry is absent from the
        // lookup.
        pack.addProvider((output, registries) -> new FabricDynamicRegistryProvider(output, registries)
        {
            @Override
            protected void configure(HolderLookup.Provider registries, FabricDynamicRegistryProvider.Entries entries)
            {
                entries.addAll(registries.lookup(Registries.VILLAGER_TRADE).orElseThrow());
                entries.addAll(registries.lookup(Registries.TRADE_SET).orElseThrow());
            }

            @Override
            public String getName()
            {
                return "Brushcraft Dynamic Registries Provider";
            }
        });
    }

    @Override
    public void buildRegistry(RegistrySetBuilder registryBuilder)
    {
        // BrushcraftTradeSets.bootstrap looks up villager trade tags through its context, which
        // ties these two registries together.
        registryBuilder.add(Registries.VILLAGER_TRADE, BrushcraftVillagerTrades::bootstrap);
        registryBuilder.add(Registries.TRADE_SET, BrushcraftTradeSets::bootstrap);
    }
}
