/*
 * Registers a point-of-interest type bound to the research workbench block, and an "Archeologist"
 * villager profession whose job site is that point of interest. Both are static fields, so
 * registration happens when the class initializes, in textual order. That order puts the point of
 * interest in place before the profession. register() exists only to trigger that initialization
 * from mod setup.
 */
package dev.norraro.brushcraft;

import com.google.common.collect.ImmutableSet;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import net.fabricmc.fabric.api.object.builder.v1.world.poi.PoiHelper;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.villager.VillagerProfession;

public class BrushcraftVillagers {

    // =====================================================================
    // POI
    // =====================================================================

    public static final ResourceKey<PoiType> ARCHEOLOGIST_POI_KEY =
            ResourceKey.create(Registries.POINT_OF_INTEREST_TYPE,
                    Identifier.fromNamespaceAndPath("brushcraft", "archeologist_poi"));

    /**
     * Fabric's PoiHelper.register takes a ticket count of 1 and a search distance of 1, covering
     * the workbench's block states. A ticket count of 1 means one villager can hold each workbench
     * at a time.
     */
    public static final PoiType ARCHEOLOGIST_POI =
            PoiHelper.register(Identifier.fromNamespaceAndPath("brushcraft", "archeologist_poi"),
                    1, 1,
                    BrushcraftBlocks.RESEARCH_WORKBENCH
            );

    // =====================================================================
    // PROFESSION
    // =====================================================================

    public static final ResourceKey<VillagerProfession> ARCHEOLOGIST_KEY =
            ResourceKey.create(Registries.VILLAGER_PROFESSION,
                    Identifier.fromNamespaceAndPath("brushcraft", "archeologist"));

    /**
     * Both job-site predicates test holders against ARCHEOLOGIST_POI_KEY, so a villager both
     * acquires and keeps only this workbench. It requests no items and has no secondary job sites.
     * Trades exist only for levels 1 and 2 in the map; higher levels have no entry.
     */
    public static final VillagerProfession ARCHEOLOGIST =
            Registry.register(
                    BuiltInRegistries.VILLAGER_PROFESSION,
                    ARCHEOLOGIST_KEY,
                    new VillagerProfession(
                            Component.literal("Archeologist"),
                            holder -> holder.is(ARCHEOLOGIST_POI_KEY),
                            holder -> holder.is(ARCHEOLOGIST_POI_KEY),
                            ImmutableSet.of(),
                            ImmutableSet.of(),
                            SoundEvents.BRUSH_SAND,
                            Int2ObjectMap.ofEntries(
                                    Int2ObjectMap.entry(1, BrushcraftTradeSets.ARCHEOLOGIST_LEVEL_1),
                                    Int2ObjectMap.entry(2, BrushcraftTradeSets.ARCHEOLOGIST_LEVEL_2)
                            )
                    )
            );

    // =====================================================================
    // REGISTER METHOD
    // =====================================================================

    public static void register() {
        // Touching the static fields forces class initialization, which registers them.
        ARCHEOLOGIST_POI.toString();
        ARCHEOLOGIST.toString();

        // Runs only after both fields above have initialized, so reaching it means both registry
        // calls returned.
        System.out.println("Brushcraft Villager Registries Initialized Safely!");
    }
}
