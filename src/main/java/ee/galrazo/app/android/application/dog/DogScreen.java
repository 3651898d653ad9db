/*
 * A navigation screen that carries one Dog and builds a DogScreenView for it. Parceling writes
 * only the dog, and CREATOR reads a Dog back and wraps it with create, so writeToParcel and
 * createFromParcel must stay in step. The class loader argument is ignored.
 */
package ee.galrazo.app.android.application.dog;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.infrastructure.flow.BaseViewScreen;
import ee.galrazo.app.android.model.Dog;

@AutoValue
public abstract class DogScreen extends BaseViewScreen {
    public static final Parcelable.Creator<DogScreen> CREATOR = new Parcelable.ClassLoaderCreator<DogScreen>() {
        @Override
        public DogScreen createFromParcel(Parcel in) {
            return createFromParcel(in, null);
        }

        @Override
        public DogScreen createFromParcel(Parcel in, ClassLoader classLoader) {
            return DogScreen.create(Dog.CREATOR.createFromParcel(in));
        }

        @Override
        public DogScreen[] newArray(int size) {
            return new DogScreen[size];
        }
    };

    public static DogScreen create(Dog dog) {
        return new AutoValue_DogScreen(dog);
    }

    protected abstract Dog dog();

    @Override
    public int getId() {
        // Every DogScreen reports this same id, whatever dog it holds.
        return R.id.dogScreen;
    }

    @Override
    public View createView(Context context) {
        // Each call builds a new view from the stored dog.
        return new DogScreenView(context, dog());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        dog().writeToParcel(out, flags);
    }
}
