/*
 * Draws the research workbench container screen. Each frame it draws the background sprite at the
 * screen's left/top corner, then overlays a progress arrow whose width follows the progress the
 * menu reports. Only after that does it hand off to the base container screen, so the custom
 * layers sit underneath whatever the parent draws.
 */
package dev.norraro.brushcraft;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ARGB;
import net.minecraft.world.entity.player.Inventory;

public class ResearchWorkbenchScreen extends AbstractContainerScreen<ResearchWorkbenchScreenHandler> {

    private static final Identifier WORKBENCH_SPRITE =
            Identifier.fromNamespaceAndPath("brushcraft", "gui/research_workbench");

    public ResearchWorkbenchScreen(ResearchWorkbenchScreenHandler handler, Inventory inventory, Component title) {
        super(handler, inventory, title);
    }

    @Override
    public void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {

        // The background goes first so the arrow and everything drawn by the superclass land on
        // top of it. It covers imageWidth by imageHeight, starting at the sprite's origin.
        graphics.blitSprite(
                RenderPipelines.GUI_TEXTURED,
                WORKBENCH_SPRITE,
                256, 256,
                0, 0,
                this.leftPos,
                this.topPos,
                this.imageWidth,
                this.imageHeight,
                ARGB.color(255, 255, 255, 255)
        );

        renderProgressArrow(graphics);

        super.extractContents(graphics, mouseX, mouseY, delta);
    }

    private void renderProgressArrow(GuiGraphicsExtractor graphics) {
        int progress = this.menu.getProgress();
        int max      = this.menu.getMaxProgress();

        // Nothing is drawn while idle, and a zero max also keeps the division below from dividing
        // by zero.
        if (progress <= 0 || max <= 0) return;

        // Scales progress to a width of 0 to 24 pixels. For example, progress 50 of max 200 gives
        // 0.25 * 24 = 6 pixels. The float cast stops integer division from collapsing the ratio to
        // 0 before the multiply.
        int arrowWidth = (int) ((float) progress / max * 24);

        // These fixed offsets from the screen's top-left corner place the arrow over its slot in
        // the background.
        int arrowX = this.leftPos + 79;
        int arrowY = this.topPos  + 34;

        // Source UV of the arrow within the sprite
        int u = 176;
        int v = 14;

        int whiteColorTint = ARGB.color(255, 255, 255, 255);

        // Arguments: pipeline, sprite, sprite width/height, u, v, x, y, width, height, color
        graphics.blitSprite(
                RenderPipelines.GUI_TEXTURED,
                WORKBENCH_SPRITE,
                256, 256,
                u, v,
                arrowX,
                arrowY,
                arrowWidth,
                16,
                whiteColorTint
        );
    }
}
