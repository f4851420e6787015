/*
 * Data generation provider for point-of-interest type tags. It defines
 * brushcraft:archeologist_job_site and writes the archeologist POI into both that tag and the
 * vanilla acquirable job site tag.
 */
package dev.norraro.brushcraft;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagsProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.PoiTypeTags;
import net.minecraft.tags.TagEntry;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.village.poi.PoiType;

public class BrushcraftPOITags extends FabricTagsProvider<PoiType>
{
    public static final TagKey<PoiType> ARCHEOLOGIST_JOB_SITE = TagKey.create(
      Registries.POINT_OF_INTEREST_TYPE,
      Identifier.fromNamespaceAndPath(Brushcraft.MOD_ID, "archeologist_job_site")
    );
    public BrushcraftPOITags(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries)
    {
        super(output, Registries.POINT_OF_INTEREST_TYPE, registries);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider)
    {
      getOrCreateRawBuilder(ARCHEOLOGIST_JOB_SITE).add(TagEntry.element(BrushcraftVillagers.ARCHEOLOGIST_POI_KEY.identifier()));
      // Membership in acquirable_job_site lets unemployed villagers claim the archeologist
      // workstation. The raw builder adds the entry by identifier, so no registry lookup is needed
      // here.
      getOrCreateRawBuilder(PoiTypeTags.ACQUIRABLE_JOB_SITE).add(TagEntry.element(BrushcraftVillagers.ARCHEOLOGIST_POI_KEY.identifier()));
    }
}
