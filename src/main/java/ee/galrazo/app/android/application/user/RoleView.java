/*
 * Contract for a view that shows and edits a user's role as a string.
 */
package ee.galrazo.app.android.application.user;

interface RoleView {

  void setRole(String role);

  String getRole();
}
