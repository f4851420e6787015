/*
 * Client-side setup that binds the research workbench menu type to its screen, so opening that
 * menu shows ResearchWorkbenchScreen.
 */
package dev.norraro.brushcraft;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.gui.screens.MenuScreens;

public class BrushcraftClient implements ClientModInitializer
{
    @Override
    public void onInitializeClient()
    {
        // The menu type field is set by BrushcraftScreenHandlers.register() in the common
        // initializer, which must run before this.
        MenuScreens.register(
            BrushcraftScreenHandlers.RESEARCH_WORKBENCH_SCREEN_HANDLER,
            ResearchWorkbenchScreen::new
        );

        System.out.println("Brushcraft client screens registered!");
    }
}
