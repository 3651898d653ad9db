/*
 * Maps a role key to the drawable, string and colour resources used to show it, falling back to
 * the OTHER entry whenever the role is null or not one of the five known keys. The five static
 * tables are filled once in the class initializer and only read afterwards. Map markers choose
 * among three drawable tables: the current-user table takes precedence over the idle table, which
 * takes precedence over the plain one. getColor applies the same precedence to colours.
 */
package ee.galrazo.app.android.interfaces;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import ee.galrazo.app.android.R;

import java.util.HashMap;
import java.util.Map;

public class RoleFormatter {

    public static final String SHOOTER = "shooter";
    public static final String BEATER = "beater";
    public static final String DOG = "dog";
    public static final String CAR = "car";
    public static final String OTHER = "other";

    /**
     * Each role table below holds an entry for all five keys, including OTHER, so the fallback
     * get(OTHER) always finds a value and unboxing it to int cannot hit null.
     */
    private static final Map<String, Integer> ROLE_DRAWABLES = new HashMap<>();
    private static final Map<String, Integer> ROLE_DRAWABLES_CURRENT_USER  = new HashMap<>();
    private static final Map<String, Integer> ROLE_DRAWABLES_IDLE  = new HashMap<>();
    private static final Map<String, Integer> ROLE_STRINGS = new HashMap<>();
    private static final Map<String, Integer> ROLE_COLORS = new HashMap<>();

    private static final int COLOR_CURRENT_USER;
    private static final int COLOR_IDLE;

    static {
        ROLE_DRAWABLES.put(SHOOTER, R.drawable.ic_role_shooter);
        ROLE_DRAWABLES.put(BEATER, R.drawable.ic_role_beater);
        ROLE_DRAWABLES.put(DOG, R.drawable.ic_role_dog);
        ROLE_DRAWABLES.put(CAR, R.drawable.ic_role_car);
        ROLE_DRAWABLES.put(OTHER, R.drawable.ic_role_other);

        ROLE_DRAWABLES_CURRENT_USER.put(SHOOTER, R.drawable.ic_role_shooter_me);
        ROLE_DRAWABLES_CURRENT_USER.put(BEATER, R.drawable.ic_role_beater_me);
        ROLE_DRAWABLES_CURRENT_USER.put(DOG, R.drawable.ic_role_dog_me);
        // CAR reuses its plain drawable here and in the idle table, so a car marker looks the same
        // for the current user, when idle and otherwise.
        ROLE_DRAWABLES_CURRENT_USER.put(CAR, R.drawable.ic_role_car);
        ROLE_DRAWABLES_CURRENT_USER.put(OTHER, R.drawable.ic_role_other_me);

        ROLE_DRAWABLES_IDLE.put(SHOOTER, R.drawable.ic_role_shooter_idle);
        ROLE_DRAWABLES_IDLE.put(BEATER, R.drawable.ic_role_beater_idle);
        ROLE_DRAWABLES_IDLE.put(DOG, R.drawable.ic_role_dog_idle);
        ROLE_DRAWABLES_IDLE.put(CAR, R.drawable.ic_role_car);
        ROLE_DRAWABLES_IDLE.put(OTHER, R.drawable.ic_role_other_idle);

        ROLE_STRINGS.put(SHOOTER, R.string.role_hunter);
        ROLE_STRINGS.put(BEATER, R.string.role_beater);
        ROLE_STRINGS.put(DOG, R.string.role_dog);
        ROLE_STRINGS.put(CAR, R.string.role_car);
        ROLE_STRINGS.put(OTHER, R.string.role_noone);

        ROLE_COLORS.put(SHOOTER, Color.parseColor("#fd7301"));
        ROLE_COLORS.put(BEATER, Color.parseColor("#37aee0"));
        ROLE_COLORS.put(DOG, Color.parseColor("#ab5408"));
        ROLE_COLORS.put(CAR, Color.parseColor("#10698c"));
        ROLE_COLORS.put(OTHER, Color.parseColor("#87bf01"));

        // These two colours replace the per-role colour entirely for the current user and for idle
        // entries.
        COLOR_CURRENT_USER = Color.parseColor("#fd3a3a");
        COLOR_IDLE = Color.parseColor("#8d8d8d");
    }

    /**
     * Returns the role unchanged if it is a key of ROLE_DRAWABLES, otherwise OTHER; a null role is
     * not a key, so it also gives OTHER.
     */
    static String normalize(final String role) {
        return ROLE_DRAWABLES.containsKey(role) ? role : OTHER;
    }

    /**
     * isCurrentUser is tested first, so for role "dog" with both flags true the result is
     * ic_role_dog_me, not the idle drawable.
     */
    @DrawableRes
    static int getMapDrawableRes(@Nullable final String role, final boolean isCurrentUser, final boolean isIdle) {
        if (isCurrentUser) {
            return getDrawableRes(ROLE_DRAWABLES_CURRENT_USER, role);
        } else if (isIdle) {
            return getDrawableRes(ROLE_DRAWABLES_IDLE, role);
        } else {
            return getDrawableRes(role);
        }
    }
    @DrawableRes
    static int getDrawableRes(@Nullable final String role) {
        return getDrawableRes(ROLE_DRAWABLES, role);
    }

    /**
     * Uses the same fallback as the drawable lookups, so null or an unknown role such as "horse"
     * yields the OTHER string.
     */
    @StringRes
    static int getStringRes(@Nullable final String role) {
        return role != null && ROLE_STRINGS.containsKey(role) ?
                ROLE_STRINGS.get(role) : ROLE_STRINGS.get(OTHER);
    }

    /**
     * The role only matters when both flags are false; an unknown role then gets the OTHER colour.
     */
    @ColorInt
    static int getColor(@Nullable final String role, final boolean isCurrentUser, final boolean isIdle) {
        if (isCurrentUser) {
            return COLOR_CURRENT_USER;
        } else if (isIdle) {
            return COLOR_IDLE;
        }
        return role != null && ROLE_COLORS.containsKey(role) ?
                ROLE_COLORS.get(role) : ROLE_COLORS.get(OTHER);
    }
    /**
     * Shared by the drawable lookups: the map passed in selects the variant, and the role falls
     * back to that map's OTHER entry when it is null or absent.
     */
    @DrawableRes
    private static int getDrawableRes(final Map<String, Integer> map, @Nullable final String role) {
        return role != null && map.containsKey(role) ? map.get(role) : map.get(OTHER);
    }

}
