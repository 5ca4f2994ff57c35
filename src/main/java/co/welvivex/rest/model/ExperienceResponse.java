/*
 * Envelope whose "data" field holds a single Experience record.
 */
package co.welvivex.rest.model;

import co.welvivex.model.Experience;

public class ExperienceResponse extends GetDataResponse<Experience> {
}
