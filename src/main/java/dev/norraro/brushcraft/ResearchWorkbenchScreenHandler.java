/*
 * Models the workbench menu over six workbench slots plus the player's 36 inventory slots. Two
 * synced values back it: index 0 holds progress and index 1 holds maximum progress. On the server
 * the container and data come from the block entity, and on the client they start empty and are
 * filled by syncing. Opening calls startOpen and closing calls stopOpen on the same container, so
 * the two stay paired.
 */
package dev.norraro.brushcraft;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * The research workbench menu: slot 0 input, slot 1 paper, slots 2-5 pages, then the player's
 * inventory (6-32) and hotbar (33-41).
 */
public class ResearchWorkbenchScreenHandler extends AbstractContainerMenu
{
    private static final int WORKBENCH_SLOTS = 6;
    /**
     * 6 + 36 = 42 is an exclusive end, covering menu slots 6 through 41.
     */
    private static final int PLAYER_SLOTS_END = WORKBENCH_SLOTS + 36;

    private final Container container;
    private final ContainerData data;

    /**
     * Client side: the slots and progress are filled in by the server.
     */
    public ResearchWorkbenchScreenHandler(int syncId, Inventory playerInventory)
    {
        // The 6-slot container and 2-value data must match the server's, or synced indices would
        // not line up.
        this(syncId, playerInventory, new SimpleContainer(WORKBENCH_SLOTS), new SimpleContainerData(2));
    }

    public ResearchWorkbenchScreenHandler(int syncId, Inventory playerInventory, Container container, ContainerData data)
    {
        super(BrushcraftScreenHandlers.RESEARCH_WORKBENCH_SCREEN_HANDLER, syncId);
        this.container = container;
        this.data = data;
        container.startOpen(playerInventory.player);

        addSlot(new Slot(container, 0, 56, 17));
        addSlot(new Slot(container, 1, 56, 53));
        for (int i = 0; i < 4; i++) {
            // The four page slots form a 2 by 2 grid, 18 pixels apart. i = 3 gives column 1 and
            // row 1, at (134, 44).
            addSlot(new Slot(container, 2 + i, 116 + (i % 2) * 18, 26 + (i / 2) * 18));
        }

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indices 9 to 35 fill three rows, and the hotbar, indices 0 to 8, goes
                // in the separate row at y 142.
                addSlot(new Slot(playerInventory, 9 + row * 9 + col, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        }

        // Registering the data slots is what syncs progress and maximum progress to the client
        // screen.
        addDataSlots(data);
    }

    public int getProgress()
    {
        return data.get(0);
    }

    public int getMaxProgress()
    {
        return data.get(1);
    }

    /**
     * Shift-click: workbench slots go to the player's inventory; from the inventory, paper goes to
     * slot 1 and anything else to slot 0. Pages are never moved into the workbench.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index)
    {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;

        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        if (index < WORKBENCH_SLOTS) {
            // The reversed search fills the player's slots from the hotbar end first. Returning
            // EMPTY when nothing moves stops the repeated shift-click.
            if (!moveItemStackTo(stack, WORKBENCH_SLOTS, PLAYER_SLOTS_END, true)) return ItemStack.EMPTY;
        } else {
            int target = stack.is(Items.PAPER) ? 1 : 0;
            // The target range holds a single slot, so only the input or paper slot can receive a
            // stack.
            if (!moveItemStackTo(stack, target, target + 1, false)) return ItemStack.EMPTY;
        }

        // `stack` is the slot's live stack, which moveItemStackTo has already shrunk. An empty
        // stack is replaced with EMPTY, and a partial one is marked changed.
        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return original;
    }

    @Override
    public boolean stillValid(Player player)
    {
        return container.stillValid(player);
    }

    @Override
    public void removed(Player player)
    {
        super.removed(player);
        container.stopOpen(player);
    }
}
