/*
 * Mixin accessor that exposes StructureTemplatePool's rawTemplates and templates lists, whose
 * sizes are logged when the server starts.
 */
package dev.norraro.brushcraft.mixin;

import java.util.List;

import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(StructureTemplatePool.class)
public interface StructureTemplatePoolAccessor {

    @Accessor("rawTemplates")
    List<?> getRawTemplates();

    @Accessor("templates")
    List<?> getTemplates();
}
