/*
 * Shows a language picker built from the languages array; picking an item stores the language
 * through AppLanguageUtils and swaps switchView's icon to match.
 */
package com.zenbefen.android.factory.util.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ImageView;

import com.zenbefen.android.factory.compbase.R;
import com.zenbefen.android.factory.util.AppLanguageUtils;

public class DialogUtil {

    public static void showSwitchingLanguageDialog2(final Context context, final ImageView switchView) {
        // A dialog built with setItems closes itself once an item is picked.
        new AlertDialog.Builder(context)
                .setTitle(R.string.switch_language)
                .setItems(R.array.languages, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only index 1 counts as Korean; index 0, or any further entry, stores
                        // Chinese.
                        boolean korean = which == 1;
                        AppLanguageUtils.setAppLanguage(context, korean ? "Korean" : "Chinese");
                        ThemeUtil.setImageResource(context, switchView, korean ? R.drawable.switch_korean_icon : R.drawable.switch_chinese_icon);
                    }
                })
                .show();
    }
}
