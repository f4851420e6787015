/*
 * Registers the research workbench menu type and stores it in a static field. The field is null
 * until register() runs, and the client screen binding reads it.
 */
package dev.norraro.brushcraft;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;

public class BrushcraftScreenHandlers 
{
    public static MenuType<ResearchWorkbenchScreenHandler> RESEARCH_WORKBENCH_SCREEN_HANDLER;

    public static void register()
    {
        // The factory builds a handler from the sync id and player inventory. VANILLA_SET keeps
        // the menu enabled without any extra feature flag.
        RESEARCH_WORKBENCH_SCREEN_HANDLER = Registry.register(
            BuiltInRegistries.MENU,
            Brushcraft.id("research_workbench"),
            new MenuType<>(
                (syncId, playerInventory) -> new ResearchWorkbenchScreenHandler(syncId, playerInventory),
                FeatureFlags.VANILLA_SET
            )
        );
        System.out.println("Brushcraft ScreenHandlers registered correctly!");
    }
}
