/*
 * Gathers static helpers: a small SQLite reply cache keyed by URL with one table per bean class,
 * package version lookups, and view setters. getDebug and getString read the static context field,
 * which must be assigned before they are called.
 */
package com.zenbefen.android.factory.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.DBDetailBean;
import com.zenbefen.android.util.SizeUtils;

public class Util {
    public static Context context;

    public static DBDetailBean find(SQLiteDatabase db, Class<? extends DBDetailBean> clazz, String url) {
        // Example: find(db, DBListBean.class, u) reads from the table DBListBean; no row for u
        // returns null.
        try (Cursor cursor = db.rawQuery("SELECT data FROM " + table(db, clazz) + " WHERE url = ?", new String[]{url})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // The class needs a no-argument constructor; reflection failures surface as
            // IllegalStateException.
            DBDetailBean bean = clazz.getDeclaredConstructor().newInstance();
            bean.url = url;
            bean.data = cursor.getString(0);
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void save(SQLiteDatabase db, Class<? extends DBDetailBean> clazz, String data, String url) {
        // url is the primary key, so saving the same url again replaces the stored data.
        db.execSQL("INSERT OR REPLACE INTO " + table(db, clazz) + " (url, data) VALUES (?, ?)", new Object[]{url, data});
    }

    private static String table(SQLiteDatabase db, Class<?> clazz) {
        String name = clazz.getSimpleName();
        // Runs before each find and save, so the table exists the first time a class is used; the
        // simple class name is the table name, so two classes with the same simple name share one
        // table.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (url TEXT PRIMARY KEY, data TEXT)");
        return name;
    }

    public static int toDip(int dp) {
        return SizeUtils.dp2px(dp);
    }

    public static int dip2px(int dp) {
        return SizeUtils.dp2px(dp);
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getDebug() {
        // Gives "1" when the app is built debuggable, otherwise "0".
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? "1" : "0";
    }

    public static String getString(int id) {
        return context.getString(id);
    }

    public static void setText(TextView textView, String text) {
        textView.setText(text);
    }

    /**
     * Sizes the compound drawable at index (0 left, 1 top, 2 right, 3 bottom) to width x height.
     */
    public static void setCompoundDrawables(TextView textView, int width, int height, int index) {
        Drawable[] drawables = textView.getCompoundDrawables();
        // Without a drawable at that index nothing changes; setBounds must come first because
        // setCompoundDrawables uses each drawable's own bounds.
        if (drawables[index] != null) {
            drawables[index].setBounds(0, 0, width, height);
            textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }

    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
