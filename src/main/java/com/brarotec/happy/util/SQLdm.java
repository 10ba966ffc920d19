/*
 * Reads articles from an SQLite database that ships in assets. On first use the asset is copied to
 * the app's database path, and each query then opens that copy read-only. queryZixunList reads
 * every row of the zixun table in id order into DataModel objects and closes the cursor and the
 * database before it returns.
 */
package com.brarotec.happy.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brarotec.happy.App;
import com.brarotec.happy.entity.DataModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 读取随应用打包在 assets 中的资讯数据库
 */
public class SQLdm {
    private static final String DB_NAME = "zixun.db";

    public static List<DataModel> queryZixunList() {
        List<DataModel> list = new ArrayList<>();
        SQLiteDatabase db = openDatabase(App.getContext());
        // The column order must match the DataModel constructor: title, img, miaoshu, content.
        // try-with-resources closes the cursor, and finally closes the database even if reading
        // throws.
        try (Cursor cursor = db.rawQuery("select title, img, miaoshu, content from zixun order by id", null)) {
            while (cursor.moveToNext()) {
                list.add(new DataModel(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
        } finally {
            db.close();
        }
        // An empty table gives an empty list, never null.
        return list;
    }

    /**
     * The asset is copied into the app's database folder once, since SQLite opens only files.
     */
    private static SQLiteDatabase openDatabase(Context context) {
        File file = context.getDatabasePath(DB_NAME);
        // The copy is made only when no file exists yet, so once copied, the on-disk file is kept
        // as is.
        if (!file.exists()) {
            // Creates the databases folder, which may not exist on a fresh install.
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(DB_NAME); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } catch (IOException e) {
                // A half-written file is deleted so the next call tries the copy again instead of
                // opening a broken database.
                file.delete();
                throw new IllegalStateException("cannot copy " + DB_NAME, e);
            }
        }
        // Opened read-only, so any write through this handle fails.
        return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }
}
