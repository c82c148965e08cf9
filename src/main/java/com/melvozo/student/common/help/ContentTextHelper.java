package com.melvozo.student.common.help;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Post texts with faces. The faces are emoji characters, so a text with faces shows as it is; a
 * face is inserted at the cursor of an input, and drawn into a bitmap for the face grid.
 */
public class ContentTextHelper {
    private static final List<String> FACES = Arrays.asList(
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE22",
            "\uD83D\uDE2D", "\uD83D\uDE21", "\uD83D\uDE31", "\uD83D\uDE34", "\uD83D\uDC4D", "\uD83D\uDC4F",
            "\uD83D\uDE4F", "\uD83D\uDCAA", "\u2764", "\uD83C\uDF39", "\uD83C\uDF89", "\uD83D\uDCDA");

    public static List<String> getFaces(Context context) {
        return new ArrayList<>(FACES);
    }

    public static void setContent(Context context, View view, String content) {
        if (view instanceof TextView) ((TextView) view).setText(content == null ? "" : content);
    }

    public static void setContent(Context context, TextView view, String content) {
        setContent(context, (View) view, content);
    }

    public static void insertFace(Context context, EditText input, String face) {
        if (input == null || face == null) return;
        int at = Math.max(0, input.getSelectionEnd());
        input.getText().insert(at, face);
    }

    /** The face drawn on a square bitmap (48 dp). */
    public static Bitmap getFaceBitmap(Context context, String face) {
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size * 0.75f);
        paint.setTextAlign(Paint.Align.CENTER);
        Canvas canvas = new Canvas(bitmap);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(face == null ? "" : face, size / 2f, size / 2f - (fm.ascent + fm.descent) / 2f, paint);
        return bitmap;
    }
}
