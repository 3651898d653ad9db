/*
 * Dog storage contract: a stream of dog transactions, plus refresh, create, update and delete
 * operations as Completables.
 */
package ee.galrazo.app.android.model;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface DogRepository {

  Observable<Transaction<Dog>> getDogs();

  Completable refreshDogs();

  Completable createDog(Dog dog);

  Completable updateDog(Dog dog);

  Completable deleteDog(Dog dog);
}
