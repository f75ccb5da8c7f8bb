/*
 * Reads the UTF-8 SQL script named by DataHelper.dbSqlName from the app's assets and runs it on
 * the given database one statement at a time. readScript answers null when there is no name, no
 * context or a read error, and initialize then does nothing.
 */
package app.data;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.AppContext;

/**
 * Makes the user's tables: runs the statements of the database's SQL script (the asset named
 * {@link DataHelper#dbSqlName}, statements ending with ';') when the app has it.
 */
public final class DbInitializer {
    private DbInitializer() {
    }

    public static void initialize(SQLiteDatabase database) {
        String script = readScript(DataHelper.dbSqlName);
        if (TextUtils.isEmpty(script)) {
            return;
        }
        // The split is on every ';', so no statement may contain one inside it, such as in a
        // string literal or trigger body. Empty pieces, like the one after the final ';', are
        // skipped.
        for (String statement : script.split(";")) {
            String sql = statement.trim();
            if (sql.isEmpty()) {
                continue;
            }
            // A failing statement is skipped on its own, so the remaining statements still run.
            try {
                database.execSQL(sql);
            } catch (SQLException e) {
                // a table that already exists keeps its data
            }
        }
    }

    private static String readScript(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        Context context = AppContext.instance.getContext();
        if (context == null) {
            return null;
        }
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
