package dev.norraro.brushcraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

/**
 * Represents a journal instance: which journal it uses and which entries are unlocked.
 */
public record JournalData(
        String journalId,               // e.g. "brushcraft:minecraft_est_1832"
        List<String> unlocked           // e.g. ["furnace", "oak_planks"]
) {

    /**
     * Both fields are required. Their names differ from the "Journal" and "Unlocked" NBT keys the
     * recipes write.
     */
    public static final Codec<JournalData> CODEC =
            RecordCodecBuilder.create(instance -> instance.group(
                    Codec.STRING.fieldOf("journalId").forGetter(JournalData::journalId),
                    Codec.STRING.listOf().fieldOf("unlocked").forGetter(JournalData::unlocked)
            ).apply(instance, JournalData::new));
}
