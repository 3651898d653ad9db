/*
 * Groups several unrelated static helpers that share no state. They draw map marker bitmaps with a
 * text label above an icon, and build payment links whose country and language follow the phone
 * number's dialing prefix. Others map display language names to Locale objects, move old
 * preference values into DeviceSettings, check IMEI numbers with the Luhn sum, and format
 * coordinates as degrees, minutes and seconds. The marker path runs writeTextAboveDrawable, which
 * calls convertToPixels for the text size and textAsBitmap for the label.
 */
package ee.galrazo.app.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.model.Settings;
import ee.galrazo.app.android.model.User;

import java.util.Calendar;
import java.util.Locale;

public final class LegacyUtils
{

    /////////////////////
    // Tracker Helpers //
    /////////////////////

    public static Bitmap writeTextAboveDrawable(Context context, @DrawableRes int drawableResId, String text, @ColorInt int colorRes)
    {

        // decodeResource gives null when the resource cannot be decoded as a bitmap, and the
        // caller then receives null.
        Bitmap decoded = BitmapFactory.decodeResource(context.getResources(), drawableResId);

        if (decoded == null)
            return null;

        // The copy is a mutable bitmap in a known ARGB_8888 pixel format, whatever format the
        // decoded resource had.
        Bitmap icon = decoded.copy(Bitmap.Config.ARGB_8888, true);

        if (icon == null)
            return null;

        // The label is 14 dp text in white, and colorRes is passed straight through as the
        // background color value.
        Bitmap textBitmap = textAsBitmap(text, convertToPixels(context, 14), Color.WHITE, colorRes);

        // Width is the wider of the two parts and height is their sum. A 48x64 icon under an 80x30
        // label gives an 80x94 bitmap.
        int toImageWidth  = icon.getWidth()  > textBitmap.getWidth()  ? icon.getWidth()  : textBitmap.getWidth();
        int toImageHeight = icon.getHeight() + textBitmap.getHeight();

        Bitmap image = Bitmap.createBitmap(toImageWidth, toImageHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(image);

        int centerWidth = toImageWidth / 2;
        // Both parts are centered horizontally. At width 80 the label starts at x 0 and the 48 px
        // icon at 40 - 24 = 16.
        int centerTextX = centerWidth - textBitmap.getWidth() / 2;
        int centerIconX = centerWidth - icon.getWidth() / 2;

        canvas.drawBitmap(textBitmap, centerTextX, 0, null);
        // The icon is drawn directly under the label, at a y equal to the label's height.
        canvas.drawBitmap(icon, centerIconX, textBitmap.getHeight(), null);

        return image;
    }

    private static Bitmap textAsBitmap(String text, float textSize, int textColor, int backgroundColor)
    {

        // Labels keep only their first 15 chars; a null text throws here.
        if (text.length() > 15)
            text = text.substring(0, 15);

        Paint textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);

        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);

        textPaint.setTextAlign(Paint.Align.LEFT);

        // Drawing the text at y = -ascent puts the tops of the tallest glyphs on the bitmap's top
        // edge.
        float baseline = -textPaint.ascent(); // ascent() is negative

        // The extra 10 px leaves 5 px on each side, matching the x offset of 5 used when the text
        // is drawn.
        int width  = (int)(textPaint.measureText(text) + 10.0f);
        // Height covers ascent plus descent, rounded to the nearest pixel by adding 0.5 before
        // truncating.
        int height = (int)(baseline  + textPaint.descent()   + 0.5f);

        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);

        RectF rectangle = new RectF(0, 0, width, height);
        int roundRadius = 10;

        // The rounded background fills the whole bitmap with a 10 px corner radius, and the text
        // is drawn on top of it.
        canvas.drawRoundRect(rectangle, roundRadius, roundRadius, backgroundPaint);
        canvas.drawText(text, 5, baseline, textPaint);

        return image;
    }

    public static BitmapDescriptor getBitmapByDrawableId(Context context, int drawableResId)
    {

        // The resource must be a BitmapDrawable; any other drawable type makes this cast throw
        // ClassCastException.
        BitmapDrawable drawable = (BitmapDrawable)ResourcesCompat.getDrawable(context.getResources(), drawableResId, null);
        // The copy is mutable, so the Canvas below can draw onto it.
        Bitmap bitmap = drawable.getBitmap().copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);

        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        // In this 4x5 row-major matrix, output red takes the source green, output green and blue
        // are zero, and alpha is kept.
        matrix.set(new float[] {
            0, 1, 0, 0, 0,
            0, 0, 0, 0, 0,
            0, 0, 0, 0, 0,
            0, 0, 0, 1, 0 });

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        Paint paint = new Paint();
        paint.setColorFilter(filter);

        // The filtered pixels are drawn back over the same bitmap at the origin, and the result is
        // wrapped for use as a map marker icon.
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    private static int convertToPixels(Context context, int dp)
    {
        // Rounds to the nearest pixel. 14 dp at density 2.0 gives 28.5, truncated to 28; at
        // density 1.5 it gives 21.5, truncated to 21.
        return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    //////////////////
    // Payment Urls //
    //////////////////

    public static Uri getUserLicensePayUri(User user, Locale locale, String licenseNo)
    {

        String phoneNo = user.phoneNo();
        // lang is replaced whenever the number has one of the three supported prefixes.
        String lang = locale.toString(); // Default language

        // The payment id joins phone, name and license number with commas. A null phone or name
        // appears as the text "null".
        String paymentId = phoneNo + "," + user.name() + "," + licenseNo;

        String addressString;

        // Numbers that are null, or have none of the three dialing prefixes, get the fixed default
        // address, which carries no payment parameters.
        if (phoneNo == null || !phoneNo.startsWith("+372") && !phoneNo.startsWith("+371") && !phoneNo.startsWith("+370"))
        {
            addressString = "http://www.tracker-vendor.example/litsents"; // Default
        }
        else
        {

            String country = "";

            // The prefixes exclude each other, so exactly one of these blocks runs and sets both
            // the country parameter and the language.
            if (phoneNo.startsWith("+372"))
            {
                country = "&country=ee";
                lang = "et";
            }
            if (phoneNo.startsWith("+371"))
            {
                country = "&country=lv";
                lang = "lv";
            }
            if (phoneNo.startsWith("+370"))
            {
                country = "&country=lt";
                lang = "lt";
            }

            Calendar currentDate = Calendar.getInstance();
            Calendar date = Calendar.getInstance();

            date.set(2016, Calendar.OCTOBER, 1);

            if (currentDate.after(date))
            {
                // The amount is fixed at 19.99, and paymentId is URL-encoded so its commas and
                // spaces cannot break the query string.
                addressString = "https://payment.maksekeskus.ee/pay/1/link.html?"
                    + "shopId=YOUR_SHOP_ID" + country
                    + "&locale=" + lang + "&amount=19.99"
                    + "&paymentId=" + Uri.encode(paymentId);
            }
            else
            {
                addressString = "https://payment.maksekeskus.ee/pay/1/link.html?"
                    + "shopId=YOUR_SHOP_ID" + country
                    + "&locale=" + lang + "&amount=19.99"
                    + "&paymentId=" + Uri.encode(paymentId);
            }
        }

        return Uri.parse(addressString);
    }

    /**
     * Follows the same prefix rules as getUserLicensePayUri, but builds its payment id and amount
     * differently.
     */
    public static Uri getTrackerSimUpdatePayUri(String phoneNo, String trackerName, Locale locale)
    {

        String lang = locale.toString(); // Default language

        // The id is the tracker name, a space and the phone number; a null in either part shows as
        // "null".
        String paymentId = trackerName + " " + phoneNo;

        String addressString;

        if (phoneNo == null || !phoneNo.startsWith("+372") && !phoneNo.startsWith("+371") && !phoneNo.startsWith("+370"))
        {
            addressString = "http://www.tracker-vendor.example/litsents"; // Default
        }
        else
        {

            String country = "";

            if (phoneNo.startsWith("+372"))
            {
                country = "&country=ee";
                lang = "et";
            }
            if (phoneNo.startsWith("+371"))
            {
                country = "&country=lv";
                lang = "lv";
            }
            if (phoneNo.startsWith("+370"))
            {
                country = "&country=lt";
                lang = "lt";
            }

            Calendar currentDate = Calendar.getInstance();
            Calendar date = Calendar.getInstance();

            date.set(2016, Calendar.OCTOBER, 1);

            // The SIM update amount is fixed at 36.
            String url1 = "https://payment.maksekeskus.ee/pay/1/link.html?"
                + "shopId=YOUR_SHOP_ID" + country
                + "&locale=" + lang + "&amount=36"
                + "&paymentId=" + Uri.encode(paymentId);

            String url2 = "https://payment.maksekeskus.ee/pay/1/link.html?"
                + "shopId=YOUR_SHOP_ID" + country
                + "&locale=" + lang + "&amount=36"
                + "&paymentId=" + Uri.encode(paymentId);

            addressString = currentDate.after(date) ? url1 : url2;
        }

        return Uri.parse(addressString);
    }

    ////////////
    // Locale //
    ////////////

    public static Locale getLocaleByLanguage(String language)
    {

        // English is the result for null or for any name not listed below. Matching is exact and
        // case-sensitive.
        Locale locale = new Locale("en");

        // Only "Português BR" also sets a region, giving pt with region BR.
        if ("English".equals(language))
            locale = new Locale("en");

        else if ("Eesti".equals(language))
            locale = new Locale("et");

        else if ("Eesti.2".equals(language))
            locale = new Locale("oj");

        else if ("Suomi".equals(language))
            locale = new Locale("fi");

        else if ("Русский".equals(language))
            locale = new Locale("ru");

        else if ("Magyar".equals(language))
            locale = new Locale("hu");

        else if ("Latvijas".equals(language))
            locale = new Locale("lv");

        else if ("Italiano".equals(language))
            locale = new Locale("it");

        else if ("Lietuvos".equals(language))
            locale = new Locale("lt");

        else if ("Svenska".equals(language))
            locale = new Locale("sv");

        else if ("Slovenski".equals(language))
            locale = new Locale("sl");

        else if ("Deutsch".equals(language))
            locale = new Locale("de");

        else if ("Español".equals(language))
            locale = new Locale("es");

        else if ("Français".equals(language))
            locale = new Locale("fr");

        else if ("Polski".equals(language))
            locale = new Locale("pl");

        else if ("Português BR".equals(language))
            locale = new Locale("pt", "BR");

        return locale;
    }

    /////////////////////////////
    // Legacy Settings Methods //
    /////////////////////////////

    public static void copyLegacySettings(Context context, DeviceSettings deviceSettings)
    {

        // Legacy values live in two stores: the default preferences and a private preference file
        // named "UserDataStorage".
        SharedPreferences defaultSettings = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        SharedPreferences.Editor defaultEditor = defaultSettings.edit();

        boolean alreadyChanged = false;
        // The builder starts from Settings.DEFAULT, not from the device's current settings. Any
        // field not migrated below is therefore written back at its default once setSettings runs.
        Settings.Builder builder = Settings.builder(Settings.DEFAULT);

        // Migrate language

        SharedPreferences userSettings = context.getApplicationContext().getSharedPreferences("UserDataStorage", Context.MODE_PRIVATE);

        String language = userSettings.getString("SELECTED_LANGUAGE", null);

        if (language != null)
        {

            // Language goes straight to deviceSettings whether or not alreadyChanged is set, and
            // its key is removed through a separate editor on the other store.
            deviceSettings.setLanguage(language);

            SharedPreferences.Editor userSettingsEditor = userSettings.edit();
            userSettingsEditor.remove("SELECTED_LANGUAGE");
            userSettingsEditor.apply();
        }

        // Migrate intervals

        if (defaultSettings.contains("loggingInterval"))
        {

            String value = defaultSettings.getString("loggingInterval", "");

            try
            {

                // Stored values look like "30s". Every "s" is stripped and the rest parsed, giving
                // 30; unparsable text leaves the builder unchanged.
                int seconds = Integer.parseInt(value.replace("s", ""));
                builder.setLocationIntervalSend(seconds);
                alreadyChanged = true;
            }
            catch (Exception ignored)
            {
                // Ignore, reset
            }

            // The key is removed whether or not parsing succeeded, so a bad value is dropped
            // rather than kept for a later run.
            defaultEditor.remove("loggingInterval");
        }

        if (defaultSettings.contains("queryInterval"))
        {

            String value = defaultSettings.getString("queryInterval", "");

            try
            {

                int seconds = Integer.parseInt(value.replace("s", ""));
                builder.setLocationIntervalPoll(seconds);
                alreadyChanged = true;
            }
            catch (Exception ignored)
            {
                // Ignore, reset
            }

            defaultEditor.remove("queryInterval");
        }

        // Migrate distance unit

        if (defaultSettings.contains("measurementSystem"))
        {

            String measurementSystem = defaultSettings.getString("measurementSystem", null);

            if (TextUtils.equals(measurementSystem, "Metric"))
            {
                // "Metric" maps to unit 0 and "Imperial" to 1. Any other stored value is removed
                // without changing the builder.
                builder.setDistanceUnit(0);
                alreadyChanged = true;
            }
            else if (TextUtils.equals(measurementSystem, "Imperial"))
            {
                builder.setDistanceUnit(1);
                alreadyChanged = true;
            }

            defaultEditor.remove("measurementSystem");
        }

        // Migrate marker

        if (defaultSettings.contains("markerTextAbove"))
        {

            boolean markerTextAbove = defaultSettings.getBoolean("markerTextAbove", true);

            builder.setMarkerText(markerTextAbove);
            defaultEditor.remove("markerTextAbove");

            alreadyChanged = true;
        }

        // A single apply commits every removal from the default store. Because the keys are gone,
        // a second run finds nothing to migrate.
        defaultEditor.apply();

        // Settings are written only when at least one interval, unit or marker value was migrated.
        if (alreadyChanged)
        {

            Settings settings = builder.build();

            deviceSettings.setSettings(settings);
        }

    }

    public static boolean isValidImeiCode(String imei)
    {
        // A 10-char string is accepted with no further check. Otherwise exactly 15 chars are
        // required, and all must be digits.
        if (imei.length() == 10)
            return true;

        if (imei.length() != 15)
            return false;

        int sum = 0;

        for (int i = 0; i <= 14; i++)
        {
            int n = imei.charAt(i);
            // Codes 48 to 57 are the ASCII digits '0' to '9'; any other char rejects the code.
            if (n < 48 || n > 57)
                return false;

            n -= 48;

            // Luhn rule: the digits at odd indexes 1, 3, ..., 13 are doubled, and a two-digit
            // product becomes the sum of its digits. For example, 7 doubles to 14, which becomes 1
            // + 4 = 5.
            if ((i + 1) % 2 == 0)
            {
                int d = n * 2;
                n = d / 10 + d % 10;
            }
            sum += n;
        }

        // The code is valid when the total is a multiple of 10. For 490154203237518 the undoubled
        // digits sum to 30 and the doubled ones to 30, giving 60, which passes.
        return sum % 10 == 0;
    }

    ///////////////////
    // Coordinations //
    ///////////////////

    public static String getFormattedLocationInDegree(double latitude, double longitude)
    {
        try
        {
            // Rounding once to whole arc-seconds keeps the parts consistent. 59.437 becomes 213973
            // s, which is 59 degrees with 1573 s left, i.e. 26 minutes and 13 seconds.
            int latSeconds = (int)Math.round(latitude * 3600);
            int latDegrees = latSeconds / 3600;

            // Minutes and seconds are made positive. The sign of the input coordinate picks
            // N/S or E/W.
            latSeconds = Math.abs(latSeconds % 3600);

            int latMinutes = latSeconds / 60;

            latSeconds %= 60;

            int longSeconds = (int)Math.round(longitude * 3600);
            // Integer division truncates toward zero. So -24.7536 gives -89113 s and -24 degrees,
            // and abs turns the remainder of -2713 into 45 minutes and 13 seconds.
            int longDegrees = longSeconds / 3600;

            longSeconds = Math.abs(longSeconds % 3600);

            int longMinutes = longSeconds / 60;

            longSeconds %= 60;

            String latDegree  = latitude  >= 0 ? "N" : "S";
            String longDegree = longitude >= 0 ? "E" : "W";

            // Degrees print without a sign. For -0.5 the degree part is 0, so only the S or W
            // letter carries the hemisphere.
            return Math.abs(latDegrees)  + "°" + latMinutes  + "'" + latSeconds  + "\"" + latDegree
                + " " +
                   Math.abs(longDegrees) + "°" + longMinutes + "'" + longSeconds + "\"" + longDegree;
        }
        catch (Exception e)
        {
            // The fallback prints both values with five decimals in the default locale, so the
            // decimal separator may be a comma.
            return String.format("%8.5f", latitude) + "  " + String.format("%8.5f", longitude);
        }
    }

}
