/*
 * Registers a server-started listener that finds the vanilla plains village houses template pool
 * and prints the sizes of its two template lists. The cast to StructureTemplatePoolAccessor relies
 * on a mixin that adds that interface to StructureTemplatePool.
 */
package dev.norraro.brushcraft;

import dev.norraro.brushcraft.mixin.StructureTemplatePoolAccessor;

import java.util.Optional;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

public class BrushcraftStructures
{
	public static void registerVillageInjections() {
		// Logs the plains village house pool sizes once the server has started
		ServerLifecycleEvents.SERVER_STARTED.register(server -> {
			RegistryAccess registryAccess = server.registryAccess();
			Registry<StructureTemplatePool> poolRegistry = registryAccess.lookupOrThrow(Registries.TEMPLATE_POOL);
			ResourceKey<StructureTemplatePool> plainsPoolKey = ResourceKey.create(
					Registries.TEMPLATE_POOL,
					Identifier.fromNamespaceAndPath("minecraft", "village/plains/houses"));
			Optional<StructureTemplatePool> poolOptional = poolRegistry.getOptional(plainsPoolKey);
			// If the pool is missing from the registry, nothing is printed.
			if (poolOptional.isPresent()) {
			StructureTemplatePool pool = poolOptional.get();
			StructureTemplatePoolAccessor accessor = (StructureTemplatePoolAccessor) pool;

			System.out.println("Before injection:");
			// Raw templates hold one element-weight pair per entry, while templates repeats each
			// element by its weight. A pair with weight 3 adds one raw entry and three template
			// entries.
			System.out.println(" rawTemplates size = " + accessor.getRawTemplates().size());
			System.out.println(" templates size    = " + accessor.getTemplates().size());
			}
		});
	}
}
