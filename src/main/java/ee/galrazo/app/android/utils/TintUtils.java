/*
 * Tints a drawable with a color read from a theme attribute of the given context. The attribute is
 * resolved through obtainStyledAttributes, and the color is applied through DrawableCompat so
 * tinting works across API levels.
 */
package ee.galrazo.app.android.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

public class TintUtils
{
    public static Drawable tint(Context context, @Nullable Drawable drawable, @AttrRes int attrColorRes)
    {

        if (drawable == null)
            return null;

        Drawable wrapDrawable = DrawableCompat.wrap(drawable);

        @ColorInt
        int color = getColorIntByAttr(context, attrColorRes);

        DrawableCompat.setTint(wrapDrawable, color);

        // Callers must use the returned drawable, which may be a wrapper rather than the one
        // passed in.
        return wrapDrawable;
    }

    @ColorInt
    public static int getColorIntByAttr(Context context, @AttrRes int attributeId)
    {

        @SuppressLint("Recycle")
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{attributeId});

        @ColorInt
        int color = typedArray.getColor(0, Color.BLACK);

        // The typed array is recycled once the color has been read and is not touched afterward.
        typedArray.recycle();

        return color;
    }

}
