/*
 * A navigation screen that carries one Dog, builds the dog-editing view for it and supplies slide
 * animations for moving forward to it and back from it. AutoValue supplies the concrete subclass
 * that stores the dog() value, and create is the way callers build one. The screen can also travel
 * through a Parcel. writeToParcel appends the dog after the base class's data, and CREATOR
 * rebuilds a screen from a Dog read out of the parcel.
 */
package ee.galrazo.app.android.application.dog;

import android.animation.Animator;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.infrastructure.flow.BaseViewScreen;
import ee.galrazo.app.android.model.Dog;
import ee.galrazo.app.android.utils.AnimatorUtils;

@AutoValue
public abstract class DogUpdateScreen extends BaseViewScreen
{
    /**
     * Returns the AutoValue implementation holding the dog; AutoValue's constructor throws
     * NullPointerException for a null non-nullable property, so dog must not be null.
     */
    public static DogUpdateScreen create(Dog dog)
    {
        return new AutoValue_DogUpdateScreen(dog);
    }


    @Override
    public int getId()
    {
        // The same resource id for every instance, whatever dog it holds.
        return R.id.dogUpdateScreen;
    }


    @Override
    public View createView(Context context)
    {
        // Each call builds a fresh view and hands it the dog, which the view copies into its form
        // fields.
        return new DogUpdateScreenView(context, dog());
    }


    @Override
    public AnimatorUtils.AnimatorFactory getForwardAnimatorFactory()
    {
        // A new factory object is returned on every call; going forward, the entering view slides
        // in from the end edge.
        return new AnimatorUtils.AnimatorFactory() {
            @Override
            public Animator create(View container, View exitView, View enterView)
            {
                return AnimatorUtils.screenEnterFromEnd(container, exitView, enterView);
            }
        };
    }


    @Override
    public AnimatorUtils.AnimatorFactory getBackwardAnimatorFactory()
    {
        // Going back, screenExitToEnd is used, the mirror of the forward animation.
        return new AnimatorUtils.AnimatorFactory() {
            @Override
            public Animator create(View container, View exitView, View enterView)
            {
                return AnimatorUtils.screenExitToEnd(container, exitView, enterView);
            }
        };
    }


    /**
     * ClassLoaderCreator lets Parcel pass a class loader; it is ignored here because the Dog is
     * read with Dog.CREATOR.
     */
    public static final Parcelable.Creator<DogUpdateScreen> CREATOR = new Parcelable.ClassLoaderCreator<DogUpdateScreen>() {
        @Override
        public DogUpdateScreen createFromParcel(Parcel in, ClassLoader loader)
        {
            return DogUpdateScreen.create(
                    Dog.CREATOR.createFromParcel(in)
            );
        }


        @Override
        public DogUpdateScreen createFromParcel(Parcel in)
        {
            // The loader-less path delegates with a null loader, so both entry points build the
            // screen the same way.
            return createFromParcel(in, null);
        }


        @Override
        public DogUpdateScreen[] newArray(int size)
        {
            return new DogUpdateScreen[size];
        }
    };


    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Base class data is written first and the dog's fields after it, so any reader must
        // consume them in that order.
        super.writeToParcel(dest, flags);
        dog().writeToParcel(dest, flags);
    }


    /**
     * The dog this screen edits; AutoValue implements it, and both createView and writeToParcel
     * read it.
     */
    protected abstract Dog dog();
}
