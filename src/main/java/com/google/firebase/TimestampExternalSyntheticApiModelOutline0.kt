/*
 * Each member forwards its arguments to one platform or library call on the object passed in, and
 * only the autofill-id and class-loader variants return anything. No state is shared and no call
 * order is needed; the `$1` suffix separates overloads whose parameter lists are identical.
 */
package com.google.firebase

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.util.AttributeSet
import android.view.ViewStructure
import android.view.autofill.AutofillId

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputLayout

import dalvik.system.DelegateLastClassLoader

/* Static wrappers around platform calls that need a newer API level. */
object `Timestamp$$ExternalSyntheticApiModelOutline0` {
    @JvmStatic
    fun m(textInputLayout: TextInputLayout): AutofillId? {
        return textInputLayout.autofillId
    }

    @JvmStatic
    fun m(str: String, classLoader: ClassLoader?): DelegateLastClassLoader {
        return DelegateLastClassLoader(str, classLoader)
    }

    @JvmStatic
    fun m() {
    }

    @JvmStatic
    fun m(options: BitmapFactory.Options, config: Bitmap.Config?) {
        options.outConfig = config
    }

    @JvmStatic
    fun m(options: BitmapFactory.Options, colorSpace: ColorSpace?) {
        options.inPreferredColorSpace = colorSpace
    }

    @JvmStatic
    fun m(
        viewPager2: ViewPager2,
        context: Context,
        styleable: IntArray,
        attributeSet: AttributeSet?,
        typedArray: TypedArray,
        i: Int,
        i2: Int
    ) {
        viewPager2.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, i, i2)
    }

    @JvmStatic
    fun m(appBarLayout: AppBarLayout, z: Boolean) {
        appBarLayout.setKeyboardNavigationCluster(z)
    }

    @JvmStatic
    fun m(textInputLayout: TextInputLayout, viewStructure: ViewStructure, i: Int) {
        textInputLayout.onProvideAutofillStructure(viewStructure, i)
    }

    @JvmStatic
    fun `m$1`(options: BitmapFactory.Options, colorSpace: ColorSpace?) {
        options.outColorSpace = colorSpace
    }

    @JvmStatic
    fun `m$1`(textInputLayout: TextInputLayout, viewStructure: ViewStructure, i: Int) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, i)
    }
}
