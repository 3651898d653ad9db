/*
 * Keeps a single Target saved as JSON in the app's private file storage and publishes the current
 * value as a stream. The constructor reads the file once on an I/O thread and pushes the result
 * into a BehaviorSubject, which getTarget hands out re-delivered on the main thread. setTarget
 * writes or deletes the file, then re-reads it both to update the subject and to answer the
 * caller, so both report what was read back from disk rather than the argument.
 */
package ee.galrazo.app.android.infrastructure.android;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import ee.galrazo.app.android.model.Target;
import ee.galrazo.app.android.model.TargetRepository;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.Callable;

import timber.log.Timber;

public class FileTargetRepository implements TargetRepository {
    /**
     * File name inside the app's private files directory; because it is the class name of Target,
     * renaming or moving that class makes earlier saved data unreadable, and reads then yield
     * Target.NULL.
     */
    private static final String TARGET_FILE_NAME = Target.class.getName();

    private final Application application;
    private final Gson gson;
    /**
     * Receives onNext from I/O threads, both from the constructor's initial load and from
     * saveToFile; as a BehaviorSubject it replays its latest Target to each new subscriber.
     */
    private final Subject<Target> getTargetSubject;
    private final Observable<Target> getTargetObservable;

    public FileTargetRepository(Application application, Gson gson) {
        this.application = application;
        this.gson = gson;
        getTargetSubject = BehaviorSubject.create();
        // Built once, so every getTarget caller shares one stream whose values arrive on the main
        // thread whichever thread called onNext.
        getTargetObservable = getTargetSubject.observeOn(AndroidSchedulers.mainThread());
        // The initial load runs off the main thread; the returned Object is only a placeholder,
        // because fromCallable may not emit null.
        Single.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                getTargetSubject.onNext(getFromFile());
                return new Object();
            }
        })
            .subscribeOn(Schedulers.io())
            .subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object ignored) throws Exception {
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {
                    // Reached only for failures that getFromFile does not turn into Target.NULL,
                    // such as Gson parse exceptions; the subject then stays empty until saveToFile
                    // publishes a value.
                    Timber.e(e, "Unable to read %s", TARGET_FILE_NAME);
                }
            });
    }

    @Override
    public Observable<Target> getTarget() {
        return getTargetObservable;
    }

    @Override
    public Single<Target> setTarget(final Target target) {
        // Nothing is written until the returned Single is subscribed; the work then runs on an I/O
        // thread.
        return Single.create(new SingleOnSubscribe<Target>() {
            @Override
            public void subscribe(SingleEmitter<Target> emitter) throws Exception {
                saveToFile(target);
                // Emits the value read back from disk, so after a failed write the caller sees
                // what the file holds, not the requested target.
                emitter.onSuccess(getFromFile());
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A missing or unreadable file gives Target.NULL; Gson parse errors are not IOExceptions, so
     * they are not caught here and reach the caller's error path.
     */
    private Target getFromFile() {
        try {
            FileInputStream stream = application.openFileInput(TARGET_FILE_NAME);
            Target target = gson.fromJson(new InputStreamReader(stream), Target.class);
            stream.close();
            return target;
        } catch (IOException e) {
            return Target.NULL;
        }
    }

    private void saveToFile(Target target) {
        // A null-object target is stored by deleting the file, so the next read hits the
        // missing-file case and yields Target.NULL again.
        if (target.isNull()) {
            application.deleteFile(TARGET_FILE_NAME);
        } else {
            try {
                FileOutputStream stream = application.openFileOutput(TARGET_FILE_NAME, Context.MODE_PRIVATE);
                stream.write(gson.toJson(target, Target.class).getBytes());
                stream.close();
            } catch (IOException e) {
                // A write failure is only logged; the re-read below still runs and publishes
                // whatever the file now contains.
                Timber.e(e, "Unable to write %s to %s", target, TARGET_FILE_NAME);
            }
        }
        // Publishes the re-read value to getTarget subscribers before setTarget emits its own
        // copy.
        getTargetSubject.onNext(getFromFile());
    }

}
