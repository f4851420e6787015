/*
 * Item class for research pages; each stack holds one page.
 */
package dev.norraro.brushcraft;

import net.minecraft.world.item.Item;

public class ResearchPageItem extends Item {
    public ResearchPageItem(Properties properties) {
        super(properties.stacksTo(1));
    }

}
