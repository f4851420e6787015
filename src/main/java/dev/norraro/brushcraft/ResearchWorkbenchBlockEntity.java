/*
 * A block entity for the research workbench with six slots: slot 0 holds the item being
 * researched, slot 1 holds paper, and slots 2 to 5 receive pages. The static tick runs on the
 * server only. Each tick it raises progress while the input is researchable, paper is present and
 * an output slot is free; otherwise progress drops to zero. At MAX_PROGRESS it uses one paper,
 * writes one page per journal entry pointer for the input item into free output slots, then uses
 * one input item. Progress and its maximum are exposed through dataAccess, and slots and progress
 * are saved under "SlotN" and "Progress" keys.
 */
package dev.norraro.brushcraft;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class ResearchWorkbenchBlockEntity extends BlockEntity {

    private final SimpleContainer inventory = new SimpleContainer(6);
    private int progress = 0;
    public static final int MAX_PROGRESS = 200; // 10 seconds at 20 TPS

    /**
     * Index 0 reads and writes the live progress, and index 1 always reads MAX_PROGRESS. Any other
     * index reads 0, and writes to it are ignored, so a menu bound to this sees exactly two
     * values.
     */
    protected final ContainerData dataAccess = new ContainerData() {
        @Override
        public int get(int index) {
            return switch (index) {
                case 0 -> progress;
                case 1 -> MAX_PROGRESS;
                default -> 0;
            };
        }

        @Override
        public void set(int index, int value) {
            if (index == 0) {
                // Writes here change the field without calling setChanged, unlike setProgress.
                progress = value;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    };

    public ContainerData getDataAccess() {
        return dataAccess;
    }

    public ResearchWorkbenchBlockEntity(BlockPos pos, BlockState state) {
        super(BrushcraftBlockEntities.RESEARCH_WORKBENCH_ENTITY_TYPE, pos, state);
    }

    public SimpleContainer getInventory() {
        return inventory;
    }

    public ItemStack getItem(int slot) {
        return inventory.getItem(slot);
    }

    /**
     * Goes through setItem so the change is marked for saving. A stack taken from getItem is the
     * live one, so mutating it directly skips setChanged.
     */
    public void setItem(int slot, ItemStack stack) {
        inventory.setItem(slot, stack);
        setChanged();
    }

    public void startOpen(Player player) {
        inventory.startOpen(player);
    }

    public void stopOpen(Player player) {
        inventory.stopOpen(player);
    }

    // --- SAVING ---
    @Override
    protected void loadAdditional(ValueInput inputData) {
        super.loadAdditional(inputData);

        for (int i = 0; i < inventory.getContainerSize(); i++) {
            // Keys run Slot0 to Slot5. A missing key leaves that slot as it was before loading.
            Optional<ItemStack> opt = inputData.read("Slot" + i, ItemStack.CODEC);
            if (opt.isPresent()) {
                inventory.setItem(i, opt.get());
            }
        }

        // A save without "Progress" keeps the current value.
        inputData.read("Progress", Codec.INT).ifPresent((p) -> {
            this.progress = p;
        });
    }

    @Override
    protected void saveAdditional(ValueOutput outputData) {
        super.saveAdditional(outputData);

        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            // Empty slots are not written, so they have no key on load.
            if (!stack.isEmpty()) {
                outputData.store("Slot" + i, ItemStack.CODEC, stack);
            }
        }
        outputData.store("Progress", Codec.INT, progress);
    }

    // --- BLOCK LOGIC ---
    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int p) {
        this.progress = p;
        setChanged();
    }

    /**
     * Does nothing when slot 1 is empty; tick only reaches it with paper present.
     */
    private void consumeFuel() {
        // Fuel is in slot 1 (paper)
        ItemStack paper = inventory.getItem(1);

        // consume one fuel item
        if (!paper.isEmpty()) {
            paper.shrink(1);
            // shrink alters the stored stack in place; an emptied stack is swapped for the shared
            // EMPTY constant.
            if (paper.isEmpty()) inventory.setItem(1, ItemStack.EMPTY);
            setChanged();
        }
    }

    /**
     * Does not call setChanged itself; tick marks the entity changed after calling it.
     */
    private void consumeInput() {
        ItemStack stack = inventory.getItem(0);
        stack.shrink(1);
        if (stack.isEmpty()) inventory.setItem(0, ItemStack.EMPTY);
    }

    /**
     * The "Journal" value is the full identifier string and "Entry" is the entry's item id. Both
     * crafting recipes read these two keys. The lore shows the journal title above the entry
     * title.
     */
    private ItemStack createPage(Identifier journalId, String entryId, String journalTitle, String entryTitle) {
        // Create item stack for the page
        ItemStack stack = new ItemStack(BrushcraftItems.RESEARCH_PAGE);

        // Create and populate NBT tag
        CompoundTag tag = new CompoundTag();
        tag.putString("Journal", journalId.toString());
        tag.putString("Entry", entryId);

        // Apply data component
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));

        List<Component> tooltipLines = List.of(
                Component.literal(journalTitle).withStyle(ChatFormatting.GOLD),
                Component.literal(entryTitle).withStyle(ChatFormatting.GRAY)
        );

        stack.set(DataComponents.LORE, new ItemLore(tooltipLines));

        return stack;
    }

    /**
     * Called when research completes. Looks up the journal entries for the
     * researched item and places a page for each one in the free output
     * slots (slots 2-5).
     */
    private void generatePages() {
        ItemStack input = inventory.getItem(0);
        if (input.isEmpty()) return;

        // The item is turned into a registry key and then a Holder.Reference, because
        // ITEM_TO_ENTRIES is keyed by holder.
        Identifier id = BuiltInRegistries.ITEM.getKey(input.getItem());
        if (id == null) return;

        Optional<Holder.Reference<Item>> optHolder =
                BuiltInRegistries.ITEM.get(id);
        if (optHolder.isEmpty()) return;

        Holder.Reference<Item> holder = optHolder.get();
        List<BrushcraftJournal.EntryPointer> pointers = BrushcraftJournal.ITEM_TO_ENTRIES.get(holder);

        if (pointers == null || pointers.isEmpty()) {
            // no research pages to generate
            return;
        }

        // Output slots are 2..5
        int slot = 2;

        // Pointers beyond the free slots are dropped. For example, with three pointers and slots 2
        // and 4 filled, pages go to 3 and 5, and the third pointer gets no page.
        for (BrushcraftJournal.EntryPointer pointer : pointers) {
            // Skip filled slots
            while (slot <= 5 && !inventory.getItem(slot).isEmpty()) {
                slot++;
            }

            // No more free slots -> stop creating pages
            if (slot > 5) break;

            // Pointers are looked up in JOURNALS by their journal id to get the title for the page
            // lore.
            BrushcraftJournal journal = BrushcraftJournal.JOURNALS.get(pointer.journalId);

            // Create page item
            ItemStack page = createPage(pointer.journalId, pointer.entry.itemId, journal.title, pointer.entry.title);

            inventory.setItem(slot, page);
            slot++;
        }

        setChanged();
    }

    // --- TICK LOGIC ---
    public static void tick(Level level, BlockPos pos, BlockState state, ResearchWorkbenchBlockEntity be) {
        // Research runs only on the server; the client sees progress through dataAccess.
        if (level.isClientSide()) return;

        ItemStack input = be.getItem(0);
        ItemStack paper = be.getItem(1);

        // Conditions for running: input present, paper present
        boolean hasInput = !input.isEmpty();
        boolean hasPaper = !paper.isEmpty();


        // Check at least one free output slot (2-5)
        boolean hasFreeOutputSlot = false;
        // One free slot is enough to run, even when the item maps to more pointers than there are
        // free slots.
        for (int i = 2; i <= 5; i++) {
            if (be.getItem(i).isEmpty()) {
                hasFreeOutputSlot = true;
                break;
            }
        }

        // Is the input item one valid for research (has pages in any journal)?
        boolean researchable = false;

        if (hasInput) {
            Identifier id = BuiltInRegistries.ITEM.getKey(input.getItem());
            if (id != null) {
                Optional<Holder.Reference<Item>> optHolder =
                        BuiltInRegistries.ITEM.get(id);

                if (optHolder.isPresent()) {
                    Holder.Reference<Item> holder = optHolder.get();
                    // Only key presence is checked. An item mapped to an empty list still
                    // researches, and on completion it uses paper and input but generatePages
                    // creates no page.
                    researchable = BrushcraftJournal.ITEM_TO_ENTRIES.containsKey(holder);
                }
            }
        }

        boolean ready = hasInput && hasPaper && hasFreeOutputSlot && researchable;

        // Any failed condition, such as taking the paper out midway, resets progress to zero
        // rather than pausing it.
        if(!ready) {
            // Reset progress if conditions no longer met
            if(be.progress != 0) {
                be.progress = 0;
                be.setChanged();
            }
            return;
        }

        // Increment progress
        be.progress++;

        // Logs when progress hits a multiple of 20, that is at 20, 40 and so on up to 200, once
        // every 20 ticks.
        if (be.progress % 20 == 0) { // 1 important update per second
            System.out.println("[Brushcraft] Progress: " + be.progress + "/" + MAX_PROGRESS);
        }

        // When research completes
        if (be.progress >= MAX_PROGRESS) {
            System.out.println("[Brushcraft] Research complete!");
            // One paper and one researched item are used. The pages are made from the item before
            // it is used up.
            be.consumeFuel();
            be.generatePages();
            be.consumeInput();
            // Reset so the next input item starts from zero; the same tick already consumed its
            // paper and input.
            be.progress = 0;
            be.setChanged();
        }
    }
}
