/*
 * Runs data generation into a temporary directory and checks the JSON it writes. The checks cover
 * the job-site POI tags, including the vanilla acquirable_job_site tag. They also cover the
 * per-level trade tags, both trade files with their wanted and given item ids, and the trade sets,
 * which point at those tags.
 */
package dev.norraro.brushcraft;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.impl.Launch;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenerationTest {
  @Test
  void writesJobSiteTagsTradeTagsTradesAndTradeSets(@TempDir Path output) throws Exception {
    // Output lands under `data/<namespace>/...` in the temp directory, which the `read` helper
    // below resolves.
    Launch.runDatagen(output);
    assertEquals("[\"brushcraft:archeologist_poi\"]", read(output, "brushcraft/tags/point_of_interest_type/archeologist_job_site").get("values").toString());
    assertEquals("[\"brushcraft:archeologist_poi\"]", read(output, "minecraft/tags/point_of_interest_type/acquirable_job_site").get("values").toString());
    assertEquals("[\"brushcraft:archeologist_1_brush_emerald\"]", read(output, "brushcraft/tags/villager_trade/trades/archeologist_level_1").get("values").toString());
    assertEquals("[\"brushcraft:archeologist_2_emerald_diamond\"]", read(output, "brushcraft/tags/villager_trade/trades/archeologist_level_2").get("values").toString());
    JsonObject brushForEmeralds = read(output, "brushcraft/villager_trade/archeologist_1_brush_emerald");
    assertEquals("minecraft:brush minecraft:emerald", brushForEmeralds.getAsJsonObject("wants").get("id").getAsString() + " " + brushForEmeralds.getAsJsonObject("gives").get("id").getAsString());
    JsonObject emeraldsForDiamond = read(output, "brushcraft/villager_trade/archeologist_2_emerald_diamond");
    assertEquals("minecraft:emerald minecraft:diamond", emeraldsForDiamond.getAsJsonObject("wants").get("id").getAsString() + " " + emeraldsForDiamond.getAsJsonObject("gives").get("id").getAsString());
    // The leading `#` marks a tag reference, so each level's trade set takes every trade in that
    // level's tag.
    assertEquals("#brushcraft:trades/archeologist_level_1", read(output, "brushcraft/trade_set/archeologist_level_1").get("trades").getAsString());
    assertEquals("#brushcraft:trades/archeologist_level_2", read(output, "brushcraft/trade_set/archeologist_level_2").get("trades").getAsString());
  }

  private static JsonObject read(Path output, String file) throws Exception {
    // A missing file makes Files.readString throw, and JSON that is not an object fails in
    // getAsJsonObject. Either way the test fails.
    return JsonParser.parseString(Files.readString(output.resolve("data/" + file + ".json"))).getAsJsonObject();
  }
}
