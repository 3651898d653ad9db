/*
 * Toolbar that passes its navigation icon and its inflated menu icons through TintUtils with the
 * theme's textColorPrimary attribute, so these icons follow the theme's primary text colour.
 */
package ee.galrazo.app.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.MenuRes;
import androidx.annotation.Nullable;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.utils.TintUtils;

public class Toolbar extends androidx.appcompat.widget.Toolbar {

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, @Nullable AttributeSet attrs) {
        // Uses the toolbarStyle theme attribute as the default style, so toolbars inflated from
        // XML pick up the theme's toolbar style.
        this(context, attrs, R.attr.toolbarStyle);
    }

    public Toolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setNavigationIcon(@Nullable Drawable icon) {
        // The drawable returned by TintUtils is set in place of the icon that was passed in.
        super.setNavigationIcon(TintUtils.tint(getContext(), icon, android.R.attr.textColorPrimary));
    }

    @Override
    public void inflateMenu(@MenuRes int resId) {
        // The menu must be inflated first so that getMenu holds the new items. Items without an
        // icon are skipped, and the return value of tint is not used here.
        super.inflateMenu(resId);
        final Menu menu = getMenu();
        for (int i = 0, size = menu.size(); i < size; i++) {
            final MenuItem item = menu.getItem(i);
            final Drawable icon = item.getIcon();
            if (icon != null)
                TintUtils.tint(getContext(), icon, android.R.attr.textColorPrimary);
        }
    }

}
