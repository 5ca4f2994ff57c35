/*
 * Wraps the server's REST endpoints as static methods that enqueue Retrofit calls and report each
 * reply through ApiManagerListener callbacks. The common sequence is beforeQuery before sending,
 * then done, then success or error chosen by the status flag in the reply body. Where noBody is
 * used, bodiless replies join the onFailure path, in which manageError turns the exception into an
 * error code and message. Login, sign-up and the Facebook flows store session and refresh tokens
 * in PrefUtils, and authenticated calls read the bearer token back from there. Many outcomes also
 * go to AnalyticSingleton, and login, logout and percentage updates are posted on the default
 * EventBus.
 */
package co.welvivex.utils;

import android.support.annotation.NonNull;
import android.util.Log;

import co.welvivex.event.UpdatePercentEvent;
import co.welvivex.event.UserEvent;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.listenner.SocialManagerListener;
import co.welvivex.model.Achievement;
import co.welvivex.model.Benefit;
import co.welvivex.model.Company;
import co.welvivex.model.Education;
import co.welvivex.model.Experience;
import co.welvivex.model.Industry;
import co.welvivex.model.MemberLanguage;
import co.welvivex.model.MemberPosition;
import co.welvivex.model.MemberRole;
import co.welvivex.model.Opportunity;
import co.welvivex.model.Photo;
import co.welvivex.model.Position;
import co.welvivex.model.RequestInterview;
import co.welvivex.model.Role;
import co.welvivex.model.SkillSet;
import co.welvivex.model.User;
import co.welvivex.rest.RestClient;
import co.welvivex.rest.model.BenefitResponse;
import co.welvivex.rest.model.BranchDecoceResponse;
import co.welvivex.rest.model.CompanyListResponse;
import co.welvivex.rest.model.CompanyResponse;
import co.welvivex.rest.model.EducationResponse;
import co.welvivex.rest.model.ExperienceResponse;
import co.welvivex.rest.model.FacebookConnectResponse;
import co.welvivex.rest.model.GetDataResponse;
import co.welvivex.rest.model.GetLinksResponse;
import co.welvivex.rest.model.IndustryResponse;
import co.welvivex.rest.model.MemberLanguageResponse;
import co.welvivex.rest.model.MemberLanguagesResponse;
import co.welvivex.rest.model.MemberPositionsResponse;
import co.welvivex.rest.model.MemberRoleResponse;
import co.welvivex.rest.model.OpportunityResponse;
import co.welvivex.rest.model.PositionsResponse;
import co.welvivex.rest.model.ProjectResponse;
import co.welvivex.rest.model.RegisterResponse;
import co.welvivex.rest.model.RequestInterViewResponse;
import co.welvivex.rest.model.RolesResponse;
import co.welvivex.rest.model.SkillSetsResponse;
import co.welvivex.rest.model.TokenResponse;
import co.welvivex.rest.model.UserResponse;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no fields and no instance state: every method is static, and the only data shared between
 * calls lives in the singletons it reaches, namely RestClient, PrefUtils, AnalyticSingleton,
 * EventBus and FirebaseInstanceId. Several requests can be in flight at once, since each method
 * builds and enqueues its own Call.
 */
public class ApiManager {

    /**
     * Requests a password reset for the given email. No stored token is sent, so it works while
     * logged out; the fixed action string and the address are the whole request. The callback, if
     * given, gets beforeQuery now and later done followed by success or error.
     */
    public static void reSetPassword(String email, final ApiManagerListener.onResetPassWordCallback callback) {

        // beforeQuery runs on the calling thread before the request is even built, so anything it
        // sets up is in place before a reply can arrive.
        if (callback != null) callback.beforeQuery();

        // Building the Call sends nothing yet; the request only goes out when enqueue is called on
        // the next line.
        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().resetPassword("gen_reset_password", email);
        // enqueue returns at once and the handlers run later, so this method ends before any
        // result exists; callers must wait for their callback instead of reading state right after
        // the call.
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                // A reply without a body is sent on to onFailure below, which yields a
                // SERVER_ERROR; returning here guarantees response.body() is non-null for the rest
                // of this handler.
                if (noBody(this, call, response)) return;
                if (call != null && callback != null) {
                    // done() precedes success and error, so a caller that ends its waiting state
                    // in done() has already done so when the outcome arrives.
                    callback.done();

                    // getStatus is the server's success flag inside a 2xx body; when it is false,
                    // the body's code and message go unchanged to both analytics and the callback.
                    if (response.body().getStatus()) {
                        AnalyticSingleton.getInstance().ResetPasswordSuccess();
                        callback.success();
                    } else {
                        AnalyticSingleton.getInstance().ResetPasswordFailure(response.body().getCode(), response.body().getMessage());
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                // Failure keeps the same order as a reply: done() first, then the error chosen by
                // manageError.
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error loading reset your password", t);
                    // This analytics event uses the fixed UNEXPECT code whatever manageError
                    // chose: a timeout gives the callback NO_CONNECT yet records UNEXPECT here.
                    AnalyticSingleton.getInstance().ResetPasswordFailure("UNEXPECT", "Something wrong. Please try again.");
                }
            }
        });
    }

    /**
     * Turns a failure into the callback's error(code, message), appending advice to the given
     * prefix. Any callback type passed in must be a baseAwsCallback. UnknownHostException is
     * itself an IOException, so the first two branches give the same result. Example: prefix
     * "Error login" and a socket timeout, which is an IOException, give ("NO_CONNECT", "Error
     * login, check your connection and try again.").
     */
    private static void manageError(ApiManagerListener.baseAwsCallback callback, String errorMessage, Throwable t) {
        if (t instanceof UnknownHostException) {
            callback.error("NO_CONNECT", errorMessage + ", check your connection and try again.");
        } else if (t instanceof IOException) {
            callback.error("NO_CONNECT", errorMessage + ", check your connection and try again.");
        } else if (t instanceof IllegalStateException) {
            // noBody raises IllegalStateException for bodiless replies, so an HTTP error status
            // ends up here: a 500 during logIn gives ("SERVER_ERROR", "Error login, please contact
            // Admin.").
            callback.error("SERVER_ERROR", errorMessage + ", please contact Admin.");
        } else {
            // Any other throwable gets a fixed code and message, and the caller's prefix is
            // dropped.
            callback.error("UNEXPECT", "Something wrong. Please try again.");
        }
    }

    /**
     * A response without a body (a non-2xx status) goes to the handler's onFailure as an
     * IllegalStateException, so its caller gets the "SERVER_ERROR" error instead of a crash.
     */
    private static <T> boolean noBody(Callback<T> handler, Call<T> call, Response<T> response) {
        // Retrofit leaves body() null for a non-2xx reply, keeping the payload in errorBody(), and
        // an empty 2xx reply also has no body; both cases take the failure path.
        if (response.body() != null) {
            return false;
        }
        // Calling the handler's own onFailure reuses that method's failure steps, such as done,
        // manageError and analytics. Example: a 404 with message "Not Found" produces "HTTP 404
        // Not Found", which manageError maps to SERVER_ERROR. This runs even when the caller
        // passed a null callback, because those onFailure handlers do their own null checks.
        handler.onFailure(call, new IllegalStateException("HTTP " + response.code() + " " + response.message()));
        // true tells the caller to return at once, since onFailure has already reported the
        // outcome and reading body() afterwards would throw.
        return true;
    }

    /**
     * Saves a new picture for the signed-in user: image and PublicId are sent with the bearer
     * token from PrefUtils. Both outcomes are recorded in analytics, but the failure event from
     * onFailure is only recorded when a callback was given.
     */
    public static void updateUserPicture(String image, String PublicId, final ApiManagerListener.onSaveCallback callback) {
        if (callback != null) callback.beforeQuery();
        // The bearer token is read once here while the request is built, so a token stored later
        // does not change this request.
        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().updateUserPicture(PrefUtils.getInstance().getBearerGetlinksToken(), image, PublicId);
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();
                    if (response.body().getStatus()) {
                        callback.success();
                        AnalyticSingleton.getInstance().updateUserPictureSuccess();
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                        AnalyticSingleton.getInstance().updateUserPictureFailure(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    // getName gives the full class name, so a bodiless reply is recorded as
                    // java.lang.IllegalStateException with the message "HTTP <code> <message>"
                    // from noBody.
                    AnalyticSingleton.getInstance().updateUserPictureFailure(t.getClass().getName(), t.getMessage());
                    manageError(callback, "Error update user picture", t);
                }
            }
        });
    }

    /**
     * Creates an account from a Facebook token plus profile fields. It makes no beforeQuery or
     * done calls on its callback, and on a true status it stores the session and refresh tokens it
     * receives.
     */
    public static void registerWithFacebook(String fbtoken, String firstName, String lastName, String email, String password, String phoneNumber, String location, String country, final SocialManagerListener.onLinkCallback callback) {
        // The app secret from RestClient authorises the request instead of a bearer token; the
        // other nine values follow in the order the service declares, ending with the fixed
        // platform string "android".
        Call<TokenResponse> call = RestClient.getInstance().getUserService().registerWithFacebook(RestClient.getAppSecret(), fbtoken, firstName, lastName, email, password, phoneNumber, location, country, "android");
        call.enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    // A false status passes the server's code and message through and leaves the
                    // stored tokens as they were.
                    if (response.body().getStatus()) {
                        // Both tokens are stored before success(), so code run from success()
                        // already finds the new session in PrefUtils; setResetToken keeps the
                        // refresh token.
                        PrefUtils.getInstance().setGetlinksToken(response.body().getToken());
                        PrefUtils.getInstance().setResetToken(response.body().getRefreshToken());
                        callback.success();
                        AnalyticSingleton.getInstance().registerWithFacebookSuccess();
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                        AnalyticSingleton.getInstance().registerWithFacebookFailure(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                if (callback != null) {
                    // Failures bypass manageError: the callback gets the fixed code "Error" and
                    // the raw exception message, which for a bodiless reply is "HTTP <code>
                    // <message>".
                    callback.error("Error", t.getMessage());
                    AnalyticSingleton.getInstance().registerWithFacebookFailure(t.getClass().getName(), t.getMessage());
                }
            }
        });
    }

    /**
     * Signs in with a Facebook token. The reply has three outcomes: a true status stores both
     * tokens and calls success, code "901" calls onNewUser with profile values from the reply, and
     * anything else is an error recorded in analytics.
     */
    public static void connectWithFacebook(String fb_token, final ApiManagerListener.onConnectFacebookCallback onConnectFacebookCallback) {
        if (onConnectFacebookCallback != null) onConnectFacebookCallback.beforeQuery();
        // Only the app secret and the Facebook token are sent.
        Call<FacebookConnectResponse> call = RestClient.getInstance().getUserService().connectWithFacebook(RestClient.getAppSecret(), fb_token);
        call.enqueue(new Callback<FacebookConnectResponse>() {
            @Override
            public void onResponse(Call<FacebookConnectResponse> call, Response<FacebookConnectResponse> response) {
                if (noBody(this, call, response)) return;
                if (onConnectFacebookCallback != null) {
                    FacebookConnectResponse res = response.body();
                    // done() runs before any of the three outcomes, including onNewUser.
                    onConnectFacebookCallback.done();
                    if (res.getStatus()) {
                        // res and response.body() are the same object here, so the tokens come
                        // from the reply whose status was just tested.
                        PrefUtils.getInstance().setGetlinksToken(response.body().getToken());
                        PrefUtils.getInstance().setResetToken(response.body().getRefreshToken());
                        onConnectFacebookCallback.success();
                        AnalyticSingleton.getInstance().connectWithFacebookSuccess();

                    } else if (res.getCode().equals("901")) {
                        // This branch records nothing in analytics. It reads id, first name, last
                        // name and email from getData().getFbGraph(), so a "901" reply has to
                        // carry that data.
                        onConnectFacebookCallback.onNewUser(res.getData().getFbGraph().getId(), res.getData().getFbGraph().getFirstName(), res.getData().getFbGraph().getLastName(), res.getData().getFbGraph().getEmail());
                    } else {
                        AnalyticSingleton.getInstance().connectWithFacebookFailure(res.getCode(), res.getMessage());
                        onConnectFacebookCallback.error(res.getCode(), res.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<FacebookConnectResponse> call, Throwable t) {
                if (onConnectFacebookCallback != null) {
                    onConnectFacebookCallback.done();
                    manageError(onConnectFacebookCallback, "Error connect with facebook", t);
                }
                // Placed outside the null check, so a failure is recorded in analytics even when
                // no callback was given.
                AnalyticSingleton.getInstance().connectWithFacebookFailure(t.getClass().getName(), t.getMessage());
            }
        });
    }

    /**
     * Logs out locally, without any server request. checkLogin picks onLogin only when a non-empty
     * token is stored; that path blanks both tokens and posts a Logout UserEvent. With no stored
     * token nothing changes and no event is posted.
     */
    public static void logOut() {
        checkLogin(new ApiManagerListener.onCheckLoginCallback() {
            @Override
            public void onLogin() {
                // Writing empty strings is what makes checkLogin report logged out later, since it
                // tests isEmpty() on this same value.
                PrefUtils.getInstance().setGetlinksToken("");
                PrefUtils.getInstance().setResetToken("");
                // The event is posted after both tokens are cleared, so subscribers reacting to it
                // already see the logged-out state.
                EventBus.getDefault().post(new UserEvent(UserEvent.UserState.Logout));
            }

            @Override
            public void onNoLogin() {

            }
        });

    }

    /**
     * Decides from the stored token alone, without asking the server, so an expired but non-empty
     * token still counts as logged in. The callback must be non-null, and exactly one of its two
     * methods runs before this returns.
     */
    public static void checkLogin(ApiManagerListener.onCheckLoginCallback callback) {
        if (PrefUtils.getInstance().getGetlinksToken().isEmpty()) {
            callback.onNoLogin();
        } else {
            callback.onLogin();
        }
    }

    /**
     * Registers a new account by email and on a true status stores the returned session and
     * refresh tokens. Unlike logIn it posts no Login event, so EventBus subscribers are not told
     * of a sign-up.
     */
    public static void signUp(@NonNull String email,
                              @NonNull String password,
                              @NonNull String firstName,
                              @NonNull String lastName,
                              @NonNull String phoneNumber,
                              @NonNull String location,
                              @NonNull String country, final ApiManagerListener.onSignUpCallback callback) {
        if (callback != null) callback.beforeQuery();

        // The service takes names first, then email, phone, password, location, country and the
        // fixed platform "android", an order that differs from this method's parameters; keep the
        // two lists matched when changing either.
        Call<RegisterResponse> call = RestClient.getInstance().getUserService().registerWithEmail(RestClient.getAppSecret(),
                firstName,
                lastName,
                email,
                phoneNumber,
                password,
                location,
                country,
                "android");
        call.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                if (noBody(this, call, response)) return;
                // Only the callback calls are guarded: the status branch itself runs even with a
                // null callback, so tokens are still stored and analytics still recorded.
                if (callback != null) callback.done();
                if (response.body().getStatus()) {
                    PrefUtils.getInstance().setGetlinksToken(response.body().getToken());
                    PrefUtils.getInstance().setResetToken(response.body().getRefreshToken());
                    AnalyticSingleton.getInstance().signUpSuccess();
                    if (callback != null) callback.success();
                } else {

                    if (callback != null) callback.error(response.body().getCode(), response.body().getMessage());
                    AnalyticSingleton.getInstance().signUpFailure(response.body().getCode(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error sign up", t);
                }
                // Outside the null check, so transport failures reach analytics whether or not a
                // callback exists.
                AnalyticSingleton.getInstance().signUpFailure(t.getClass().getName(), t.getMessage());
            }
        });
    }

    /**
     * Trades email and password for tokens through the token endpoint, with the app secret, the
     * grant type "authorization_code" and an empty last argument. A true status stores both
     * tokens, posts a Login UserEvent, then calls success().
     */
    public static void logIn(@NonNull String email, @NonNull String password, final ApiManagerListener.onLoginCallback callback) {
        if (callback != null) callback.beforeQuery();
        Call<TokenResponse> call = RestClient.getInstance().getUserService().token(RestClient.getAppSecret(),
                "authorization_code",
                email,
                password,
                "");
        call.enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                if (noBody(this, call, response)) return;
                // done() is guarded on its own, apart from the status branch, so tokens are stored
                // and the event posted even without a callback.
                if (callback != null) callback.done();
                if (response.body().getStatus()) {
                    // Tokens are saved before the Login event is posted, so subscribers reacting
                    // to it can already make authenticated calls.
                    PrefUtils.getInstance().setGetlinksToken(response.body().getToken());
                    PrefUtils.getInstance().setResetToken(response.body().getRefreshToken());
                    // The event is posted before success() is called, so EventBus delivery starts
                    // ahead of the caller's own success code.
                    EventBus.getDefault().post(new UserEvent(UserEvent.UserState.Login));
                    if (callback != null) callback.success();
                    AnalyticSingleton.getInstance().onLoginSuccess();
                } else {
                    // The callback receives the fixed code "0" with the server's message, while
                    // analytics receives the server's own code.
                    if (callback != null) callback.error("0", response.body().getMessage());
                    AnalyticSingleton.getInstance().onLoginFailure(response.body().getCode(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error login", t);
                }
                AnalyticSingleton.getInstance().onLoginFailure(t.getClass().getName(), t.getMessage());
            }
        });
    }


    /**
     * Returns the enqueued Call so the caller can cancel it. Unlike most methods here, it checks
     * isSuccessful() and a missing body itself before reading the status.
     */
    public static Call<UserResponse> getUserProfile(final ApiManagerListener.onGetUserCallback callback) {

        // Fetches the signed-in user with the bearer token. The reply is checked in three layers:
        // HTTP status, then body presence, then the server's status flag.
        if (callback != null) callback.beforeQuery();
        Call<UserResponse> call = RestClient.getInstance().getUserService().me(PrefUtils.getInstance().getBearerGetlinksToken());
        call.enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                // Because noBody isn't used, an HTTP error never reaches manageError. Example: a
                // 401 reply gives error("401", "Error get user profile").
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The user is read before the status test but only passed on when the
                        // status is true.
                        final User user = response.body().getData();
                        if (callback != null) {
                            callback.done();
                            if (response.body().getStatus()) {
                                callback.success(user);
                                AnalyticSingleton.getInstance().getUserProfileSuccess();
                                // After success(), the user's id is set as the analytics identity,
                                // so later events are tied to this user.
                                AnalyticSingleton.getInstance().setIdentify(user.getId());
                            } else {
                                callback.error(response.body().getCode(), response.body().getMessage());
                                AnalyticSingleton.getInstance().getUserProfileFailure(response.body().getCode(), response.body().getMessage());
                            }
                        }
                    } else {
                        // A 2xx reply without a body reports an empty code with a fixed message.
                        callback.error("", "Error get user profile");
                        AnalyticSingleton.getInstance().getUserProfileFailure("", "Error get user profile");
                    }
                } else {
                    // A non-2xx response has no body: the caller gets the HTTP status with a fixed
                    // message, while analytics receives the status line's own message.
                    callback.error(String.valueOf(response.code()), "Error get user profile");
                    AnalyticSingleton.getInstance().getUserProfileFailure(String.valueOf(response.code()), response.message());
                }

            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error update user profile", t);
                }
                AnalyticSingleton.getInstance().getUserProfileFailure(t.getClass().getName(), t.getMessage());

            }

        });

        // A cancelled call still ends in onFailure, so the callback receives an error rather than
        // no reply at all.
        return call;
    }

    /**
     * Fetches the signed-in member's role with the bearer token; a true status passes
     * getMemberRole() to success, and both outcomes are recorded in analytics.
     */
    public static void getUserRole(final ApiManagerListener.onGetCallback<MemberRole> callback) {
        if (callback != null) callback.beforeQuery();
        Call<MemberRoleResponse> call = RestClient.getInstance().getUserService().getUserRole(PrefUtils.getInstance().getBearerGetlinksToken());
        call.enqueue(new Callback<MemberRoleResponse>() {
            @Override
            public void onResponse(Call<MemberRoleResponse> call, Response<MemberRoleResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success(response.body().getMemberRole());
                        AnalyticSingleton.getInstance().getUserRoleSuccess();
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                        AnalyticSingleton.getInstance().getUserRoleFailure(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MemberRoleResponse> call, Throwable t) {
                if (callback != null) {
                    manageError(callback, "Error get user role", t);
                }
                AnalyticSingleton.getInstance().getUserRoleFailure(t.getClass().getName(), t.getMessage());
            }
        });
    }


    /**
     * Loads the user's skill sets with the bearer token and passes getSkillSets() to success as a
     * List.
     */
    public static void getSkillSet(final ApiManagerListener.onGetCallback<List<SkillSet>> callback) {
        if (callback != null) callback.beforeQuery();
        Call<SkillSetsResponse> call = RestClient.getInstance().getUserService().getSkillSet(PrefUtils.getInstance().getBearerGetlinksToken());

        call.enqueue(new Callback<SkillSetsResponse>() {
            @Override
            public void onResponse(Call<SkillSetsResponse> call, Response<SkillSetsResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();
                    if (response.body().getStatus()) {
                        // The list is passed on as the reply built it, without copying or
                        // filtering.
                        callback.success(response.body().getSkillSets());
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                        AnalyticSingleton.getInstance().getUserRoleFailure(response.body().getCode(), response.body().getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<SkillSetsResponse> call, Throwable t) {
                if (callback != null) {
                    manageError(callback, "Error get user skillset", t);
                }

            }
        });

    }

    /**
     * Asks the suggestion endpoint for skill sets and handles the reply like getSkillSet, with no
     * analytics. It returns the enqueued Call so the caller can cancel it, for example when a
     * newer request replaces it.
     */
    public static Call<SkillSetsResponse> getSuggestSkillSet(final ApiManagerListener.onGetCallback<List<SkillSet>> callback) {
        if (callback != null) callback.beforeQuery();
        Call<SkillSetsResponse> call = RestClient.getInstance().getUserService().suggestSkillSet(PrefUtils.getInstance().getBearerGetlinksToken());

        call.enqueue(new Callback<SkillSetsResponse>() {
            @Override
            public void onResponse(Call<SkillSetsResponse> call, Response<SkillSetsResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();
                    if (response.body().getStatus()) {
                        callback.success(response.body().getSkillSets());
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<SkillSetsResponse> call, Throwable t) {
                if (callback != null) {
                    manageError(callback, "Error suggest skill set", t);
                }

            }
        });

        return call;
    }

    /**
     * Saves the member's role: role_id plus two strings passed unchanged. It uses onCallback with
     * the usual order of beforeQuery, done, then success or error, and records both outcomes in
     * analytics; the failure event from onFailure only when a callback exists.
     */
    public static void addOrUpdateUserRole(int role_id, String role_exp, String role_orther, final ApiManagerListener.onCallback callback) {
        if (callback != null) callback.beforeQuery();

        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().addOrUpdateUserRole(
                PrefUtils.getInstance().getBearerGetlinksToken(),
                role_id,
                role_exp,
                role_orther);
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success();
                        AnalyticSingleton.getInstance().addOrUpdateUserRoleSuccess();
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                        AnalyticSingleton.getInstance().addOrUpdateUserRoleFailure(response.body().getCode(), response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    manageError(callback, "Error add/or update user role", t);
                    AnalyticSingleton.getInstance().addOrUpdateUserRoleFailure(t.getClass().getName(), t.getMessage());
                }
            }
        });

    }

    /**
     * Changes the signed-in account's password, sending the old and new passwords with the bearer
     * token.
     */
    public static void changePassword(String oldPassword, String newPassword, final ApiManagerListener.onSaveCallback callback) {
        if (callback != null) callback.beforeQuery();

        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().changePassword(
                PrefUtils.getInstance().getBearerGetlinksToken(),
                oldPassword, newPassword);
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success();
                        AnalyticSingleton.getInstance().changePasswordSuccess();
                    } else {
                        // The caller gets the server's code with a fixed retry text, while the
                        // server's own message goes only to analytics.
                        callback.error(response.body().getCode(), "Please, try again.");
                        AnalyticSingleton.getInstance().changePasswordFailure(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error reset your password", t);
                    AnalyticSingleton.getInstance().changePasswordFailure(t.getClass().getName(), t.getMessage());
                }
            }
        });
    }

    /**
     * Sends the skill tags as one string built by the caller; nothing here splits or checks it.
     * Both outcomes are recorded in analytics.
     */
    public static void updateSkillsTag(String skillsTag, final ApiManagerListener.onSaveCallback callback) {
        if (callback != null) callback.beforeQuery();

        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().updateSkillTag(
                PrefUtils.getInstance().getBearerGetlinksToken(),
                skillsTag);
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success();
                        AnalyticSingleton.getInstance().updateSkillTagSuccess();
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                        AnalyticSingleton.getInstance().updateSkillTagFailure(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error update your skill", t);
                    AnalyticSingleton.getInstance().updateSkillTagFailure(t.getClass().getName(), t.getMessage());
                }
            }
        });
    }

    /**
     * Updates the basic profile fields with the bearer token and returns the enqueued Call so it
     * can be cancelled. The overload below takes a User and sends seven more social fields.
     */
    public static Call<GetLinksResponse> updateUserProfile(String firstName, String lastName, String overview, String location, String phoneNumber, String email, String blogUrls, String country, String birthday, final ApiManagerListener.onSaveCallback callback) {
        if (callback != null) callback.beforeQuery();

        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().updateUserProfile(
                PrefUtils.getInstance().getBearerGetlinksToken(),
                firstName,
                lastName,
                overview,
                location,
                phoneNumber,
                email,
                blogUrls,
                country,
                birthday);
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success();
                        AnalyticSingleton.getInstance().updateUserProfileSuccess();
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                        AnalyticSingleton.getInstance().updateUserProfileFailure(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error update user profile", t);
                }
                AnalyticSingleton.getInstance().updateUserProfileFailure(t.getClass().getName(), t.getMessage());
            }
        });

        return call;
    }

    /**
     * Builds the update from a User plus a separate date of birth. The country argument comes from
     * getCountryCode, and seven social fields follow dob. user must be non-null, because its
     * getters run at once while the Call is built.
     */
    public static Call<GetLinksResponse> updateUserProfile(User user, String dob, final ApiManagerListener.onSaveCallback callback) {
        if (callback != null) callback.beforeQuery();
        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().updateUserProfile(
                PrefUtils.getInstance().getBearerGetlinksToken(),
                user.getFirstName(),
                user.getLastName(),
                user.getOverview(),
                user.getLocation(),
                user.getPhone(),
                user.getEmail(),
                user.getBlogUrl(),
                user.getCountryCode(),
                dob,
                user.getTwitterUrl(),
                user.getLinkedinUrl(),
                user.getInstagramUrl(),
                user.getGooglePlusUrl(),
                user.getSkypeId(),
                user.getGithubUrl(),
                user.getFacebookUrl());
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success();
                        AnalyticSingleton.getInstance().updateUserProfileSuccess();
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                        AnalyticSingleton.getInstance().updateUserProfileFailure(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error update user profile", t);
                }
                AnalyticSingleton.getInstance().updateUserProfileFailure(t.getClass().getName(), t.getMessage());
            }
        });

        return call;
    }


    /**
     * Saves salary figures and a type string. The service receives expectSalary first and
     * curentSalary second, the reverse of this method's parameter order.
     */
    public static void updateUserSalary(Integer curentSalary, Integer expectSalary, String type, final ApiManagerListener.onSaveCallback callback) {
        if (callback != null) callback.beforeQuery();
        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().updateUserSalary(
                PrefUtils.getInstance().getBearerGetlinksToken(),
                expectSalary,
                curentSalary,
                type);
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                // This handler does not use noBody, so nothing here reaches onFailure or
                // manageError: each reply shape below ends in success or error directly.
                if (callback != null) {
                    callback.done();

                    // The salary result separates three cases: 2xx with a body (status decides),
                    // 2xx with no body (fixed error), and non-2xx (HTTP status and message). The
                    // non-2xx case isn't recorded in analytics.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getStatus()) {
                                callback.success();
                                AnalyticSingleton.getInstance().updateUserSalarySuccess();
                            } else {
                                callback.error(response.body().getCode(), response.body().getMessage());
                                AnalyticSingleton.getInstance().updateUserSalaryFailure(response.body().getCode(), response.body().getMessage());
                            }
                        } else {
                            // A 2xx reply with no body gets an empty code and a fixed message, and
                            // this case is recorded in analytics.
                            callback.error("", "Error update your salary");
                            AnalyticSingleton.getInstance().updateUserSalaryFailure("", "Error update your salary");
                        }

                    } else {
                        // Example: a 503 reply with status text "Service Unavailable" gives
                        // error("503", "Service Unavailable"), using the status line rather than a
                        // fixed message.
                        callback.error(String.valueOf(response.code()), response.message());

                    }
                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error update your salary", t);

                }
                // Outside the null check, so a transport failure is recorded even without a
                // callback.
                AnalyticSingleton.getInstance().updateUserSalaryFailure(t.getClass().getName(), t.getMessage());
            }
        });
    }

    /**
     * Sends a skill set id and an integer type with the bearer token; success and a false status
     * are not recorded in analytics.
     */
    public static void moveSkillSetTo(int skill_set_id, int type, final ApiManagerListener.onSaveCallback callback) {
        if (callback != null) callback.beforeQuery();

        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().moveSkillSetTo(
                PrefUtils.getInstance().getBearerGetlinksToken(),
                skill_set_id,
                type);
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (callback != null) {
                    callback.done();

                    // The response checks follow the same three-way split as updateUserSalary.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getStatus()) {
                                callback.success();
                            } else {
                                callback.error(response.body().getCode(), response.body().getMessage());
                            }
                        } else {
                            callback.error("", "Error ");
                            AnalyticSingleton.getInstance().updateUserSalaryFailure("", "Error ");
                        }

                    } else {
                        callback.error(String.valueOf(response.code()), response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error move skill set", t);
                }
            }
        });
    }

    /**
     * Adds a skill set by name with its years of experience. No analytics are recorded for adding,
     * updating or deleting skill sets.
     */
    public static void addSkillSet(String skillSetName, Integer expYear, final ApiManagerListener.onSaveCallback callback) {
        if (callback != null) callback.beforeQuery();

        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().addSkillSet(
                PrefUtils.getInstance().getBearerGetlinksToken(),
                skillSetName,
                expYear);
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success();
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error add skill set", t);
                }
            }
        });
    }

    /**
     * Changes the years of experience of an existing skill set given by skillSetId.
     */
    public static void updateSkillSet(Integer skillSetId, Integer expYear, final ApiManagerListener.onSaveCallback callback) {
        if (callback != null) callback.beforeQuery();

        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().updateSkillSet(
                PrefUtils.getInstance().getBearerGetlinksToken(),
                skillSetId,
                expYear);
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success();
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error update skill set", t);
                }
            }
        });
    }

    /**
     * Deletes the skill set with the given id; a false status passes the server's code and message
     * on.
     */
    public static void delSkillSet(Integer skillSetId, final ApiManagerListener.onSaveCallback callback) {
        if (callback != null) callback.beforeQuery();

        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().delSkillSet(
                PrefUtils.getInstance().getBearerGetlinksToken(),
                skillSetId);
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success();
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error del skill set", t);
                }
            }
        });
    }


    /**
     * Adds a work-experience entry. Start and end come as separate year and month Integers,
     * isCurrrent marks an ongoing entry, and none of these are checked or combined here.
     */
    public static void addExperience(String company, String role, Integer sYear, Integer eYear, Integer sMonth, Integer eMonth, Boolean isCurrrent, String location, String expDetail, final ApiManagerListener.onSaveCallback callback) {
        if (callback != null) callback.beforeQuery();

        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().addExperience(
                PrefUtils.getInstance().getBearerGetlinksToken(),
                company,
                role,
                sYear,
                eYear,
                sMonth,
                eMonth,
                isCurrrent,
                location,
                expDetail);
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success();
                        AnalyticSingleton.getInstance().addExperienceSuccess();
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                        AnalyticSingleton.getInstance().addExperienceFailure(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error add experience", t);
                }
                AnalyticSingleton.getInstance().addExperienceFailure(t.getClass().getName(), t.getMessage());
            }
        });
    }

    /**
     * Adds an education entry. The service receives degree before gpa while this method takes gpa
     * before degree, so changing either list alone would put each value into the other's field.
     */
    public static void addEducation(String school, String fos, String gpa, String degree, Integer sYear, Integer eYear, Integer sMonth, Integer eMonth, String eduDetail, final ApiManagerListener.onSaveCallback callback) {
        if (callback != null) callback.beforeQuery();
        Call<GetLinksResponse> call = RestClient.getInstance().getUserService()
                .addEducation(PrefUtils.getInstance().getBearerGetlinksToken()
                        , school
                        , fos
                        , degree
                        , gpa
                        , sYear
                        , eYear
                        , sMonth
                        , eMonth
                        , eduDetail);

        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();
                    if (response.body().getStatus()) {
                        callback.success();
                        AnalyticSingleton.getInstance().addEducationSuccess();
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                        AnalyticSingleton.getInstance().addEducationFailure(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error add your education", t);
                }
                AnalyticSingleton.getInstance().addEducationFailure(t.getClass().getName(), t.getMessage());
            }
        });
    }

    /**
     * Loads one experience entry. The int id is sent as a string and comes before the token, while
     * delExperience puts the token first.
     */
    public static void getExperience(int experienceId, final ApiManagerListener.onGetCallback<Experience> callback) {
        if (callback != null) callback.beforeQuery();
        Call<ExperienceResponse> call = RestClient.getInstance().getUserService().getExperience(String.valueOf(experienceId), PrefUtils.getInstance().getBearerGetlinksToken());
        call.enqueue(new Callback<ExperienceResponse>() {
            @Override
            public void onResponse(Call<ExperienceResponse> call, Response<ExperienceResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success(response.body().getData());
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<ExperienceResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error get your experience", t);

                }
            }
        });
    }

    /**
     * Takes the same fields as addExperience plus experience_id, which is sent right after the
     * token. A true status and a false one are both recorded in analytics.
     */
    public static void updateExperience(String experience_id, String company, String role, Integer sYear, Integer eYear, Integer sMonth, Integer eMonth, Boolean isCurrrent, String location, String expDetail, final ApiManagerListener.onSaveCallback callback) {
        if (callback != null) callback.beforeQuery();

        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().updateExperience(
                PrefUtils.getInstance().getBearerGetlinksToken(),
                experience_id,
                company,
                role,
                sYear,
                eYear,
                sMonth,
                eMonth,
                isCurrrent,
                location,
                expDetail);
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success();
                        AnalyticSingleton.getInstance().updateExperienceSuccess();
                    } else {

                        callback.error(response.body().getCode(), response.body().getMessage());
                        AnalyticSingleton.getInstance().updateExperienceFailure(response.body().getCode(), response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error update experience", t);
                    AnalyticSingleton.getInstance().updateExperienceFailure(t.getClass().getName(), t.getMessage());
                }
            }
        });
    }

    /**
     * Sends the interests as one pre-built string to updateUserInterestArray; the caller decides
     * its format.
     */
    public static void updateUserInterest(String arrayInterest, final ApiManagerListener.onSaveCallback callback) {
        if (callback != null) callback.beforeQuery();

        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().updateUserInterestArray(
                PrefUtils.getInstance().getBearerGetlinksToken(),
                arrayInterest);
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success();
                        AnalyticSingleton.getInstance().updateUserInterestSuccess();
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                        AnalyticSingleton.getInstance().updateUserInterestFailure(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error update your Interest", t);
                }
                AnalyticSingleton.getInstance().updateUserInterestFailure(t.getClass().getName(), t.getMessage());

            }
        });
    }

    /**
     * Deletes an experience entry. The id is converted with String.valueOf, so 42 is sent as "42";
     * both outcomes are recorded in analytics.
     */
    public static void delExperience(int experience_id, final ApiManagerListener.onSaveCallback callback) {
        if (callback != null) callback.beforeQuery();
        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().delExperience(PrefUtils.getInstance().getBearerGetlinksToken(), String.valueOf(experience_id));
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success();
                        AnalyticSingleton.getInstance().removeExperienceSuccess();

                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                        AnalyticSingleton.getInstance().removeExperienceFailure(response.body().getCode(), response.body().getMessage());

                    }

                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error delete experience", t);
                    AnalyticSingleton.getInstance().removeExperienceFailure(t.getClass().getName(), t.getMessage());

                }
            }
        });
    }

    /**
     * Loads one education entry; here the id is already a String, and it precedes the token as in
     * getExperience.
     */
    public static void getEducation(String education_id, final ApiManagerListener.onGetCallback<Education> callback) {
        if (callback != null) callback.beforeQuery();

        Call<EducationResponse> call = RestClient.getInstance().getUserService().getEducation(education_id, PrefUtils.getInstance().getBearerGetlinksToken());
        call.enqueue(new Callback<EducationResponse>() {
            @Override
            public void onResponse(Call<EducationResponse> call, Response<EducationResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success(response.body().getData());
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());

                    }
                }

            }

            @Override
            public void onFailure(Call<EducationResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error get your education", t);
                }
            }
        });
    }

    /**
     * Same fields as addEducation with eduId placed right after the token, and the same
     * degree-before-gpa order in the service call.
     */
    public static void updateEducation(String eduId, String school, String fos, String gpa, String degree, Integer sYear, Integer eYear, Integer sMonth, Integer eMonth, String eduDetail, final ApiManagerListener.onSaveCallback callback) {
        if (callback != null) callback.beforeQuery();
        Call<GetLinksResponse> call = RestClient.getInstance().getUserService()
                .updateEducation(PrefUtils.getInstance().getBearerGetlinksToken()
                        , eduId
                        , school
                        , fos
                        , degree
                        , gpa
                        , sYear
                        , eYear
                        , sMonth
                        , eMonth
                        , eduDetail);

        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();
                    if (response.body().getStatus()) {
                        callback.success();
                        AnalyticSingleton.getInstance().updateEducationSuccess();
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                        AnalyticSingleton.getInstance().updateEducationFailure(response.body().getCode(), response.body().getMessage());

                    }
                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error update education", t);
                }
                AnalyticSingleton.getInstance().updateEducationFailure(t.getClass().getName(), t.getMessage());

            }
        });
    }

    /**
     * Removes one education entry; analytics records both outcomes, the onFailure one even without
     * a callback.
     */
    public static void delEducation(String education_id, final ApiManagerListener.onSaveCallback callback) {
        if (callback != null) callback.beforeQuery();
        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().delEducation(PrefUtils.getInstance().getBearerGetlinksToken(), education_id);
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();
                    if (response.body().getStatus()) {
                        callback.success();
                        AnalyticSingleton.getInstance().removeEducationSuccess();
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                        AnalyticSingleton.getInstance().removeEducationFailure(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error delete your education", t);
                }
                AnalyticSingleton.getInstance().removeEducationFailure(t.getClass().getName(), t.getMessage());
            }
        });
    }

    /**
     * Loads the role master list from the master-data service with no token, then reorders it
     * before calling success.
     */
    public static void getRoleList(final ApiManagerListener.onGetCallback<ArrayList<Role>> callback) {
        if (callback != null) callback.beforeQuery();
        Call<RolesResponse> call = RestClient.getInstance().getMasterDataService().getRoleList();
        call.enqueue(new Callback<RolesResponse>() {
            @Override
            public void onResponse(Call<RolesResponse> call, Response<RolesResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        // The list from getRoles() is reordered in place, so the same list object
                        // goes on to success.
                        ArrayList<Role> roles = response.body().getRoles();
                        // move the role with id 0 to the end of the list
                        for (int i = 0; i < roles.size(); i++) {
                            if (roles.get(i).getId() == 0) {
                                // Swapping rather than removing and appending moves the old last
                                // role into the freed slot: ids [0, 3, 5, 7] become [7, 3, 5, 0].
                                // If id 0 is already last, the swap changes nothing; an empty list
                                // skips the loop.
                                Collections.swap(roles, i, roles.size() - 1);
                                // break stops at the first role with id 0, so a second one would
                                // stay where it is.
                                break;
                            }
                        }
                        callback.success(roles);
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<RolesResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error get your role", t);
                }
            }
        });
    }


    /**
     * Loads the member's own positions with the bearer token and returns the Call so the caller
     * can cancel it.
     */
    public static Call<MemberPositionsResponse> getUserPosition(final ApiManagerListener.onGetCallback<ArrayList<MemberPosition>> callback) {
        if (callback != null) callback.beforeQuery();
        Call<MemberPositionsResponse> call = RestClient.getInstance().getUserService().getUserPosition(PrefUtils.getInstance().getBearerGetlinksToken());
        call.enqueue(new Callback<MemberPositionsResponse>() {
            @Override
            public void onResponse(Call<MemberPositionsResponse> call, Response<MemberPositionsResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success(response.body().getMember_position_list());
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MemberPositionsResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error get your position", t);
                }
            }
        });
        return call;
    }

    /**
     * Loads positions from master data for one roleId, with no token; the overload below calls
     * getPositionList() with no argument.
     */
    public static void getPositionList(int roleId, final ApiManagerListener.onGetCallback<ArrayList<Position>> callback) {
        if (callback != null) callback.beforeQuery();
        Call<PositionsResponse> call = RestClient.getInstance().getMasterDataService().getPositionList(roleId);
        call.enqueue(new Callback<PositionsResponse>() {
            @Override
            public void onResponse(Call<PositionsResponse> call, Response<PositionsResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success(response.body().getPositions());
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<PositionsResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error get your position", t);
                }
            }
        });
    }

    /**
     * Same handling as the roleId overload, but the service call takes no argument and the failure
     * prefix reads "Error get position list".
     */
    public static void getPositionList(final ApiManagerListener.onGetCallback<ArrayList<Position>> callback) {
        if (callback != null) callback.beforeQuery();
        Call<PositionsResponse> call = RestClient.getInstance().getMasterDataService().getPositionList();
        call.enqueue(new Callback<PositionsResponse>() {
            @Override
            public void onResponse(Call<PositionsResponse> call, Response<PositionsResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success(response.body().getPositions());
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<PositionsResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error get position list", t);
                }
            }
        });
    }

    /**
     * Deletes the member position with the given id, recording both outcomes in analytics.
     */
    public static void delMemberPosition(int member_position_id, final ApiManagerListener.onCallback callback) {
        if (callback != null) callback.beforeQuery();
        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().delPosition(PrefUtils.getInstance().getBearerGetlinksToken(), member_position_id);
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();
                    if (response.body().getStatus()) {
                        callback.success();
                        AnalyticSingleton.getInstance().delMemberPositionSuccess();
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                        AnalyticSingleton.getInstance().delMemberPositionFailure(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error delete your postion", t);
                }
                AnalyticSingleton.getInstance().delMemberPositionFailure(t.getClass().getName(), t.getMessage());
            }
        });
    }

    /**
     * Sends a position id and an integer exp through addOrUpdatePosition; analytics gets success
     * and failure, the onFailure event even with no callback.
     */
    public static void addMemberPosition(int positionId, int exp, final ApiManagerListener.onCallback callback) {
        if (callback != null) callback.beforeQuery();
        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().addOrUpdatePosition(PrefUtils.getInstance().getBearerGetlinksToken(), positionId, exp);
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();
                    if (response.body().getStatus()) {
                        callback.success();
                        AnalyticSingleton.getInstance().addMemberPositionSuccess();

                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                        AnalyticSingleton.getInstance().addMemberPositionFailure(response.body().getCode(), response.body().getMessage());

                    }
                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error add your position", t);
                }
                AnalyticSingleton.getInstance().addMemberPositionFailure(t.getClass().getName(), t.getMessage());
            }
        });
    }

    /**
     * Lists the member's languages; the overload below takes an id and loads a single entry
     * through a service method of the same name.
     */
    public static void getMemberLanguage(final ApiManagerListener.onGetCallback<ArrayList<MemberLanguage>> callback) {
        if (callback != null) callback.beforeQuery();
        Call<MemberLanguagesResponse> call = RestClient.getInstance().getUserService().getUserLanguage(PrefUtils.getInstance().getBearerGetlinksToken());
        call.enqueue(new Callback<MemberLanguagesResponse>() {
            @Override
            public void onResponse(Call<MemberLanguagesResponse> call, Response<MemberLanguagesResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success(response.body().getData());
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MemberLanguagesResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error get your language", t);

                }
            }
        });
    }

    /**
     * Loads one language entry through the getUserLanguage overload that takes member_language_id.
     */
    public static void getMemberLanguage(int member_language_id, final ApiManagerListener.onGetCallback<MemberLanguage> callback) {
        if (callback != null) callback.beforeQuery();
        Call<MemberLanguageResponse> call = RestClient.getInstance().getUserService().getUserLanguage(PrefUtils.getInstance().getBearerGetlinksToken(), member_language_id);
        call.enqueue(new Callback<MemberLanguageResponse>() {
            @Override
            public void onResponse(Call<MemberLanguageResponse> call, Response<MemberLanguageResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success(response.body().getData());
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MemberLanguageResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error get your language", t);

                }
            }
        });
    }

    /**
     * Adds a language by name with a level id. No analytics are recorded for adding, updating or
     * deleting languages.
     */
    public static void addMemberLanguage(String languageName, int languageLevelId, final ApiManagerListener.onCallback callback) {
        if (callback != null) callback.beforeQuery();
        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().addUserLanguage(PrefUtils.getInstance().getBearerGetlinksToken(), languageName, languageLevelId);
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success();
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error add your language", t);

                }
            }
        });
    }

    /**
     * Replaces the name and level of the language entry given by MemberLanguageId; all three
     * values are sent together.
     */
    public static void updateMemberLanguage(int MemberLanguageId, String LanguageName, int LanguageLvId, final ApiManagerListener.onCallback callback) {
        if (callback != null) callback.beforeQuery();
        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().updateUserLanguage(PrefUtils.getInstance().getBearerGetlinksToken(), MemberLanguageId, LanguageName, LanguageLvId);
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success();
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error update your language", t);
                }
            }
        });
    }

    /**
     * Deletes the language entry with the given id.
     */
    public static void delMemberLanguage(int member_language_id, final ApiManagerListener.onCallback callback) {
        if (callback != null) callback.beforeQuery();
        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().delLanguage(PrefUtils.getInstance().getBearerGetlinksToken(), member_language_id);
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success();
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error delete your language", t);

                }
            }
        });
    }


    /**
     * Loads one page of companies with no token. The service takes limit before skip, reversed
     * from this method, so getCompanyList(20, 10, cb) asks for 10 companies after skipping 20; the
     * trailing true is fixed.
     */
    public static void getCompanyList(int skip, int limit, final ApiManagerListener.onGetCallback<ArrayList<Company>> callback) {
        if (callback != null) callback.beforeQuery();
        Call<CompanyListResponse> call = RestClient.getInstance().getCompanyService().getCompanyList(limit, skip, true);
        call.enqueue(new Callback<CompanyListResponse>() {
            @Override
            public void onResponse(Call<CompanyListResponse> call, Response<CompanyListResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success(response.body().getCompanyList());
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<CompanyListResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error get company list", t);

                }
            }
        });
    }

    /**
     * Looks up a company by numeric id with no token; the String overload further down takes a URL
     * suffix and treats the reply the same way.
     */
    public static void getCompanyDetail(int company_id, final ApiManagerListener.onGetCallback<Company> callback) {
        if (callback != null) callback.beforeQuery();
        Call<CompanyResponse> call = RestClient.getInstance().getCompanyService().getCompanyDeatil(company_id);
        call.enqueue(new Callback<CompanyResponse>() {
            @Override
            public void onResponse(Call<CompanyResponse> call, Response<CompanyResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();
                    if (response.body().getStatus()) {
                        callback.success(response.body().getData());
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CompanyResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error get company detail", t);

                }
            }
        });
    }

    /**
     * Runs a filtered company search. The service gets a leading true, then limit before skip,
     * then query, country, industry, position and needLogo; the Integer and Boolean filters are
     * passed as given.
     */
    public static void getQueryCompanyList(int skip, int limit, String query, String country, Integer industry, Integer position, Boolean needLogo, final ApiManagerListener.onGetCallback<ArrayList<Company>> callback) {
        if (callback != null) callback.beforeQuery();
        Call<CompanyListResponse> call = RestClient.getInstance().getCompanyService().getQueryCompanyList(true, limit, skip, query, country, industry, position, needLogo);
        call.enqueue(new Callback<CompanyListResponse>() {
            @Override
            public void onResponse(Call<CompanyListResponse> call, Response<CompanyListResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success(response.body().getCompanyList());
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<CompanyListResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error get company list", t);

                }
            }
        });
    }

    /**
     * Applies the signed-in user to a company. The fixed strings "2.0.0" and "mobile" go with the
     * token and company id on every call, and both outcomes are recorded in analytics.
     */
    public static void applyCompany(int company_id, final ApiManagerListener.onCallback callback) {
        if (callback != null) callback.beforeQuery();
        Call<GetLinksResponse> call = RestClient.getInstance().getCompanyService().applyCompany("2.0.0", PrefUtils.getInstance().getBearerGetlinksToken(), company_id, "mobile");
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success();
                        AnalyticSingleton.getInstance().applyCompanySuccess();

                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                        AnalyticSingleton.getInstance().applyCompanyFailure(response.body().getCode(), response.body().getMessage());

                    }
                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error apply to company", t);

                }
                AnalyticSingleton.getInstance().applyCompanyFailure(t.getClass().getName(), t.getMessage());
            }
        });
    }

    /**
     * Loads a company's benefits by company id, with no token.
     */
    public static void getBenefit(int company_id, final ApiManagerListener.onGetCallback<ArrayList<Benefit>> callback) {
        if (callback != null) callback.beforeQuery();

        Call<BenefitResponse> call = RestClient.getInstance().getCompanyService().getBenefit(company_id);
        call.enqueue(new Callback<BenefitResponse>() {
            @Override
            public void onResponse(Call<BenefitResponse> call, Response<BenefitResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success(response.body().getData());
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<BenefitResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error get benefit", t);

                }
            }
        });
    }

    /**
     * Loads the industry list; no token is sent.
     */
    public static void getIndustry(final ApiManagerListener.onGetCallback<ArrayList<Industry>> callback) {
        if (callback != null) callback.beforeQuery();
        Call<IndustryResponse> call = RestClient.getInstance().getUserService().getIndustry();
        call.enqueue(new Callback<IndustryResponse>() {
            @Override
            public void onResponse(Call<IndustryResponse> call, Response<IndustryResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success(response.body().getData());
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<IndustryResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error get industry list", t);
                }
            }
        });
    }

    /**
     * Uses the generic GetDataResponse wrapper, so getData() is already typed as ArrayList<Photo>
     * for success.
     */
    public static void getCompanyGallery(int company_id, final ApiManagerListener.onGetCallback<ArrayList<Photo>> callback) {
        if (callback != null) callback.beforeQuery();
        Call<GetDataResponse<ArrayList<Photo>>> call = RestClient.getInstance().getCompanyService().getGallery(company_id);
        call.enqueue(new Callback<GetDataResponse<ArrayList<Photo>>>() {
            @Override
            public void onResponse(Call<GetDataResponse<ArrayList<Photo>>> call, Response<GetDataResponse<ArrayList<Photo>>> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success(response.body().getData());
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<GetDataResponse<ArrayList<Photo>>> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error get company Gallery", t);

                }
            }
        });
    }

    /**
     * Looks up a company by URL suffix instead of numeric id.
     */
    public static void getCompanyDetail(String urlSuffix, final ApiManagerListener.onGetCallback<Company> callback) {
        if (callback != null) callback.beforeQuery();
        Call<CompanyResponse> call = RestClient.getInstance().getCompanyService().getCompanyDeatil(urlSuffix);
        call.enqueue(new Callback<CompanyResponse>() {
            @Override
            public void onResponse(Call<CompanyResponse> call, Response<CompanyResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();
                    if (response.body().getStatus()) {
                        callback.success(response.body().getData());
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CompanyResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error get company Detail", t);

                }
            }
        });
    }

    /**
     * Loads achievements through the ProjectResponse type, whose getData() supplies the list
     * passed to success.
     */
    public static void getUserAchievement(final ApiManagerListener.onGetCallback<ArrayList<Achievement>> callback) {
        if (callback != null) callback.beforeQuery();
        Call<ProjectResponse> call = RestClient.getInstance().getUserService().getUserAchievement(PrefUtils.getInstance().getBearerGetlinksToken());
        call.enqueue(new Callback<ProjectResponse>() {
            @Override
            public void onResponse(Call<ProjectResponse> call, Response<ProjectResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();
                    if (response.body().getStatus()) {
                        callback.success(response.body().getData());
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ProjectResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error get your project", t);

                }
            }
        });
    }

    /**
     * This overload changes only the email-subscription flag, through updateEmailSubscription.
     * It is reported to analytics as a profile update.
     */
    public static void updateUserProfile(boolean email_subscribers, final ApiManagerListener.onSaveCallback callback) {
        if (callback != null) callback.beforeQuery();
        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().updateEmailSubscription(PrefUtils.getInstance().getBearerGetlinksToken(), email_subscribers);
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();
                    if (response.body().getStatus()) {
                        callback.success();
                        AnalyticSingleton.getInstance().updateUserProfileSuccess();
                    } else {
                        AnalyticSingleton.getInstance().updateUserProfileFailure(response.body().getCode(), response.body().getMessage());
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error update user profile", t);

                }
                // getSimpleName is used here, unlike the getName of the other handlers, so this
                // event reads IllegalStateException rather than java.lang.IllegalStateException.
                AnalyticSingleton.getInstance().updateUserProfileFailure(t.getClass().getSimpleName(), t.getMessage());
            }
        });
    }

    /**
     * Changes the account email and returns the Call for cancellation; analytics records both
     * outcomes, the onFailure one even with no callback.
     */
    public static Call<GetLinksResponse> updateUserEmail(String email, final ApiManagerListener.onSaveCallback callback) {
        if (callback != null) callback.beforeQuery();
        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().updateUserEmail(PrefUtils.getInstance().getBearerGetlinksToken(), email);
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();
                    if (response.body().getStatus()) {
                        callback.success();
                        AnalyticSingleton.getInstance().updateUserEmailSuccess();
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                        AnalyticSingleton.getInstance().updateUserEmailFailure(response.body().getCode(), response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error update user email", t);

                }
                AnalyticSingleton.getInstance().updateUserEmailFailure(t.getClass().getName(), t.getMessage());
            }
        });
        return call;
    }

    /**
     * Uploads this device's Firebase token. It authorises with the app secret and the raw stored
     * session token, not the bearer form the other user calls read.
     */
    public static Call<GetLinksResponse> updateDevice(final ApiManagerListener.onCallback callback) {
        // getToken() returns at once and gives null if no token has been generated yet; whatever
        // it returns is sent as is.
        String deviceToken = FirebaseInstanceId.getInstance().getToken();
        // The raw value is read, so after logOut an empty string is sent.
        String getlinksToken = PrefUtils.getInstance().getGetlinksToken();
        if (callback != null) callback.beforeQuery();
        // The service takes the app secret, the session token and the device token in that order.
        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().updateDevice(RestClient.getAppSecret(), getlinksToken, deviceToken);
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();
                    if (response.body().getStatus()) {
                        // Only a true status clears the update-token flag here; false statuses and
                        // failures leave it as it was.
                        PrefUtils.getInstance().setUpdateTokenStatus(false);
                        callback.success();
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error update device token", t);

                }
            }
        });
        return call;
    }

    /**
     * Resolves a shared link URL to a company id on the server and returns the Call; success
     * receives getCompany_id() as the Integer result.
     */
    public static Call<BranchDecoceResponse> getCompanyIdFromBranchLink(String branch_url, final ApiManagerListener.onGetCallback<Integer> callback) {
        if (callback != null) callback.beforeQuery();
        Call<BranchDecoceResponse> call = RestClient.getInstance().getCompanyService().getCompanyIdFromBranchLink(branch_url);
        call.enqueue(new Callback<BranchDecoceResponse>() {
            @Override
            public void onResponse(Call<BranchDecoceResponse> call, Response<BranchDecoceResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();
                    if (response.body().getStatus()) {
                        callback.success(response.body().getCompany_id());
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<BranchDecoceResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error update device token", t);

                }
            }
        });
        return call;
    }

    /**
     * Asks the server to update the profile percentage. It takes no callback and reports only
     * through EventBus and the debug log: a true status posts an UpdatePercentEvent, a false one
     * does nothing.
     */
    public static void updateUserPercentage() {
        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().updateUserPercentage(PrefUtils.getInstance().getBearerGetlinksToken());
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus()) {
                        EventBus.getDefault().post(new UpdatePercentEvent());
                    }
                } else {
                    // Non-2xx replies are logged at debug level with the status line's message.
                    Log.d("Status update Percentage", response.message());
                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                // Failures are only logged, using the exception's localized message.
                Log.d("Status update Percentage", t.getLocalizedMessage());
            }
        });
    }

    /**
     * Sends an opportunity id with the bearer token and drops every outcome: both handlers are
     * empty, so the caller learns nothing of the result.
     */
    public static void updateOpportunity(int id) {
        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().updateOportunity(PrefUtils.getInstance().getBearerGetlinksToken(), id);
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {

            }
        });

    }

    /**
     * Loads the member's opportunity data; a true status also clears the update-token flag in
     * PrefUtils.
     */
    public static void getOpportunity(final ApiManagerListener.onGetCallback<Opportunity> callback) {
        if (callback != null) callback.beforeQuery();
        Call<OpportunityResponse> call = RestClient.getInstance().getUserService().getOpportunity(PrefUtils.getInstance().getBearerGetlinksToken());
        call.enqueue(new Callback<OpportunityResponse>() {
            @Override
            public void onResponse(Call<OpportunityResponse> call, Response<OpportunityResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();
                    if (response.body().getStatus()) {
                        // The flag is cleared before success(), so code run from success() already
                        // reads it as cleared.
                        PrefUtils.getInstance().setUpdateTokenStatus(false);
                        callback.success(response.body().getData());
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<OpportunityResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error get opportunity", t);

                }
            }
        });
    }

    /**
     * Deletes an achievement, sending the int id as a string. callback is not declared final but
     * is effectively final, which Java 8 and later accept inside the anonymous handler.
     */
    public static void deleteAchievement(int achivementId, ApiManagerListener.onSaveCallback callback) {
        if (callback != null) callback.beforeQuery();
        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().deleteUserAchievement(PrefUtils.getInstance().getBearerGetlinksToken(), String.valueOf(achivementId));
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success();
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error delete achievement", t);
                    AnalyticSingleton.getInstance().removeExperienceFailure(t.getClass().getName(), t.getMessage());

                }
            }
        });

    }

    /**
     * Updates an achievement. The id goes first as a string, and the service receives description
     * before month and year, unlike this method's parameter order.
     */
    public static void updateAchievement(int achivementId, String achievementName, String achievementOrganization, Integer achivementMonth, Integer achivementYear, String description, ApiManagerListener.onSaveCallback callback) {
        if (callback != null) callback.beforeQuery();
        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().updateUserAchievement(
                PrefUtils.getInstance().getBearerGetlinksToken(),
                String.valueOf(achivementId),
                achievementName,
                achievementOrganization,
                description,
                achivementMonth,
                achivementYear);
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success();
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error update achievement", t);

                }
            }
        });
    }

    /**
     * Adds an achievement, with the same description-before-month-and-year order in the service
     * call as updateAchievement.
     */
    public static void addAchievement(String achievementName, String achievementOrganization, Integer achivementMonth, Integer achivementYear, String description, ApiManagerListener.onSaveCallback callback) {
        if (callback != null) callback.beforeQuery();
        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().addUserAchievement(
                PrefUtils.getInstance().getBearerGetlinksToken(),
                achievementName,
                achievementOrganization,
                description,
                achivementMonth,
                achivementYear);
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success();
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error add achievement", t);
                }
            }
        });
    }

    /**
     * Saves the display language string on the server; nothing is stored locally.
     */
    public static void updateDisplayLanguage(String language, ApiManagerListener.onSaveCallback callback) {
        if (callback != null) callback.beforeQuery();
        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().updateDisplayLanguage(
                PrefUtils.getInstance().getBearerGetlinksToken(),
                language);

        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success();
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error send request interview", t);
                }
            }
        });
    }

    /**
     * Sends a message for interview request id, with date, time and time zone as strings in the
     * caller's format; nothing here checks or converts them.
     */
    public static void sendMessageRequestInterview(int id, String message, String date, String time, String timeZone, ApiManagerListener.onSaveCallback callback) {
        if (callback != null) callback.beforeQuery();
        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().sendMessageRequestInterview(
                PrefUtils.getInstance().getBearerGetlinksToken(),
                id,
                message,
                date,
                time,
                timeZone);
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success();
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error send request interview", t);
                }
            }
        });
    }

    /**
     * Sends an integer status for the interview request with the given id.
     */
    public static void updateRequestInterviewStatus(int id, int status, ApiManagerListener.onSaveCallback callback) {

        if (callback != null) callback.beforeQuery();
        Call<GetLinksResponse> call = RestClient.getInstance().getUserService().updateRequestInterviewStatus(PrefUtils.getInstance().getBearerGetlinksToken(), id, status);
        call.enqueue(new Callback<GetLinksResponse>() {
            @Override
            public void onResponse(Call<GetLinksResponse> call, Response<GetLinksResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        callback.success();
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<GetLinksResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error update request interview status", t);
                }
            }
        });
    }

    /**
     * Lists interview requests for one integer status; a true status also clears the update-token
     * flag before success(), as getOpportunity does.
     */
    public static void getRequestInterview(int status, final ApiManagerListener.onGetCallback<ArrayList<RequestInterview>> callback) {

        if (callback != null) callback.beforeQuery();
        // The token comes first, then the status filter.
        Call<RequestInterViewResponse> call = RestClient.getInstance().getUserService().getRequestInterview(PrefUtils.getInstance().getBearerGetlinksToken(), status);
        call.enqueue(new Callback<RequestInterViewResponse>() {
            @Override
            public void onResponse(Call<RequestInterViewResponse> call, Response<RequestInterViewResponse> response) {
                if (noBody(this, call, response)) return;
                if (callback != null) {
                    callback.done();

                    if (response.body().getStatus()) {
                        PrefUtils.getInstance().setUpdateTokenStatus(false);
                        callback.success(response.body().getRequestInterviewList());
                    } else {
                        callback.error(response.body().getCode(), response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<RequestInterViewResponse> call, Throwable t) {
                if (callback != null) {
                    callback.done();
                    manageError(callback, "Error get request interview", t);
                }
            }
        });
    }

}
