/*
 * Keeps a local SQLite copy of the current user's teams in step with a REST API and broadcasts
 * each change as a Transaction. Each write method first sends its request through the
 * Retrofit-generated TeamService. Only after the server call completes does it write the team into
 * TeamTable and push the resulting transaction into teamSubject. Subscribers to getTeamsLocally
 * first get the whole table and then every later transaction, so screens stay current without
 * reloading. Network and database work runs on the io scheduler, results arrive on the Android
 * main thread, and nothing happens until the returned Completable is subscribed.
 */
package ee.galrazo.app.android.infrastructure.retrofit;

import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import ee.galrazo.app.android.infrastructure.sqlite.DatabaseHelper;
import ee.galrazo.app.android.infrastructure.sqlite.TeamTable;
import ee.galrazo.app.android.model.Team;
import ee.galrazo.app.android.model.TeamPermission;
import ee.galrazo.app.android.model.TeamRepository;
import ee.galrazo.app.android.model.Transaction;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class RetrofitTeamRepository implements TeamRepository {

    /**
     * Retrofit proxy built from the nested TeamService interface in the constructor; every network
     * call below goes through it.
     */
    private final TeamService teamService;
    private final UserRepository userRepository;
    private final SQLiteDatabase db;

    /**
     * Hot stream of local changes. A PublishSubject delivers only to subscribers present at
     * emission, so a subscriber that attaches later relies on the table read in getTeamsLocally to
     * see earlier writes.
     */
    private final Subject<Transaction<Team>> teamSubject = PublishSubject.create();
    private final Subject<Transaction<TeamPermission>> teamPermissionSubject = PublishSubject.create();
    private final Gson gson;
    private List<Team> teams = new ArrayList<>();

    public RetrofitTeamRepository(Retrofit retrofit, UserRepository userRepository, DatabaseHelper databaseHelper,
                                  Gson gson) {
        this.teamService = retrofit.create(TeamService.class);
        this.userRepository = userRepository;
        // Opened once and shared by every read and write below, both on the io thread and on
        // whatever thread calls getTeamByUuid.
        this.db = databaseHelper.getWritableDatabase();
        this.gson = gson;
    }

    /**
     * Emits one created-transaction holding the full table, read on the io thread when each
     * subscriber attaches, then forwards teamSubject. Because the table is read per subscription,
     * a new subscriber also sees writes made before it joined.
     */
    @Override
    public Observable<Transaction<Team>> getTeamsLocally() {
        return teamSubject.startWith(Single.fromCallable(new Callable<Transaction<Team>>() {
            @Override
            public Transaction<Team> call() throws Exception {
                return Transaction.createCreated(TeamTable.query(db));
            }
        })
                .subscribeOn(Schedulers.io())
                .toObservable())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches the current user's teams by phone number, stores the returned list in a single
     * TeamTable.put call and publishes that transaction. The mapped Object is a placeholder that
     * toCompletable discards. If the request fails, the table and the subject are left untouched
     * and the error reaches the subscriber.
     */
    @Override
    public Completable getTeams() {
        // Read eagerly when getTeams is called rather than at subscription, so the phone number is
        // fixed at that moment.
        User user = userRepository.getCurrent();
        return teamService.getUserTeams(user.phoneNo())
                .map(new Function<DataResponse<List<Team>>, Object>() {
                    @Override
                    public Object apply(DataResponse<List<Team>> listDataResponse) throws Exception {
                        Transaction<Team> teamTransaction = TeamTable.put(db, listDataResponse.data);
                        teamSubject.onNext(teamTransaction);
                        return new Object();
                    }
                })
                .toCompletable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Synchronous lookup on the calling thread: it reads every row and compares uuids one by one,
     * returning null when none match. For example, with three stored teams and an unknown uuid it
     * makes three comparisons and returns null.
     */
    @Override
    public Team getTeamByUuid(String uuid) {
        for (Team team : TeamTable.query(db)) {
            if (team.uuid().equals(uuid)) {
                return team;
            }
        }
        return null;
    }

    @Override
    public Completable createTeam(final Team team) {
        User user = userRepository.getCurrent();
        // postTeam only signals completion, so toSingleDefault turns that completion into the
        // original team, and the local write stores the same object that was sent.
        return teamService.postTeam(team, user.phoneNo())
                .toSingleDefault(team)
                .map(new Function<Team, Team>() {
                    @Override
                    public Team apply(Team team) throws Exception {
                        Transaction<Team> teamTransaction = TeamTable.put(db, team);
                        teamSubject.onNext(teamTransaction);
                        return team;
                    }
                })
                .toCompletable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same flow as createTeam but sends PUT team/{uuid}; the local copy is stored through
     * TeamTable.put, the same call used for creation.
     */
    @Override
    public Completable updateTeam(final Team team) {
        User user = userRepository.getCurrent();
        return teamService.putTeam(team.uuid(), team, user.phoneNo())
                .toSingleDefault(team)
                .map(new Function<Team, Team>() {
                    @Override
                    public Team apply(Team team1) throws Exception {
                        Transaction<Team> teamTransaction = TeamTable.put(db, team1);
                        teamSubject.onNext(teamTransaction);
                        return team1;
                    }
                })
                .toCompletable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The local row is deleted and a deleted-transaction is emitted only after the server DELETE
     * succeeds, so a failed request leaves the team visible locally.
     */
    @Override
    public Completable deleteTeam(final Team team) {
        User user = userRepository.getCurrent();
        return teamService.deleteTeam(team.uuid(), user.phoneNo())
                .toSingleDefault(team)
                .map(new Function<Team, Team>() {
                    @Override
                    public Team apply(Team team1) throws Exception {
                        TeamTable.delete(db, team1);
                        teamSubject.onNext(Transaction.createDeleted(team1));
                        return team1;
                    }
                })
                .toCompletable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable createTeamPermission(final Team team, final TeamPermission teamPermission) {
        userRepository.getCurrent();
        // The permission list is changed on the passed team before the request is made, so the
        // caller's object changes even if the POST later fails.
        team.permissions().add(teamPermission);
        return teamService.postTeamPermission(team.uuid(), teamPermission)
                .toSingleDefault(team)
                .map(new Function<Team, Team>() {
                    @Override
                    public Team apply(Team team1) throws Exception {
                        Transaction<Team> teamTransaction = TeamTable.put(db, team1);
                        teamSubject.onNext(teamTransaction);
                        return team1;
                    }
                })
                .toCompletable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Appends the permission to the team's list in memory, sends PUT for that permission's uuid,
     * then stores the whole team again and publishes it.
     */
    @Override
    public Completable updateTeamPermission(final Team team, final TeamPermission teamPermission) {
        User user = userRepository.getCurrent();
        team.permissions().add(teamPermission);
        return teamService.putTeamPermission(team.uuid(), teamPermission.uuid(), teamPermission, user.phoneNo())
                .toSingleDefault(team)
                .map(new Function<Team, Team>() {
                    @Override
                    public Team apply(Team team1) throws Exception {
                        Transaction<Team> teamTransaction = TeamTable.put(db, team1);
                        teamSubject.onNext(teamTransaction);
                        return team1;
                    }
                })
                .toCompletable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable deleteTeamPermission(final Team team, final TeamPermission teamPermission) {
        User user = userRepository.getCurrent();
        // Removal happens in memory before the DELETE request; after success the team row is
        // deleted and a deleted-transaction for the team is emitted.
        team.permissions().remove(teamPermission);
        return teamService.deleteTeamPermission(team.uuid(), teamPermission.uuid(), user.phoneNo())
                .toSingleDefault(team)
                .map(new Function<Team, Team>() {
                    @Override
                    public Team apply(Team team1) throws Exception {
                        TeamTable.delete(db, team1);
                        teamSubject.onNext(Transaction.createDeleted(team1));
                        return team1;
                    }
                })
                .toCompletable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Retrofit maps each method to an HTTP call, and pn carries the current user's phone number as
     * a query parameter. Paths with a leading slash resolve from the host root rather than under
     * the base URL's path.
     */
    interface TeamService {

        /**
         * The Single emits the decoded DataResponse wrapper, whose data field holds the team list.
         */
        @GET("team/list_by_phone_no")
        Single<DataResponse<List<Team>>> getUserTeams(@Query("pn") String phoneNo);

        @POST("team/")
        Completable postTeam(@Body Team team, @Query("pn") String phoneNo);

        @PUT("team/{uuid}")
        Completable putTeam(@Path("uuid") String uuid, @Body Team team, @Query("pn") String phoneNo);

        @DELETE("team/{uuid}")
        Completable deleteTeam(@Path("uuid") String uuid, @Query("pn") String phoneNo);

        @POST("/team/{teamUuid}/permissions")
        Completable postTeamPermission(@Path("teamUuid") String teamUuid, @Body TeamPermission teamPermission);

        @PUT("/team/{teamUuid}/permissions/{uuid}")
        Completable putTeamPermission(@Path("teamUuid") String teamUuid, @Path("uuid") String uuid,
                                      @Body TeamPermission teamPermission, @Query("pn") String phoneNo);

        @DELETE("/team/{teamUuid}/permissions{uuid}")
        Completable deleteTeamPermission(@Path("teamUuid") String teamUuid, @Path("uuid") String uuid,
                                         @Query("pn") String phoneNo);
    }
}
