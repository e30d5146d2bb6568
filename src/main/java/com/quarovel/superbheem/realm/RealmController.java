/*
 * Stores favourite videos as a one-column SQLite table of video ids in favorite.db, which is
 * created on first open. showAllFav reads every row back as a RealmFavorite, addFavorite inserts a
 * Video's id and deleteData removes a row by id. Both writers call their listener synchronously
 * once the database call returns.
 */
package com.quarovel.superbheem.realm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quarovel.superbheem.model.Video;
import com.quarovel.superbheem.realm.table.RealmFavorite;
import com.quarovel.superbheem.utils.OnSaveListener;

import java.util.ArrayList;
import java.util.List;

// the favourites, in the app's SQLite database
public class RealmController extends SQLiteOpenHelper {

    public RealmController(Context context) {
        super(context, "favorite.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favorite (video_id TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<RealmFavorite> showAllFav() {
        List<RealmFavorite> list = new ArrayList<>();
        // Querying every column with no selection returns all rows in no guaranteed order; column
        // 0 is video_id, the only column. Try-with-resources closes the cursor even if reading
        // throws.
        try (Cursor c = getReadableDatabase().query("favorite", null, null, null, null, null, null)) {
            while (c.moveToNext()) {
                list.add(new RealmFavorite(c.getString(0)));
            }
        }
        return list;
    }

    public void addFavorite(Video video, OnSaveListener listener) {
        ContentValues values = new ContentValues();
        values.put("video_id", video.contentDetails.videoId);
        // CONFLICT_REPLACE means that saving the same video twice keeps one row instead of failing
        // on the primary key.
        getWritableDatabase().insertWithOnConflict("favorite", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        listener.action();
    }

    public void deleteData(String videoId, OnSaveListener listener) {
        getWritableDatabase().delete("favorite", "video_id = ?", new String[]{videoId});
        listener.action();
    }
}
