package com.zalnotec.androidx.videoplayer.database;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The schema room-compiler exports for AppDatabase version 50 must be the one the app's existing
 * databases were made with, or Room refuses to open them.
 */
public class SchemaIdentityTest {

    @Test
    public void exportedSchemaHasTheShippedIdentityHash() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get(
                "schemas/com.zalnotec.androidx.videoplayer.database.AppDatabase/50.json")), StandardCharsets.UTF_8);
        JsonObject database = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("database");

        assertEquals(50, database.get("version").getAsInt());
        assertEquals("734b124e8c00fe5e75092ae011f011f8", database.get("identityHash").getAsString());
    }
}
