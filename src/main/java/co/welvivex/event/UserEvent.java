/*
 * Wraps one UserState value, Login, Update or Logout, set once in the constructor and read through
 * getUserState.
 */
package co.welvivex.event;

public class UserEvent {
    public enum UserState {
        Login,
        Update,
        Logout
    }
    private UserState userState;
    public UserEvent(UserState userState) {
        this.userState = userState;
    }

    public UserState getUserState() {
        return userState;
    }
}
