/*
 * Declares team and team-permission operations. Reads return a team or a stream of change sets,
 * and writes return a Completable that signals only success or failure.
 */
package ee.galrazo.app.android.model;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface TeamRepository {

    Team getTeamByUuid(String uuid);

    Observable<Transaction<Team>> getTeamsLocally();

    /**
     * Unlike getTeamsLocally, this returns only a completion signal and no team data.
     */
    Completable getTeams();

    Completable createTeam(Team team);

    Completable updateTeam(Team team);

    Completable deleteTeam(Team team);

    Completable createTeamPermission(Team existingTeam, TeamPermission permission);

    Completable updateTeamPermission(Team teamWithoutPermissions, TeamPermission permission);

    Completable deleteTeamPermission(Team teamWithoutPermissions, TeamPermission permission);
}
