/*
 * Builds Animator objects for screen transitions. One view fades in and rises from below, or falls
 * and fades out, or two views slide together horizontally across the container's width. Distances
 * come from the container's size at the moment the method is called, so the container must already
 * be laid out or the offsets are 0. Nothing is started here; callers start the returned set.
 */
package ee.galrazo.app.android.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class AnimatorUtils
{

    /**
     * The two horizontal transitions have exactly this parameter list, so they can be passed as
     * method references. The bottom transitions take only two views and need a lambda to fit.
     */
    public interface AnimatorFactory
    {
        Animator create(View container, View exitView, View enterView);
    }

    public static Animator screenEnterFromBottom(View container, View enterView)
    {
        // Integer division happens before the float conversion, so a 1003 px high container gives
        // an offset of 200, not 200.6.
        float from = container.getHeight() / 5;

        ObjectAnimator alpha = new ObjectAnimator();
        alpha.setPropertyName("alpha");
        alpha.setFloatValues(0F, 1F);

        ObjectAnimator y = new ObjectAnimator();
        y.setPropertyName("y");
        // "y" is the absolute position within the parent, so the entering view is assumed to end
        // at y 0.
        y.setFloatValues(from, 0F);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(alpha, y);
        set.setDuration(225);
        set.setInterpolator(new LinearOutSlowInInterpolator());
        // The child animators have no target of their own; setting it on the set applies it to
        // both of them.
        set.setTarget(enterView);

        return set;
    }

    public static Animator screenExitToBottom(View container, View exitView)
    {
        float to = container.getHeight() / 5;

        ObjectAnimator alpha = new ObjectAnimator();
        alpha.setPropertyName("alpha");
        alpha.setFloatValues(1F, 0F);

        ObjectAnimator y = new ObjectAnimator();
        y.setPropertyName("y");
        y.setFloatValues(0F, to);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(alpha, y);
        // The exit runs 30 ms shorter than the matching enter.
        set.setDuration(195);
        set.setInterpolator(new LinearOutSlowInInterpolator());
        set.setTarget(exitView);

        return set;
    }

    public static Animator screenEnterFromEnd(View container, View exitView, View enterView)
    {
        int toOffset = container.getWidth();

        ObjectAnimator exitViewAnimator = new ObjectAnimator();
        exitViewAnimator.setPropertyName("x");
        // With a 1080 px wide container, the exiting view moves from x 0 to -1080 while the
        // entering view moves from 1080 to 0, so the two stay edge to edge.
        exitViewAnimator.setFloatValues(0F, (float)-toOffset);
        exitViewAnimator.setTarget(exitView);

        ObjectAnimator enterViewAnimator = new ObjectAnimator();
        enterViewAnimator.setPropertyName("x");
        enterViewAnimator.setFloatValues(toOffset, 0F);
        enterViewAnimator.setTarget(enterView);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(exitViewAnimator, enterViewAnimator);
        set.setDuration(225);
        set.setInterpolator(new FastOutSlowInInterpolator());

        return set;
    }

    public static Animator screenExitToEnd(View container, View exitView, View enterView)
    {
        int toOffset = container.getWidth();

        ObjectAnimator exitViewAnimator = new ObjectAnimator();
        exitViewAnimator.setPropertyName("x");
        exitViewAnimator.setFloatValues(0F, (float)toOffset);
        exitViewAnimator.setTarget(exitView);

        ObjectAnimator enterViewAnimator = new ObjectAnimator();
        enterViewAnimator.setPropertyName("x");
        // Mirror of screenEnterFromEnd: the exiting view leaves to the right and the entering view
        // comes in from the left.
        enterViewAnimator.setFloatValues((float)-toOffset, 0F);
        enterViewAnimator.setTarget(enterView);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(exitViewAnimator, enterViewAnimator);
        set.setDuration(225);
        set.setInterpolator(new FastOutSlowInInterpolator());

        return set;
    }



}
