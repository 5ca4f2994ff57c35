/*
 * Envelope whose "data" field holds a single User record.
 */
package co.welvivex.rest.model;

import co.welvivex.model.User;

public class UserResponse extends GetDataResponse<User> {
}
